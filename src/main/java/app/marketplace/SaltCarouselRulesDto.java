/*
 * Holds the salt-carousel rules: an enabled flag, a percentage threshold and a reshow interval in
 * hours. They are filled from a presence bitmask, with value equality, a hash and a toString.
 */
package app.marketplace;

import com.garvabex.app.data.marketplace.SaltCarouselRulesDto$Companion;

@kotlinx.serialization.Serializable
public final class SaltCarouselRulesDto {
    public static final SaltCarouselRulesDto$Companion Companion = new SaltCarouselRulesDto$Companion();
    public final boolean enabled;
    public final double reshowAfterHours;
    public final double showBelowSaltPercent;

    // Bits in seenFields mark which values were present; missing ones take their defaults.
    public SaltCarouselRulesDto(int seenFields, boolean enabled, double showBelowSaltPercent, double reshowAfterHours) {
        // Bit 1 is enabled, bit 2 is showBelowSaltPercent and bit 4 is reshowAfterHours. With
        // seenFields 2 only the given percentage is kept, so enabled becomes true and
        // reshowAfterHours becomes 0.03333333333333333.
        if ((seenFields & 1) == 0) {
            this.enabled = true;
        } else {
            this.enabled = enabled;
        }
        if ((seenFields & 2) == 0) {
            this.showBelowSaltPercent = 20.0d;
        } else {
            this.showBelowSaltPercent = showBelowSaltPercent;
        }
        if ((seenFields & 4) == 0) {
            this.reshowAfterHours = 0.03333333333333333d;
        } else {
            this.reshowAfterHours = reshowAfterHours;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaltCarouselRulesDto)) {
            return false;
        }
        SaltCarouselRulesDto saltCarouselRulesDto = (SaltCarouselRulesDto) obj;
        // Double.compare instead of != makes NaN equal to NaN and 0.0 unequal to -0.0. That agrees
        // with Double.hashCode, so equal objects still hash alike.
        if (this.enabled != saltCarouselRulesDto.enabled || Double.compare(this.showBelowSaltPercent, saltCarouselRulesDto.showBelowSaltPercent) != 0 || Double.compare(this.reshowAfterHours, saltCarouselRulesDto.reshowAfterHours) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds enabled and then the percentage, and multiplies by 31 once more before
        // reshowAfterHours is added, giving the same order that equals uses.
        int result = (Boolean.hashCode(this.enabled) * 31 + Double.hashCode(this.showBelowSaltPercent)) * 31;
        return Double.hashCode(this.reshowAfterHours) + result;
    }

    @Override
    public final String toString() {
        return "SaltCarouselRulesDto(enabled=" + this.enabled + ", showBelowSaltPercent=" + this.showBelowSaltPercent + ", reshowAfterHours=" + this.reshowAfterHours + ")";
    }

}
