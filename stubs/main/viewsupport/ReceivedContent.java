// Stand-in for androidx.core's ContentInfoCompat in the newer form built around a platform
// ContentInfo (core 1.6.0 has no such constructor): a received content item.
package viewsupport;

public class ReceivedContent {
    public final ContentAccess content;

    public ReceivedContent(ContentAccess content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content.toString();
    }
}
