// Stand-in for a library's provider-list entry (the array a kind-2 billing.MiscHelper holds); no
// code here makes one.
package provider;

public class ProviderEntry {
}
