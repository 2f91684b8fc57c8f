/*
 * Lazy value computed on the first getValue call, with no locking or atomic update, so concurrent
 * first calls can each run the producer.
 */
package app.util;

import java.io.Serializable;

import app.checks.Checks;
import app.functions.Producer;

public final class UnsafeLazyImpl implements Lazy, Serializable {

    public Object value = UninitializedValue.INSTANCE;
    public Producer initializer;

    @Override
    public final Object getValue() {
        if (this.value == UninitializedValue.INSTANCE) {
            Producer producer = this.initializer;
            Checks.checkNotNull(producer);
            this.value = producer.produce();
            // Clearing the initializer drops the producer once the value is stored. toString never
            // triggers the computation.
            this.initializer = null;
        }
        return this.value;
    }

    public final String toString() {
        if (this.value != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
