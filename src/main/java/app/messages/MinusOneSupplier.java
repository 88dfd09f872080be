/*
 * Stateless supplier whose shared INSTANCE returns the boxed Integer -1 on every get.
 */
package app.messages;

public final class MinusOneSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new MinusOneSupplier();

    @Override
    public final Object get() {
        return -1;
    }
}
