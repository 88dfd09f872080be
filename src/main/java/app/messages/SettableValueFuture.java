/*
 * Future whose set and setException forward to AbstractSettableFuture and return its boolean
 * result unchanged; set accepts a null value.
 */
package app.messages;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SettableValueFuture<V> extends AbstractSettableFuture<V> {
    @Override
    public final boolean set(@NullableDecl V value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
