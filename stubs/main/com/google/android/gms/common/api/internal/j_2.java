// Stand-in name for Play services' RemoteCall as the code implements it.
package com.google.android.gms.common.api.internal;

public interface j_2 extends RemoteCall {
}
