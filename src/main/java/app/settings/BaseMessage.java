/*
 * Base for settings messages: it keeps one shared, thread-safe registry from each message class to
 * its default instance, and each subclass answers numbered generic calls through dispatch.
 */
package app.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the settings messages. Each message class registers its default instance, and answers
 * the generic calls through dispatch.
 */
public abstract class BaseMessage<M extends BaseMessage<M, B>, B> {
    public static final Map<Class<?>, BaseMessage<?, ?>> DEFAULTS = new ConcurrentHashMap<>();

    public static <T extends BaseMessage<T, ?>> void registerDefault(Class<T> type, T defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object dispatch(int method, Object arg0, Object arg1);
}
