// Stand-in for the connection type of androidx.sqlite's driver API (not in the build).
package driver;

public interface DatabaseConnection extends AutoCloseable {
    @Override
    void close();
}
