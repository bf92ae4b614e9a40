package app.settings;

public final class Delegates {
    /**
     * One shared empty implementation; identity tells whether the default is in use.
     */
    public static final Delegate DEFAULT = new Delegate() {
    };

    private Delegates() {
    }
}
