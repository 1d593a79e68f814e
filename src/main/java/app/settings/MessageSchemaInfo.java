/*
 * Immutable holder of one message's schema parts: the default instance, the info string and the
 * referenced objects, all set once.
 */
package app.settings;

/**
 * A message's schema: its default instance, the encoded field layout and the objects it names.
 */
public final class MessageSchemaInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageSchemaInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
