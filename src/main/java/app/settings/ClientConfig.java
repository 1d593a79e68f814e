/*
 * Holds client settings as a message with one shared default instance, created and registered with
 * BaseMessage when the class loads. The static setters change the given instance in place and
 * record each set field in bitField. dispatch answers numbered requests with a marker byte, schema
 * info, a new instance, a builder or the default.
 */
package app.settings;

public final class ClientConfig extends BaseMessage<ClientConfig, ClientConfigBuilder> implements MessageType {
    private static final ClientConfig DEFAULT_INSTANCE;
    private int bitField;
    private ConfigMessage config;
    private int count;
    private LimitsMessage limits;
    private String name = "";
    /**
     * The three millisecond fields start at 1000, while the other ints start at zero.
     */
    private int timeoutMs = 1000;
    private int retryMs = 1000;
    private int maxMs = 1000;
    private int version;

    static {
        ClientConfig clientConfig = new ClientConfig();
        DEFAULT_INSTANCE = clientConfig;
        BaseMessage.registerDefault(ClientConfig.class, clientConfig);
    }


    public static void setConfig(ClientConfig clientConfig, ConfigMessage config) {
        // getClass() throws NullPointerException on a null config before any field changes.
        config.getClass();
        clientConfig.config = config;
        // Bit 8 marks config as set.
        clientConfig.bitField |= 8;
    }


    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes are shifted down by one, so 1 reaches case 0 and 6 returns DEFAULT_INSTANCE; codes
        // outside 1 to 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ValueVerifiers.VERIFIER, "", ValueVerifiers.VERIFIER, "", ValueVerifiers.VERIFIER});
            case 3:
                return new ClientConfig();
            case 4:
                return new ClientConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


    public static ClientConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static ClientConfig getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ClientConfig clientConfig, String name) {
        // Bit 1 marks name as set.
        clientConfig.bitField |= 1;
        clientConfig.name = name;
    }
}
