/*
 * Builds every List read operation on just size() and get(int): search, equality, hashing,
 * iteration and sub-lists. Mutators throw, and sort and replaceAll go through the List defaults.
 * subList and listIterator return views that keep reading this list, so nothing is copied.
 */
package location.client;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

import startup.IndexChecks;

public abstract class ImmutableList extends ImmutableCollection implements java.util.List, RandomAccess{
    /**
     * Shared by every empty list. It is safe to share because its position stays 0, as hasNext and
     * hasPrevious are both false.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);
    
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final boolean contains(Object obj) {
        // Through indexOf, so null is never reported as contained.
        return indexOf(obj) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    /**
     * Follows the List contract. A RandomAccess list is compared index by index. Any other list is
     * walked with two iterators in step, and the loop exits to the false return at the first
     * unequal pair.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                int size = size();
                if (size == list.size()) {
                    if (list instanceof RandomAccess) {
                        for (int i = 0; i < size; i++) {
                            Object obj1 = get(i);
                            Object obj2 = list.get(i);
                            if (obj1 != obj2 && (obj1 == null || !obj1.equals(obj2))) {
                                return false;
                            }
                        }
                        return true;
                    }
                    Iterator iterator = listIterator(0);
                    Iterator it = list.iterator();
                    Object next;
                    Object next2;
                    do {
                        if (!iterator.hasNext()) {
                            // Both sides are exhausted together only when they had equal length.
                            return !it.hasNext();
                        }
                        if (!it.hasNext()) {
                            return false;
                        }
                        next = iterator.next();
                        next2 = it.next();
                    } while (next == next2 || next != null && next.equals(next2));
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Checks 0 <= fromIndex <= toIndex <= size(). For size 5, subList(1, 4) gives a view with
        // offset 1 and 3 elements.
        IndexChecks.checkPositionIndexes(fromIndex,toIndex,size());
        int size = toIndex - fromIndex;
        if (size == size()) {
            return this;
        }
        if (size == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this,fromIndex,size);
    }

    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndexMessage(index, size, "index"));
        } else if (isEmpty()) {
            // The range check above leaves index 0 as the only possible value here.
            return EMPTY_ITERATOR;
        } else {
            return new ImmutableListIterator(this, index);
        }
    }

    public final  int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // This is the List.hashCode formula, so results match other equal lists; a one-element
            // list [a] gives 31 + a.hashCode(). Elements are dereferenced without a null check.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    public final int indexOf(Object obj) {
        // Null is rejected without a scan.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }

        return -1;
    }

    public final Iterator iterator() {
        return listIterator(0);
    }

    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }

        // Scans from the end so the highest matching index is found first.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }

        }
        return -1;
    }

    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public final void replaceAll(UnaryOperator operator) {
        // On a non-empty list the List default ends in ImmutableListIterator.set, which throws. An
        // empty list returns normally. sort below behaves the same.
        List.super.replaceAll(operator);
    }

    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void sort(Comparator comparator) {
        List.super.sort(comparator);
    }

}
