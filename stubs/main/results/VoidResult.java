// Stand-in name for Kotlin's Unit value as the code reads it: hands on to kotlin.Unit.
package results;

public final class VoidResult {
    public static final Object INSTANCE = kotlin.Unit.INSTANCE;
}
