// Stand-in for the Kotlin standard library's Unit: the result of a function that returns nothing.
package basics;

public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
