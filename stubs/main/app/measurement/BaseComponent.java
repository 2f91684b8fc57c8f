// Stand-in for the measurement library's base of enabled-or-not components (Google Analytics
// internals are not rebuilt): initializing a component asks whether it is enabled.
package app.measurement;

public abstract class BaseComponent extends InitializableComponent {
    public BaseComponent(MeasurementApp app) {
        super(app);
    }

    public abstract boolean isEnabled();

    @Override // app.measurement.InitializableComponent
    public boolean doInitialize() {
        return isEnabled();
    }
}
