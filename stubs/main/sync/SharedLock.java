// Stand-in for the data-store library's lock object (its multiplatform Synchronizer; merged classes
// share this name, chosen by kind): only synchronized on.
package sync;

public final class SharedLock {
    public SharedLock(int kind) {
    }
}
