// Stand-in for the callback of emoji2's background initializer (emoji2 is not in the build): passes
// the outcome on and shuts the loader's one-off executor down afterwards.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import emoji.MetadataRepo;
import loading.LoadCallback;

public class ShutdownAfterLoadCallback extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterLoadCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MetadataRepo repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
