package U4;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class i_2 extends ResponseBody {
  public final String b;
  public final long c;
  public final BufferedSource d;

  public i_2(String contentType, long contentLength, BufferedSource source) {
    this.b = contentType;
    this.c = contentLength;
    this.d = source;
  }

    /**
     * Returns the length given at construction, which may be any value the caller passed.
     */
    @Override
    public final long contentLength() {
      return c;
    }

    @Override
  public final MediaType contentType() {
    MediaType mediaType;
    String contentType = this.b;
    // A null content type yields no media type.
    if (contentType != null) {
      MediaType.Companion companion = MediaType.Companion;
      try {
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
    return this.d;
  }
}
