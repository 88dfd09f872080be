// Stand-in for the Play services SuccessContinuation: makes the next task from a successful result.
package b.f.b.c.g;

public interface SuccessContinuation<T, R> {
    g<R> a(T result) throws Exception;
}
