// Stand-in for the Play services Tasks helpers (Tasks.call, Tasks.forResult) under the name the code calls.
package app.messages;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import b.f.b.c.g.g;

public final class vi1 {
    /** Runs the callable and gives its result, or its exception, as a finished task. */
    public static <T> g<T> b(Executor executor, Callable<T> callable) {
        try {
            return new g<>(callable.call(), null);
        } catch (Exception e) {
            return new g<>(null, e);
        }
    }

    /** A task finished with the given result. */
    public static <T> g<T> d(T result) {
        return new g<>(result, null);
    }
}
