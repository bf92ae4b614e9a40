/*
 * Constraint state that carries an integer reason. Two instances are equal exactly when their
 * reasons match, and the reason itself serves as the hash code.
 */
package app.settings;

public final class ConstraintNotMet extends ConstraintState {
  public final int reason;

  public ConstraintNotMet(int reason) {
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ConstraintNotMet)) return false;
    ConstraintNotMet that = (ConstraintNotMet) other;
    return reason == that.reason;
  }

  @Override
  public final int hashCode() {
    return reason;
  }

  @Override
  public final String toString() {
    // For reason 3 this yields ConstraintsNotMet(reason=3).
    StringBuilder sb = new StringBuilder();
    sb.append("ConstraintsNotMet(reason=");
    sb.append(reason);
    sb.append(')');
    return sb.toString();
  }
}
