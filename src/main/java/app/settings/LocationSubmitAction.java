package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * What a location prompt's input runs with the text the user submits, chosen by kind. Kind 1, the
 * weather location: a blank text is refused (false, the prompt stays); any other is trimmed,
 * fixed as the weather location of the CacheOwner and kept in the captured reference for the
 * prompt's caller (true).
 */
public final class LocationSubmitAction extends LambdaBase implements Function1<Object, Object> {
    public final Ref.ObjectRef result;
    public final int kind;
    public final Object owner;

    public LocationSubmitAction(Ref.ObjectRef result, int kind, Object owner) {
        super(1);
        this.result = result;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object text) {
        switch (kind) {
            case 1:
                // A null text counts as blank and is refused too. For example, "  Oslo  " is
                // stored as "Oslo".
                String location = text == null ? "" : text.toString().trim();
                if (location.isEmpty()) {
                    return Boolean.FALSE;
                }
                ((CacheOwner) owner).setWeatherLocation(location);
                // The caller reads the location from the reference after submission.
                result.element = location;
                return Boolean.TRUE;
            default:
                // An unknown kind fails only when text is submitted, not at construction.
                throw new IllegalStateException("no location action of kind " + kind);
        }
    }
}
