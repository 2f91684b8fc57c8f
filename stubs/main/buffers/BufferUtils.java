// Stand-in for the file-mapping helper of androidx.core that emoji2 calls: hands on to core's
// TypefaceCompatUtil.mmap, which maps the font file read-only (null when it cannot be opened).
package buffers;

import android.content.Context;
import android.net.Uri;

import androidx.core.graphics.TypefaceCompatUtil;

import java.nio.MappedByteBuffer;

public class BufferUtils {
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        return (MappedByteBuffer) TypefaceCompatUtil.mmap(context, null, uri);
    }
}
