/* Stand-in for the gauge library's iteration helper (iteration.IterationGuard, not served): the
   error a gauge's draw raises for an item it has no drawing for. */
package iteration;

import java.util.Iterator;

public final class IterationGuard {

    /** The error for the iterator's next item, which the caller throws. */
    public static RuntimeException unexpectedItem(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected gauge item: " + iterator.next());
    }
}
