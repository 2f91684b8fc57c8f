/*
 * Writes an HTTP request and reads back its response headers and body source, with flush, cancel,
 * completion and content-length queries and access to its carrier.
 */
package http;

import okhttp3.Request;

import okhttp3.Response;

import okio.Source;

import java.io.IOException;

public interface ExchangeCodec {
  void cancel();

  boolean isResponseComplete();

  void flushRequest() throws IOException;

  void writeRequestHeaders(Request request) throws IOException;

  Response.Builder readResponseHeaders() throws IOException;

  Source openResponseBodySource(Response response);

  long reportedContentLength(Response response);

  ExchangeCarrier getCarrier();
}
