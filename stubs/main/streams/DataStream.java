// Stand-in for a Kotlin flow (kotlinx-coroutines is not in the build): hands its values to a
// collector.
package streams;

import kotlin.coroutines.Continuation;

public interface DataStream {
    Object collect(StreamCollector collector, Continuation continuation);
}
