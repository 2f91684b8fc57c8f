package U4;

import B1.u_2;

import P4.v_2;
import P4.w_2;

import g5.F_2;

import java.io.IOException;

/**
 * Implementations must be cancellable and throw IOException from request and response steps.
 */
public interface f_2 {
  void cancel();

  boolean b();

  void a() throws IOException;

  void c(u_2 request) throws IOException;

  v_2 f() throws IOException;

  F_2 e(w_2 response);

  long g(w_2 response);

  e_2 d();
}
