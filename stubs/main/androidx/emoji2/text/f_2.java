// Stand-in for emoji2's font-request config (emoji2 is not in the build): the loader that fetches
// the emoji font from a font provider.
package androidx.emoji2.text;

public class f_2 {
    public final i_2 b;

    public f_2(i_2 loader) {
        this.b = loader;
    }
}
