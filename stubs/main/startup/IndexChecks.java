// Stand-in for the index and position checks of the immutable-list library copied into
// location.client (Guava's Preconditions; its message builder is not public there).
package startup;

public final class IndexChecks {
    /** An element index must lie in [0, size). */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badElementIndexMessage(index, size));
        }
        return index;
    }

    /** A range [start, end) must lie within [0, size]. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndexMessage(end, size, "end index");
            } else {
                message = "end index (" + end + ") must not be less than start index (" + start + ")";
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static String badPositionIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }

    private static String badElementIndexMessage(int index, int size) {
        if (index < 0) {
            return "index (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return "index (" + index + ") must be less than size (" + size + ")";
    }
}
