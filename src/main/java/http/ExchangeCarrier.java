/*
 * Connection-side operations an exchange uses: reporting failures, cancelling, blocking new
 * exchanges, and getting its route.
 */
package http;

import okhttp3.Route;

import okhttp3.internal.connection.RealCall;

import java.io.IOException;

public interface ExchangeCarrier {
  void trackFailure(RealCall call, IOException exception);

  void cancel();

  void noNewExchanges();

  Route getRoute();
}
