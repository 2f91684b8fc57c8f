// Stand-in for androidx.core's ContentInfoCompat in the newer form built around a platform
// ContentInfo (core 1.6.0 has no such constructor): a received content item.
package viewsupport;

import android.content.ClipData;

public class ReceivedContent {
    public final ContentAccess content;

    public ReceivedContent(ContentAccess content) {
        this.content = content;
    }

    public ClipData getClip() {
        return content.getClip();
    }

    public int getSource() {
        return content.getSource();
    }

    public int getFlags() {
        return content.getFlags();
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
