/*
 * Immutable value holding a liter amount, a ratio and a regenerating flag, with field-by-field
 * equals, hashCode and toString.
 */
package app.device.ui;

import app.util.ComposeNodeHelper;

public final class ValveRegenRemainder {

  public final double liters;
  public final double ratio;
  public final boolean regenerating;

  public ValveRegenRemainder(double liters, double ratio, boolean regenerating) {
    this.liters = liters;
    this.ratio = ratio;
    this.regenerating = regenerating;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object)
      return true; 
    if (!(object instanceof ValveRegenRemainder))
      return false; 
    ValveRegenRemainder other = (ValveRegenRemainder) object;
    // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==.
    if (Double.compare(this.liters, other.liters) != 0)
      return false;
    if (Double.compare(this.ratio, other.ratio) != 0)
      return false;
    return this.regenerating == other.regenerating;
  }

  @Override
  public final int hashCode() {
    // The hash of liters times 31 seeds the mix with ratio; the flag's hash (1231 for true, 1237
    // for false) is added last.
    int i = Double.hashCode(this.liters) * 31;
    int e = ComposeNodeHelper.mixHash(this.ratio, i, 31);
    return Boolean.hashCode(this.regenerating) + e;
  }

  @Override
  public final String toString() {
    return "ValveRegenRemainder(liters=" + this.liters + ", ratio=" + this.ratio + ", regenerating=" + this.regenerating + ')';
  }
}
