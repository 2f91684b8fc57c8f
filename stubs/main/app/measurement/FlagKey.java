// Stand-in for one measurement flag definition: a given override wins, else its plain default.
package app.measurement;

public final class FlagKey {
    public final Object defaultValue;

    public FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : this.defaultValue;
    }
}
