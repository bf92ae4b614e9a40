/*
 * Holds a protobuf-lite style message with a channel id string, an enabled flag and detail and
 * config submessages, tracking which fields are present in the bits of flags. The static block
 * registers the shared default instance with MessageBase when the class loads. dynamicMethod
 * answers the runtime's requests with a new instance, a builder, the message info, the default
 * instance or one lazily built parser. The detail and config getters return their type's default
 * instance while the field is null.
 */
package app.settings;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class SettingsMessage extends MessageBase {

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    /**
     * Presence bits: 1 detail, 2 config, 4 enabled, 8 channel id; setChannelId is the only method
     * here that sets a bit.
     */
    private int flags;

    private String channelId;

    private boolean enabled;

    private Detail detail;

    private Config config;

    public SettingsMessage() {
        this.channelId = "";
    }

    static {
        MessageBase.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

    public boolean hasDetail() {
        return (this.flags & 1) != 0;
    }

    /**
     * Falls back on null alone and doesn't consult bit 1, so it can differ from what hasDetail
     * reports.
     */
    public Detail getDetail() {
        if (this.detail == null) {
            return Detail.getDefaultInstance();
        }
        return this.detail;
    }

    public boolean hasConfig() {
        return (this.flags & 2) != 0;
    }

    public Config getConfig() {
        if (this.config == null) {
            return Config.getDefaultInstance();
        }
        return this.config;
    }

    public String getChannelId() {
            return this.channelId;
        }

    public boolean hasChannelId() {
            return (this.flags & 8) != 0;
        }

    /**
     * Marks bit 8 before storing, so hasChannelId turns true even when value is empty.
     */
    public static void setChannelId(SettingsMessage data, String value) {
        data.flags |= 8;
        data.channelId = value;
    }

    public boolean hasEnabled() {
            return (this.flags & 4) != 0;
        }

    public boolean isEnabled() {
            return this.enabled;
        }

    @Override
    public final Object dynamicMethod(int method) {
        // The int is mapped through MethodIndex.ordinals at method - 1; any ordinal outside 1 to 7
        // throws UnsupportedOperationException.
        switch (MethodIndex.ordinals[method - 1]) {
            case 6:
                return (byte) 1;
            case 7:
                return null;
            case 4:
                return SettingsMessage.DEFAULT_INSTANCE;
            case 3:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return newMessageInfo(SettingsMessage.DEFAULT_INSTANCE, "", objects);
            case 1:
                return new SettingsMessage();
            case 2:
                return new Builder(SettingsMessage.DEFAULT_INSTANCE);
            case 5:
                // Double-checked locking: PARSER is volatile, and the second read inside the class
                // lock keeps two threads from each creating a parser.
                Parser parser = SettingsMessage.PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = SettingsMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(SettingsMessage.DEFAULT_INSTANCE);
                            SettingsMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static volatile Parser PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder {
        Builder(SettingsMessage defaultInstance) {
            super(defaultInstance);
        }
    }

    // The message types of the detail and config fields: the code gives only their default
    // instances.
    public static final class Detail {
        private static final Detail DEFAULT_INSTANCE = new Detail();

        public static Detail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Config {
        private static final Config DEFAULT_INSTANCE = new Config();

        public static Config getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }
}
