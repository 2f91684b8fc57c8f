// Stand-in for a library's listener adapter (a service not rebuilt here): kind 1 would hand changes
// on to its target; no change comes here.
package listeners;

public class ListenerAdapter {
    public ListenerAdapter(int kind, Object target) {
    }
}
