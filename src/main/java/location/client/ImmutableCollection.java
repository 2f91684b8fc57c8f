/*
 * Base for read-only collections whose elements can sit in a shared backing array. Every mutator
 * that adds, removes, retains or clears throws UnsupportedOperationException. Subclasses describe
 * their storage through internalArray, internalOffset and internalLength, and fill arrays through
 * copyIntoArray. toArray uses these to copy a slice of the backing array directly or to fill a
 * sized array.
 */
package location.client;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable, Collection {
    
    public static final java.lang.Object[] EMPTY_ARRAY = {};

    /**
     * May return null, in which case toArray allocates a new array and fills it through
     * copyIntoArray.
     */
    public abstract java.lang.Object[] internalArray();

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public abstract int internalOffset();

    /**
     * Used as the exclusive end index of the slice, not as a count. A view at offset 2 with 3
     * elements reports 5.
     */
    public abstract int internalLength();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * True for a view over part of another list's storage, false when the collection owns its
     * whole array.
     */
    public abstract boolean isPartial();

    /**
     * Writes the elements from index 0 of the target and returns how many were written. The target
     * must hold at least size() slots.
     */
    public abstract int copyIntoArray(java.lang.Object[] objArr);

    @Override
    public final void forEach(Consumer consumer) {
        super.forEach(consumer);
    }

    public final Stream parallelStream_2() {
        return super.parallelStream();
    }

    @Override
    public final java.util.stream.Stream parallelStream() {
        return super.parallelStream();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        return super.removeIf(predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final Spliterator spliterator_2() {
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final java.util.Spliterator spliterator() {
        return Spliterators.spliterator(this, 1296);
    }

    public final Stream stream_2() {
        return super.stream();
    }

    @Override
    public final java.util.stream.Stream stream() {
        return super.stream();
    }

    @Override
    public final java.lang.Object[] toArray() {
        // With the zero-length EMPTY_ARRAY as the template, a non-empty collection gets a fresh
        // Object array. An empty one gets EMPTY_ARRAY itself back, since neither branch runs and
        // nothing is copied.
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final java.lang.Object[] toArray(IntFunction intFunction) {
        return super.toArray(intFunction);
    }
    
    @Override
    public final java.lang.Object[] toArray(java.lang.Object[] objArr) {
        // Forces a NullPointerException for a null argument before any work is done.
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        if (length < size) {
            java.lang.Object[] internalArray = internalArray();
            if (internalArray != null) {
                // The slice runs from internalOffset to the end index internalLength and keeps the
                // runtime type of the caller's array. For a sub-list at offset 2 with 3 elements,
                // this copies indexes 2 to 4.
                return Arrays.copyOfRange(internalArray, internalOffset(), internalLength(), objArr.getClass());
            }
            if (length != 0) {
                // Truncating to length zero first means the sized copy below only takes the
                // array's type and carries none of the caller's old elements.
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // As Collection.toArray requires, the slot just past the last element is set to null
            // when the caller's array is larger.
            objArr[size] = null;
        }
        copyIntoArray(objArr);
        return objArr;
        
    }
}
