// Stand-in for the crash-reporting library's startup step (crash reporting is a service not rebuilt
// here): the controller whose cached reports it sends.
package startup;

public class StartupTasks {
    /** The crashreport.CrashController. */
    public final Object controller;

    public StartupTasks(Object controller) {
        this.controller = controller;
    }
}
