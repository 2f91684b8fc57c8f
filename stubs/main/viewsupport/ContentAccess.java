// Stand-in for the content-info access interface of androidx.core newer than 1.6.0
// (ContentInfoCompat.Compat): what a received content item carries.
package viewsupport;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentAccess {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getContentInfo();
}
