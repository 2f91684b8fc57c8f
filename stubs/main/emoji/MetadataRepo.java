// Stand-in for emoji2's metadata repository (emoji2 is not in the build): made from the emoji
// typeface and the metadata table read from it; no emoji is looked up in it here.
package emoji;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class MetadataRepo {
    public MetadataRepo(Typeface typeface, ByteBuffer metadata) {
    }
}
