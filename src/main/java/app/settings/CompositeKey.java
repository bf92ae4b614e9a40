/*
 * Holds nine immutable values as one key whose equality and hash cover every field, so two
 * instances built from equal arguments compare equal and hash alike. Equality checks the six
 * primitive fields first and the three object fields last, and a null object field equals only
 * another null.
 */
package app.settings;

import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class CompositeKey {
    public final Object primary;
    public final int primaryKind;
    public final com.google.android.exoplayer2.MediaItem descriptor;
    public final Object extra;
    public final int extraKind;
    public final long timestamp;
    public final long expiry;
    public final int flagA;
    public final int flagB;

    static {
        for (int field = 0; field <= 6; field++) {
            Util.intToStringMaxRadix(field);
        }
    }

    public CompositeKey(Object primary, int primaryKind, com.google.android.exoplayer2.MediaItem descriptor, Object extra, int extraKind, long timestamp, long expiry, int flagA, int flagB) {
        this.primary = primary;
        this.primaryKind = primaryKind;
        this.descriptor = descriptor;
        this.extra = extra;
        this.extraKind = extraKind;
        this.timestamp = timestamp;
        this.expiry = expiry;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so null or any other type is unequal.
        if (obj == null || CompositeKey.class != obj.getClass()) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // The cheap primitive comparisons run before the null-safe object comparisons, and any
        // single difference makes the keys unequal.
        if (this.primaryKind != compositeKey.primaryKind || this.extraKind != compositeKey.extraKind || this.timestamp != compositeKey.timestamp || this.expiry != compositeKey.expiry || this.flagA != compositeKey.flagA || this.flagB != compositeKey.flagB || !Util.areEqual(this.descriptor, compositeKey.descriptor) || !Util.areEqual(this.primary, compositeKey.primary) || !Util.areEqual(this.extra, compositeKey.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boxes all nine fields in declaration order, and null fields hash as zero, which matches
        // the null-safe equality above.
        return Arrays.hashCode(new Object[]{this.primary, this.primaryKind, this.descriptor, this.extra, this.extraKind, this.timestamp, this.expiry, this.flagA, this.flagB});
    }
}
