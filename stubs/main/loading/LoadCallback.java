// Stand-in for emoji2's metadata-loader callback (emoji2 is not in the build): told once that the
// emoji metadata loaded or failed.
package loading;

import emoji.MetadataRepo;

public abstract class LoadCallback {
    public abstract void onLoaded(MetadataRepo repo);

    public abstract void onFailed(Throwable error);
}
