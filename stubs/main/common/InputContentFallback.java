// Stand-in for androidx.core's input-content info below API 25 (InputContentInfoCompat's base
// impl): keeps the content uri, description and link uri itself.
package common;

import android.content.ClipDescription;
import android.net.Uri;

import app.inputcontent.ContentInfoProvider;

public final class InputContentFallback implements ContentInfoProvider {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentFallback(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    /** There is no permission to ask for below API 25. */
    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }
}
