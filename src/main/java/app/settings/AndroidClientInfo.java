/*
 * Immutable record of twelve client and device properties, any of which may be null, with value
 * equality, a matching hash and a labelled string form.
 */
package app.settings;

public final class AndroidClientInfo extends ClientInfoBase {
  /**
   * Every field is assigned once by the constructor and read by equals, hashCode and toString, so
   * a new field must be added to all four.
   */
  public final String applicationBuild;
  public final String country;
  public final String device;
  public final String fingerprint;
  public final String hardware;
  public final String locale;
  public final String manufacturer;
  public final String mccMnc;
  public final String model;
  public final String osBuild;
  public final String product;
  public final Integer sdkVersion;

  /**
   * Parameters come in a different order from the field declarations, starting with sdkVersion and
   * ending with applicationBuild, which is the same order used by equals, hashCode and toString.
   */
  public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
    super();
    this.sdkVersion = sdkVersion;
    this.applicationBuild = applicationBuild;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.product = product;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
  }

  /**
   * Compares all twelve fields pairwise, treating two nulls as equal and a null against a value as
   * unequal; since the class is final, only exact AndroidClientInfo instances can match.
   */
  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (o instanceof AndroidClientInfo) {
      AndroidClientInfo that = (AndroidClientInfo) o;
      return (this.sdkVersion == null ? that.sdkVersion == null : this.sdkVersion.equals(that.sdkVersion))
         && (this.model == null ? that.model == null : this.model.equals(that.model))
         && (this.hardware == null ? that.hardware == null : this.hardware.equals(that.hardware))
         && (this.device == null ? that.device == null : this.device.equals(that.device))
         && (this.product == null ? that.product == null : this.product.equals(that.product))
         && (this.osBuild == null ? that.osBuild == null : this.osBuild.equals(that.osBuild))
         && (this.manufacturer == null ? that.manufacturer == null : this.manufacturer.equals(that.manufacturer))
         && (this.fingerprint == null ? that.fingerprint == null : this.fingerprint.equals(that.fingerprint))
         && (this.locale == null ? that.locale == null : this.locale.equals(that.locale))
         && (this.country == null ? that.country == null : this.country.equals(that.country))
         && (this.mccMnc == null ? that.mccMnc == null : this.mccMnc.equals(that.mccMnc))
         && (this.applicationBuild == null ? that.applicationBuild == null : this.applicationBuild.equals(that.applicationBuild));
    }
    // Any other type, including null, gives false.
    return false;
  }

  /**
   * Folds the fields in the same order as equals: multiply by 1000003, then XOR the field's hash,
   * using 0 for null. After the first step with sdkVersion 5, h is 1000003 ^ 5 = 1000006; later
   * multiplications overflow and wrap, and equal objects still get equal results.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (sdkVersion == null) ? 0 : sdkVersion.hashCode();
    h *= 1000003;
    h ^= (model == null) ? 0 : model.hashCode();
    h *= 1000003;
    h ^= (hardware == null) ? 0 : hardware.hashCode();
    h *= 1000003;
    h ^= (device == null) ? 0 : device.hashCode();
    h *= 1000003;
    h ^= (product == null) ? 0 : product.hashCode();
    h *= 1000003;
    h ^= (osBuild == null) ? 0 : osBuild.hashCode();
    h *= 1000003;
    h ^= (manufacturer == null) ? 0 : manufacturer.hashCode();
    h *= 1000003;
    h ^= (fingerprint == null) ? 0 : fingerprint.hashCode();
    h *= 1000003;
    h ^= (locale == null) ? 0 : locale.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    h ^= (mccMnc == null) ? 0 : mccMnc.hashCode();
    h *= 1000003;
    h ^= (applicationBuild == null) ? 0 : applicationBuild.hashCode();
    return h;
  }

  /**
   * Produces a string like "AndroidClientInfo{sdkVersion=5, model=..., applicationBuild=...}";
   * StringBuilder writes null fields as "null".
   */
  @Override public String toString() {
    return new StringBuilder("AndroidClientInfo{")
      .append("sdkVersion=").append(sdkVersion).append(", ")
      .append("model=").append(model).append(", ")
      .append("hardware=").append(hardware).append(", ")
      .append("device=").append(device).append(", ")
      .append("product=").append(product).append(", ")
      .append("osBuild=").append(osBuild).append(", ")
      .append("manufacturer=").append(manufacturer).append(", ")
      .append("fingerprint=").append(fingerprint).append(", ")
      .append("locale=").append(locale).append(", ")
      .append("country=").append(country).append(", ")
      .append("mccMnc=").append(mccMnc).append(", ")
      .append("applicationBuild=").append(applicationBuild).append("}").toString();
  }
}
