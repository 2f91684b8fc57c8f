// Stand-in for a Kotlin flow operator's collector (kotlinx-coroutines is not in the build): kind 1
// would pass each value on to the downstream collector unchanged; no flow emits here.
package streamadapters;

import streams.StreamCollector;

public class CollectorAdapter implements StreamCollector {
    public CollectorAdapter(int kind, StreamCollector downstream) {
    }
}
