// Stand-in for the data transport runtime's backend interface (Firebase/Google data transport is
// not rebuilt): a backend here sends nothing, so it has no member the copied registry calls.
package transport.backend;

public interface TransportBackend {
}
