/*
 * Holds the ClientConfig a builder starts from; the reference is fixed at construction.
 */
package app.settings;

/**
 * Builds a ClientConfig, starting from the given instance.
 */
public final class ClientConfigBuilder {
    public final ClientConfig instance;

    public ClientConfigBuilder(ClientConfig instance) {
        this.instance = instance;
    }
}
