/*
 * An ImmutableList read directly from an array, using only its first length slots. EMPTY is the
 * shared empty instance that subList and the empty iterator use.
 */
package location.client;

import java.util.Objects;

import startup.IndexChecks;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    
    public final transient Object[] array;
    
    public final transient int length;

    public RegularImmutableList(int length, Object[] array) {
        // Keeps the caller's array reference as given.
        this.array = array;
        this.length = length;
    }

    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.array;
        int i = this.length;
        // A single bulk copy replaces the per-element get loop of ImmutableList. The target must
        // have at least length slots.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    public final Object get(int index) {
        // Bounds are checked against length, not array.length, so slots past length stay
        // unreachable.
        IndexChecks.checkElementIndex(index, this.length);
        Object obj = this.array[index];
        // A null slot throws NullPointerException rather than being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    public final int internalLength() {
        return this.length;
    }

    public final int internalOffset() {
        return 0;
    }

    public final Object[] internalArray() {
        return this.array;
    }

    public final boolean isPartial() {
        return false;
    }

    public final int size() {
        return this.length;
    }
}
