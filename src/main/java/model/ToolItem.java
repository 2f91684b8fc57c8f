package model;

import models.ResultItem;

/**
 * One entry of the tools page: the activity it opens (by class name), its title and icon.
 */
public final class ToolItem extends ResultItem {
    public final String className;

    public ToolItem(String className, String title, int iconRes) {
        super(title, iconRes);
        this.className = className;
    }
}
