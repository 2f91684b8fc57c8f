// Stand-in for the data-store library's single-process coordinator, keyed by the file's path.
package storagecore;

public final class LocalProcessCoordinator implements ProcessCoordinator {
    public final String filePath;

    public LocalProcessCoordinator(String filePath) {
        this.filePath = filePath;
    }
}
