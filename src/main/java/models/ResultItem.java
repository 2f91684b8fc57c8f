package models;

/**
 * A row of the tools page as its adapter shows it: the title and the icon.
 */
public class ResultItem {
    public final String title;
    /**
     * A drawable resource id shown as the row's icon.
     */
    public final int iconRes;

    public ResultItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
