/*
 * Factory that, on each get, wraps the listener from its provider in a new ExecutorListener bound
 * to the fixed AdExecutors.DEFAULT executor.
 */
package app.messages;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SignalProvider implements ProviderFactory {
    public final ValueProvider<SignalListener> listenerProvider;

    public SignalProvider(ValueProvider<SignalListener> listenerProvider, ValueProvider<Executor> executorProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        SignalListener listener = this.listenerProvider.get();
        TaskExecutor executor = AdExecutors.DEFAULT;
        // A null DEFAULT executor fails here with a NullPointerException carrying this message,
        // rather than later inside the listener.
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new ExecutorListener<>(listener, executor);
    }
}
