/*
 * Lazy value computed with double-checked locking. A volatile read returns the value once it is
 * set; otherwise the producer runs inside a block synchronized on the instance itself.
 */
package app.util;

import java.io.Serializable;

import app.checks.Checks;
import app.functions.Producer;

public final class SynchronizedLazyImpl implements Lazy, Serializable {

    public volatile Object _v;
    public final Object lock;
    public Producer initializer;

    public SynchronizedLazyImpl(Producer initializer) {
        this.initializer = initializer;
        this._v = UninitializedValue.INSTANCE;
        // Locking on this means that outside code synchronizing on the same instance contends with
        // initialization.
        this.lock = this;
    }

    public final boolean isInitialized() {
        if (this._v != UninitializedValue.INSTANCE) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getValue() {
        Object obj;
        Object current = this._v;
        UninitializedValue marker = UninitializedValue.INSTANCE;
        if (current != marker) {
            return current;
        }
        synchronized (this.lock) {
            // Read again under the lock, because another thread may have stored the value between
            // the unlocked check and getting the lock.
            obj = this._v;
            if (obj == marker) {
                Producer producer = this.initializer;
                Checks.checkNotNull(producer);
                // If produce throws, _v stays the marker and the initializer is kept, so the next
                // call tries again.
                obj = producer.produce();
                this._v = obj;
                this.initializer = null;
            }
        }
        return obj;
    }

    public final String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
