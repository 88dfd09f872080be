package app.messages;

public final class OpSpecBuilder extends GeneratedBuilderBase<OpSpec, OpSpecBuilder> implements MessageContract {
    public OpSpecBuilder() {
        super(OpSpec.getDefaultInstance());
    }

    public OpSpecBuilder(BuilderToken token) {
        this();
    }
}
