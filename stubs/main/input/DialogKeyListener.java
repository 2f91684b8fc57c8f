// Stand-in for the key listener a dialog builder hands to its dialog (DialogInterface.OnKeyListener).
package input;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
