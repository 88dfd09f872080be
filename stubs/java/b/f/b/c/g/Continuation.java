// Stand-in for the Play services Continuation: makes the next step from a finished task.
package b.f.b.c.g;

public interface Continuation<T, R> {
    R a(g<T> task) throws Exception;
}
