// Stand-in for a Kotlin flow collector (kotlinx-coroutines is not in the build): takes each value
// a flow emits.
package streams;

import suspension.ResumeHandle;

public interface StreamCollector {
    Object emit(Object value, ResumeHandle continuation);
}
