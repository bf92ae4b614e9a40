/*
 * Version number of major, minor and patch plus a pre-release label, ordered by a lazily built
 * BigInteger. compareTo, equals and hashCode all ignore preRelease, while toString appends it only
 * when it is not blank.
 */
package app.settings;

import java.math.BigInteger;

public final class Version implements Comparable {
  public static final Version DEFAULT_VERSION;
  public final int major;
  public final int minor;
  public final int patch;
  public final String preRelease;
  public final kotlin.Lazy numericValue;

  static {
    new Version(0, 0, 0, "");
    DEFAULT_VERSION = new Version(0, 1, 0, "");
    new Version(1, 0, 0, "");
  }

  public Version(int major, int minor, int patch, String preRelease) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.preRelease = preRelease;
    // Packs the parts into 32-bit slots: 1.2.3 gives (1<<64)|(2<<32)|3, so comparison goes by
    // major, then minor, then patch. BigInteger holds all 96 bits without long overflow.
    this.numericValue = kotlin.LazyKt.lazy(() -> BigInteger.valueOf(major).shiftLeft(32).or(BigInteger.valueOf(minor)).shiftLeft(32).or(BigInteger.valueOf(patch)));
  }

  @Override
  public int compareTo(Object o) {
    Version other = (Version) o;
    return ((BigInteger) this.numericValue.getValue()).compareTo(((BigInteger) other.numericValue.getValue()));
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof Version)
        && this.major == ((Version) obj).major
        && this.minor == ((Version) obj).minor
        && this.patch == ((Version) obj).patch;
  }

  @Override
  public int hashCode() {
    // For 1.2.3: (527+1)*31 is 16368, plus 2 is 16370, times 31 is 507470, and plus 3 gives
    // 507473.
    return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
  }

  @Override
  public String toString() {
    // For example, 1.2.3 with rc1 prints 1.2.3-rc1, and with a blank label it prints 1.2.3.
    String label = !kotlin.text.StringsKt.isBlank(preRelease) ? "-" + preRelease : "";
    return major + "." + minor + "." + patch + label;
  }
}
