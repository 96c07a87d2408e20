/*
 * Holds shared color longs, spacing floats and a list of six swatches, all computed once at class
 * initialization through n1_2 and q_2. Of these, only dividerColor also has a getter.
 */
package app.checkout;

import java.util.List;

import q1.n1_2;

import app.theme.ThemeColors;

import mf.q_2;

public abstract class ColorPalette {
    public static final long backgroundColor = n1_2.d(4294111991L);
    public static final long surfaceColor;
    public static final long dividerColor;
    public static final long borderColor;
    public static final long secondaryTextColor;
    public static final long accentColor;
    public static final long orangeColor;
    public static final long overlayColor;
    public static final long lightOverlayColor;
    public static final float largeSpacing;
    public static final float mediumSpacing;
    public static final float panelWidth;
    public static final float defaultSpacing;
    public static final List pastelColors;

    static {
        // Color.White and Color.Black (the compiled form read them from e0_2, Color's companion).
        surfaceColor = n1_2.d(4294967295L);
        dividerColor = n1_2.d(4293256682L);
        borderColor = n1_2.d(4291940822L);
        secondaryTextColor = n1_2.d(4285229936L);
        // Copies ThemeColors.primary at initialization, so accentColor keeps that value as it
        // stood when this class was first loaded.
        accentColor = ThemeColors.primary;
        orangeColor = n1_2.d(4294939904L);
        // Both overlays are the same base color at different alphas
        long baseColor = n1_2.d(4278190080L);
        overlayColor = n1_2.copyAlpha(baseColor, 0.15F);
        lightOverlayColor = n1_2.copyAlpha(baseColor, 0.08F);
        // The spacing values are plain floats with no unit attached here. defaultSpacing and
        // mediumSpacing are both 16 but separate fields, so changing one leaves the other as it
        // is.
        largeSpacing = 20;
        mediumSpacing = 16;
        panelWidth = 280;
        defaultSpacing = 16;
        Object[] swatches = new Object[]{
         n1_2.box(n1_2.d(4292470271L)),
         n1_2.box(n1_2.d(4293319167L)),
         n1_2.box(n1_2.d(4292474347L)),
         n1_2.box(n1_2.d(4294960857L)),
         n1_2.box(n1_2.d(4294107371L)),
         n1_2.box(n1_2.d(4292473074L))
        };
        pastelColors = q_2.C0(swatches);
    }

    /**
     * Returns the same value as the public dividerColor field.
     */
    public static long getDividerColor() {
        return dividerColor;
    }
}
