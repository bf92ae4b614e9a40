/*
 * Pairs a coordinate with an optional Android Address and gives the pair value equality, a
 * readable toString and a compact coordinate label.
 */
package app.settings;

import android.location.Address;

import java.text.DecimalFormat;

public final class CustomAddress {
    public final Coordinates coordinates;
    public final Address address;

    public CustomAddress(Coordinates coordinates, Address address) {
        this.coordinates = coordinates;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAddress)) {
            return false;
        }
        CustomAddress customAddress = (CustomAddress) obj;
        // Both fields compare null-safely, so two instances with null addresses and equal
        // coordinates are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.coordinates, customAddress.coordinates) && kotlin.jvm.internal.Intrinsics.areEqual(this.address, customAddress.address);
    }

    @Override
    public final int hashCode() {
        // Coordinates must be non-null here because its hashCode is called directly, while a null
        // address contributes zero.
        int hashCode = this.coordinates.hashCode() * 31;
        Address address = this.address;
        return hashCode + (address == null ? 0 : address.hashCode());
    }

    @Override
    public final String toString() {
        return "CustomAddress(coordinates=" + this.coordinates + ", address=" + this.address + ')';
    }

    public final String formatCoordinates() {
        Coordinates coordinates = this.coordinates;
        float latitude = coordinates.latitude;
        float longitude = coordinates.longitude;
        // Zero latitude counts as north and zero longitude as east.
        String northSouth = "N";
        if (latitude < 0.0f) {
            northSouth = "S";
        }
        String eastWest = longitude >= 0.0f ? "E" : "W";
        // Absolute values go through the two-decimal format while the hemisphere letters carry the
        // sign, so a latitude of -12.3456 prints as 12.35 followed by the degree sign and S.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return NotificationHelper.replaceFirst(new StringBuilder().append(decimalFormat.format(Float.valueOf(Math.abs(latitude)))).append("°").append(northSouth).append(" ").append(decimalFormat.format(Float.valueOf(Math.abs(longitude)))), "°", eastWest);
    }
}
