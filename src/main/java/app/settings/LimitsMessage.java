package app.settings;

/**
 * The limits part of a ClientConfig.
 */
public final class LimitsMessage {
}
