/*
 * Adds a one-shot initialization gate to ComponentBase. It counts every component on the host, as
 * well as those that finish initializing.
 */
package app.measurement;

public abstract class InitializableComponent extends ComponentBase {
    public boolean initialized;

    public InitializableComponent(MeasurementApp client) {
        super(client);
        ((MeasurementApp) host).componentCount++;
    }

    public abstract boolean doInitialize();

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A call made after initialization has completed throws. Only a false result from doInitialize
     * increments initializedCount and sets the flag.
     */
    public final void initialize() {
        if (!this.initialized) {
            if (!doInitialize()) {
                ((MeasurementApp) host).initializedCount.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
