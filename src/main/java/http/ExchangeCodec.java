package http;

import okhttp3.Request;

import okhttp3.Response;

import okio.Source;

import java.io.IOException;

/**
 * Implementations must be cancellable and throw IOException from request and response steps.
 */
public interface ExchangeCodec {
  void cancel();

  boolean b();

  void a() throws IOException;

  void c(Request request) throws IOException;

  Response.Builder f() throws IOException;

  Source e(Response response);

  long g(Response response);

  ExchangeCarrier d();
}
