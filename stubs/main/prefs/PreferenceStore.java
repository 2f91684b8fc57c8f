// Stand-in for a library's listenable settings store (a service not rebuilt here): keeps the
// listeners added to it.
package prefs;

import java.util.ArrayList;
import java.util.List;

public class PreferenceStore {
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }
}
