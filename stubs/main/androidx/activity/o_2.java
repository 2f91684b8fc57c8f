// Stand-in for one of activity's per-API-level EdgeToEdge implementations (newer than the activity
// library in use); all levels from this app's minimum share q_2's work.
package androidx.activity;

public final class o_2 extends q_2 {
}
