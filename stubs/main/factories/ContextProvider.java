// Stand-in for the transport library's application-context provider (a service not rebuilt here).
package factories;

public class ContextProvider {
    /** The application Context. */
    public final Object context;

    public ContextProvider(Object context) {
        this.context = context;
    }
}
