// Stand-in for androidx HtmlCompat's API 24 helper that the code names: hands on to Html.fromHtml.
package html;

import android.text.Html;
import android.text.Spanned;

public final class HtmlApi24Helper {
    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
