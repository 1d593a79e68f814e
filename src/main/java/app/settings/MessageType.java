package app.settings;

/**
 * Marks a settings message type.
 */
public interface MessageType {
}
