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
    public final Context context;
    public final FontRequest request;
    /** The font-provider helper. */
    public final ThemeColors fontProviderHelper = ThemeColors.getInstance();
    /** The lock over the callback and the executor. */
    public final Object lock = new Object();
    public Executor executor;
    public LoadCallback callback;

    public FontRequestMetadataLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void load(LoadCallback callback) {
        Executor executor;
        synchronized (lock) {
            this.callback = callback;
            executor = this.executor;
        }
        // A null executor throws here; emoji2 creates a background one.
        executor.execute(new TaskRunnable(15, this));
    }

    /** Releases the callback and executor after a load. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }

    /** The first font the provider returns; result code 1 when it returns none. */
    public FontInfo retrieveFontInfo() throws Exception {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        // emoji2 throws when no font is returned; this stub does not.
        if (fonts == null || fonts.length == 0) {
            return new FontInfo(Uri.EMPTY, 1);
        }
        return new FontInfo(fonts[0].getUri(), fonts[0].getResultCode());
    }
}
