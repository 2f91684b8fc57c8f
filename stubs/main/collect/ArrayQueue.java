// Stand-in for the Kotlin standard library's array-backed deque that the buffer pool keeps (its
// ArrayDeque is final): the JDK's ArrayDeque does the same work.
package collect;

public class ArrayQueue extends java.util.ArrayDeque<Object> {
}
