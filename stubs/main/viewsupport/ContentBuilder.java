// Stand-in for the content-info builder interface of androidx.core newer than 1.6.0
// (ContentInfoCompat.BuilderCompat).
package viewsupport;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ReceivedContent build();

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
