/*
 * Response converter, shared through INSTANCE, that casts its input to InputStream and returns an
 * already-completed future holding null.
 */
package app.messages;

import java.io.InputStream;

public final class NullResponseConverter implements ResponseConverter {
    public static final ResponseConverter INSTANCE = new NullResponseConverter();

    @Override
    public final ResultFuture apply(Object object) {
        InputStream stream = (InputStream) object;
        return FutureUtils.immediate(null);
    }
}
