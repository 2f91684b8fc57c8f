package data;

import android.content.Context;

/**
 * Where the tools page takes its list from: the context that names the tools.
 */
public final class ToolListSource {
    /**
     * Null until a caller sets it; nothing here fills it.
     */
    public Context context;
}
