package app.settings;

/**
 * The config part of a ClientConfig.
 */
public final class ConfigMessage {
}
