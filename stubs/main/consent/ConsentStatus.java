// Stand-in for the measurement library's consent states (measurement is a service not rebuilt
// here).
package consent;

public enum ConsentStatus {
    UNINITIALIZED,
    GRANTED,
    DENIED
}
