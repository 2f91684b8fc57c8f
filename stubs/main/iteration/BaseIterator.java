// Stand-in for the read-only iterator base of the immutable-list library copied into
// location.client (Guava's UnmodifiableIterator): elements cannot be removed through it.
package iteration;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator {
    /** The kind number of the merged iterator class; this base needs no more than read-only. */
    public BaseIterator(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
