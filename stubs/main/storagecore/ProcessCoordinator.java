// Stand-in for the data-store library's coordinator of processes sharing one file; the copied
// code only hands it on.
package storagecore;

public interface ProcessCoordinator {
}
