// Stand-in for the billing library's local binder base (an AIDL stub): a Binder that is its own
// interface, so the copied callback can attach itself under its descriptor.
package stubs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Unlike a generated AIDL stub, onTransact is not overridden, so no incoming call is dispatched.
 */
public class BinderStub extends Binder implements IInterface {
    public BinderStub(int kind) {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
