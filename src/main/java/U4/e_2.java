package U4;

import P4.z_2;

import T4.p_2;

import java.io.IOException;

/**
 * Calls receive the I/O failure together with the call it belongs to.
 */
public interface e_2 {
  void b(p_2 call, IOException exception);

  void cancel();

  void h();

  z_2 f();
}
