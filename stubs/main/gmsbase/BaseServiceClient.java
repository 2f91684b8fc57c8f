// Stand-in name for Play services' BaseGmsClient as the location call reads it: what hands out
// the bound service interface (location.client.GoogleLocationManagerClient gets it from GmsClient).
package gmsbase;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface BaseServiceClient {
    IInterface getService() throws DeadObjectException;
}
