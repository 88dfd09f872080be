/*
 * Stand-in for the Play services Task (com.google.android.gms.tasks.Task) under the names the code calls:
 * a task that is complete when made, with a result or an exception; listeners run at once.
 */
package b.f.b.c.g;

import java.util.concurrent.Executor;

public final class g<T> {
    public final T result;
    public final Exception exception;

    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** continueWithTask: the continuation sees this task whether or not it succeeded. */
    public <R> g<R> g(Executor executor, Continuation<T, g<R>> continuation) {
        try {
            return continuation.a(this);
        } catch (Exception e) {
            return new g<>(null, e);
        }
    }

    /** onSuccessTask: runs only after a success; a failure is handed on. */
    public <R> g<R> m(SuccessContinuation<T, R> continuation) {
        if (exception != null) {
            return new g<>(null, exception);
        }
        try {
            return continuation.a(result);
        } catch (Exception e) {
            return new g<>(null, e);
        }
    }

    public <R> g<R> n(Executor executor, SuccessContinuation<T, R> continuation) {
        return m(continuation);
    }

    /** addOnCompleteListener. */
    public g<T> b(c<T> listener) {
        listener.b(this);
        return this;
    }
}
