// Stand-in for the measurement library's immutable list as the event filter reads it: a fixed
// list of count items.
package immutables;

public class IndexedList {
    private final Object[] items;
    public final int count;

    public IndexedList(Object... items) {
        this.items = items.clone();
        this.count = items.length;
    }

    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return items[index];
    }
}
