package sections;

/**
 * Where one section sits in a sectioned list: its first adapter position and its row count,
 * header rows included.
 */
public final class SectionInfo {
    public int start;
    /**
     * Example: a header, its ghost row and three items give a length of 5.
     */
    public int length;
}
