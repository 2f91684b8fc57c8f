// Stand-in for the desugaring library's Iterable.forEach helper (its j$ classes are not served):
// hands each element to the action.
package j$.lang;

import java.util.function.Consumer;

public final class Iterable$_EL {
    public static void forEach(Iterable iterable, Consumer action) {
        for (Object element : iterable) {
            action.accept(element);
        }
    }
}
