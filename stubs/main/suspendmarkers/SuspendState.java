// Stand-in name for Kotlin's suspension marker as the code reads it: hands on to the Kotlin
// standard library's own marker object.
package suspendmarkers;

public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
