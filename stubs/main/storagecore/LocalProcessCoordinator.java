// Stand-in for the data-store library's single-process coordinator, made for the file's path; one
// process needs no coordination, so it keeps nothing.
package storagecore;

public final class LocalProcessCoordinator implements ProcessCoordinator {
    public LocalProcessCoordinator(String filePath) {
    }
}
