/*
 * Builder for ResponseSpec messages that starts from ResponseSpec's default instance; the token
 * constructor ignores its token and delegates to the no-argument constructor.
 */
package app.messages;

public final class ResponseSpecBuilder extends GeneratedBuilderBase<ResponseSpec, ResponseSpecBuilder> implements MessageContract {
    public ResponseSpecBuilder() {
        super(ResponseSpec.getDefaultInstance());
    }

    public ResponseSpecBuilder(BuilderToken token) {
        this();
    }
}
