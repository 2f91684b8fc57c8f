// Stand-in for a library's listener adapter (a service not rebuilt here): kind 1 hands changes on
// to its target.
package listeners;

public class ListenerAdapter {
    public final int kind;
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
