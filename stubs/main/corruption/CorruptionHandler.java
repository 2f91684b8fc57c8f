// Stand-in for the data-store corruption handler in the non-suspending form the code implements
// (datastore-core's own interface is a Kotlin suspend function): gives the data that replaces a
// corrupted file.
package corruption;

import androidx.datastore.core.CorruptionException;

public interface CorruptionHandler {
    Object handleCorruption(CorruptionException corruptionException);
}
