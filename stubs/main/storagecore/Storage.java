// Stand-in for the data-store library's storage interface (androidx DataStore's Storage, whose
// connection class does not fit the copied file store): it opens a connection to its file.
package storagecore;

public interface Storage {
    StorageConnection createDataStore();
}
