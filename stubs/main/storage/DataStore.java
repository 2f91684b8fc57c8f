// Stand-in for the measurement library's stored-preferences component, the type a component's
// data store accessor names; measurement is off, so nothing is stored.
package storage;

public final class DataStore {
}
