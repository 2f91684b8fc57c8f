// Stand-in for a Kotlin flow collector (kotlinx-coroutines is not in the build): what a flow hands
// its values to. No flow emits here.
package streams;

public interface StreamCollector {
}
