// Stand-in for the measurement library's wrapper of a component host (Google Analytics internals
// are not rebuilt); a component built on it keeps it as its host.
package host;

public final class HostWrapper {
}
