// Stand-in for androidx.sqlite's driver API (not in the build): opens a connection to a database.
package driver;

public interface ConnectionOpener {
    DatabaseConnection open(String databaseName);
}
