// Stand-in for emoji2's font-request config (emoji2 is not in the build): the loader that fetches
// the emoji font from a font provider.
package androidx.emoji2.text;

public class FontRequestEmojiCompatConfig {
    public final MetadataRepoLoader metadataLoader;

    public FontRequestEmojiCompatConfig(MetadataRepoLoader loader) {
        this.metadataLoader = loader;
    }
}
