// Stand-in for the Play Store install-referrer service interface that the measurement library
// binds to (IGetInstallReferrerService). The service is not rebuilt: nothing calls through it.
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface C_2 extends IInterface {
}
