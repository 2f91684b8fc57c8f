// Stand-in for an internal of material's time picker newer than material 1.4.0: the step that its
// posted runnable calls. The app shows no time picker, so the step does nothing.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
