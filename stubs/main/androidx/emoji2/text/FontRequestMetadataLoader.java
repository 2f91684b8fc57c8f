// Stand-in for emoji2's font-request metadata loader (emoji2 is not in the build): fetches the
// emoji font from the font provider through androidx.core and loads it on its executor, where
// app.widget.TaskRunnable kind 15 builds the typeface.
package androidx.emoji2.text;

import android.content.Context;
import android.net.Uri;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

import app.widget.TaskRunnable;
import loading.LoadCallback;
import provider.FontInfo;
import theme.ThemeColors;

public class FontRequestMetadataLoader implements MetadataRepoLoader {
    public final Context a;
    public final FontRequest b;
    /** The font-provider helper. */
    public final ThemeColors c = ThemeColors.getInstance();
    /** The lock over the callback and the executor. */
    public final Object d = new Object();
    public Executor f;
    public LoadCallback h_2;

    public FontRequestMetadataLoader(Context context, FontRequest request) {
        this.a = context.getApplicationContext();
        this.b = request;
    }

    @Override
    public void a(LoadCallback callback) {
        Executor executor;
        synchronized (d) {
            h_2 = callback;
            executor = f;
        }
        executor.execute(new TaskRunnable(15, this));
    }

    /** Releases the callback and executor after a load. */
    public void b() {
        synchronized (d) {
            h_2 = null;
            f = null;
        }
    }

    /** The first font the provider returns; result code 1 when it returns none. */
    public FontInfo d() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(a, null, b);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            return new FontInfo(Uri.EMPTY, 1);
        }
        return new FontInfo(fonts[0].getUri(), fonts[0].getResultCode());
    }
}
