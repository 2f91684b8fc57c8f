/*
 * Serves an OkHttp response body from an already open source, with the length and content type
 * fixed at construction. contentType parses the stored string on every call. A null or malformed
 * string yields null rather than an exception, so callers must handle a missing media type.
 */
package http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
  public final String contentTypeString;
  public final long contentLength;
  public final BufferedSource source;

  public RealResponseBody(String contentType, long contentLength, BufferedSource source) {
    this.contentTypeString = contentType;
    this.contentLength = contentLength;
    this.source = source;
  }

    @Override
    public final long contentLength() {
      // By OkHttp convention, -1 here means the length is unknown.
      return contentLength;
    }

    @Override
  public final MediaType contentType() {
    MediaType mediaType;
    String contentType = this.contentTypeString;
    if (contentType != null) {
      try {
        // MediaType.get throws IllegalArgumentException on a malformed string, which is caught and
        // turned into null.
        mediaType = MediaType.get(contentType);
      } catch (IllegalArgumentException ignored) {
        mediaType = null;
      }
      if (mediaType != null) {
        return mediaType;
      }
    }
    return null;
  }

  @Override
  public final BufferedSource source() {
    return this.source;
  }
}
