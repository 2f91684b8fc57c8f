// Stand-in for the data-store replace-file corruption handler (its library form is a Kotlin suspend
// function): logs the corruption and hands back the data that its producer makes instead.
package storage;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import java.util.concurrent.Callable;

public class CorruptionRecovery {
    public final Callable produceNewData;

    public CorruptionRecovery(Callable produceNewData) {
        this.produceNewData = produceNewData;
    }

    public Object recover(CorruptionException corruptionException) {
        Log.w("DataStore", "Corruption found, replacing the data.", corruptionException);
        try {
            // DataStore hands the exception to its producer; this stub doesn't.
            return produceNewData.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
