// Stand-in for the font-provider result that emoji2's font loader reads (its code reads the fields
// directly): the font file's content uri and the provider's result code, 0 for OK.
package provider;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
