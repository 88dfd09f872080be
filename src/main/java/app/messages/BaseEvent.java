/*
 * Abstract event base that passes null to the BaseMessage constructor and fixes DEFAULT_FLAGS at
 * zero.
 */
package app.messages;

public abstract class BaseEvent extends BaseMessage implements Marker {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected BaseEvent() {
        super(null);
    }
}
