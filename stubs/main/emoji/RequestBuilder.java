// Stand-in for emoji2's metadata repository (emoji2 is not in the build): the emoji typeface and
// the metadata table read from it.
package emoji;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class RequestBuilder {
    public final Typeface typeface;
    public final ByteBuffer metadata;

    public RequestBuilder(Typeface typeface, ByteBuffer metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
