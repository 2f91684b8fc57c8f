// Stand-in for emoji2's metadata-loader interface (emoji2 is not in the build): starts loading and
// reports to the callback.
package androidx.emoji2.text;

import loading.LoadCallback;

public interface MetadataRepoLoader {
    void load(LoadCallback callback);
}
