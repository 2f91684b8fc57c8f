// Stand-in for a library's listenable settings store (a service not rebuilt here): nothing changes
// in it, so it tells no listener.
package prefs;

public class PreferenceStore {
    public void addListener(Object listener) {
    }
}
