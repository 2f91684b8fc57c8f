package U4;

import P4.r_2;
import P4.y_2;

import g5.A_2;

public final class i_2 extends y_2 {
  public final String b;
  public final long c;
  public final A_2 d;

  public i_2(String contentType, long contentLength, A_2 source) {
    this.b = contentType;
    this.c = contentLength;
    this.d = source;
  }

    /**
     * Returns the length given at construction, which may be any value the caller passed.
     */
    @Override
    public final long a() {
      return c;
    }

    @Override
  public final r_2 f() {
    r_2 mediaType;
    String contentType = this.b;
    // A null content type yields no media type.
    if (contentType != null) {
      j5.a_2 companion = r_2.c;
      try {
        mediaType = S2.b_2.o(contentType);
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
  public final g5.i_2 j() {
    return this.d;
  }
}
