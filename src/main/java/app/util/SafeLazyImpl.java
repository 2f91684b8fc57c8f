/*
 * Lazy value that several threads may compute at once, but only one result is published. Each
 * racing thread runs the producer, and a compare-and-set from the uninitialized marker keeps the
 * first stored value, which every caller then returns.
 */
package app.util;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.functions.Producer;

public final class SafeLazyImpl implements Lazy, Serializable {

    /**
     * Renaming or retyping field b breaks this lookup when the class is loaded.
     */
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "b");
    // Holds the value; VALUE_UPDATER looks this field up by the name "b"
    public volatile Object b = UninitializedValue.INSTANCE;
    public volatile Producer initializer;

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue marker = UninitializedValue.INSTANCE;
        if (obj != marker) {
            return obj;
        }
        Producer producer = this.initializer;
        if (producer != null) {
            Object value = producer.produce();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = SafeLazyImpl.VALUE_UPDATER;
            do {
                // Only the thread whose swap succeeds clears the initializer. A losing thread
                // leaves the loop once b holds another value, and returns that value below.
                if (atomicReferenceFieldUpdater.compareAndSet(this, marker, value)) {
                    this.initializer = null;
                    return value;
                }
            } while (atomicReferenceFieldUpdater.get(this) == marker);
        }
        // Within this class the initializer is cleared only after b is stored, so a thread that
        // finds it null reads the stored value here.
        return this.b;
    }

    public final String toString() {
        if (this.b != UninitializedValue.INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
