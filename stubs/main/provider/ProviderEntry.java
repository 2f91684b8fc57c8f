// Stand-in for a library's provider-list entry (the array a kind-2 billing.MiscHelper holds).
package provider;

public class ProviderEntry {
    public final String name;
    public final Object value;

    public ProviderEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
