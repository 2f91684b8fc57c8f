// Stand-in for a Kotlin flow operator's collector (kotlinx-coroutines is not in the build): kind 1
// passes each value on to the downstream collector unchanged.
package streamadapters;

import streams.StreamCollector;
import suspension.ResumeHandle;

public class CollectorAdapter implements StreamCollector {
    public final int kind;
    public final StreamCollector downstream;

    public CollectorAdapter(int kind, StreamCollector downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, ResumeHandle continuation) {
        return downstream.emit(value, continuation);
    }
}
