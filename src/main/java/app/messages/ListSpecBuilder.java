/*
 * Builder for ListSpec messages that starts from ListSpec's shared default instance.
 */
package app.messages;

public final class ListSpecBuilder extends GeneratedBuilderBase<ListSpec, ListSpecBuilder> implements MessageContract {
    public ListSpecBuilder() {
        super(ListSpec.getDefaultInstance());
    }
}
