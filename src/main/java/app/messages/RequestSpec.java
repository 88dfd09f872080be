/*
 * Message type with a repeated list of item numbers and title, subtitle and description strings,
 * backed by one shared default instance that is registered when the class loads. Static helpers
 * change a given instance directly, and dynamicMethod answers the message base's numbered
 * requests.
 */
package app.messages;

public final class RequestSpec extends GeneratedMessageBase<RequestSpec, RequestSpecBuilder> implements MessageContract {
    private static final ValueConverter<Integer, ItemValue> ITEMS_CONVERTER = new ItemValueConverter();
    private static final RequestSpec DEFAULT_INSTANCE = new RequestSpec();
    private int bitField0;
    private ProtoList items = ProtoArrayList.EMPTY;
    private String title = "";
    private String subtitle = "";
    private String description = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(RequestSpec.class, DEFAULT_INSTANCE);
    }

    public static RequestSpecBuilder newBuilder() {
        return (RequestSpecBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(RequestSpec spec, ItemValue item) {
        // getClass() throws NullPointerException for a null item before the list is touched.
        item.getClass();
        ProtoList items = spec.items;
        // Copy the shared list before the first write.
        if (!((ProtoFlags) items).mutable) {
            spec.items = GeneratedMessageBase.mutableCopy(items);
        }
        ((ProtoArrayList) spec.items).addInt(item.number);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method codes 1, 3, 4, 5 and 6 reach cases 0 and 2 to 5; every other code, including 2,
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ItemValueVerifier.INSTANCE, "", "", ""});
            case 3:
                return new RequestSpec();
            case 4:
                return new RequestSpecBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static RequestSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTitle(RequestSpec spec, String title) {
        // Throws NullPointerException on a null title, then records in bit 0 of bitField0 that the
        // title was set.
        title.getClass();
        spec.bitField0 |= 1;
        spec.title = title;
    }
}
