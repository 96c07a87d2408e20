package app.checkout;

import java.util.List;

import q1.e0_2;

import q1.n1_2;

import app.theme.ThemeColors;

import mf.q_2;

public abstract class ColorPalette {
    /**
     * This is set before the static block runs, because field initialisers and static blocks
     * execute in textual order.
     */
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
        // Throws NullPointerException here if Companion is null, before any e0_2 value is read.
        e0_2.Companion.getClass();
        surfaceColor = e0_2.d;
        dividerColor = n1_2.d(4293256682L);
        borderColor = n1_2.d(4291940822L);
        secondaryTextColor = n1_2.d(4285229936L);
        accentColor = ThemeColors.primary;
        orangeColor = n1_2.d(4294939904L);
        // Both overlays are the same base color at different alphas
        long baseColor = e0_2.b;
        overlayColor = e0_2.c(baseColor, 0.15F);
        lightOverlayColor = e0_2.c(baseColor, 0.08F);
        largeSpacing = 20;
        // Kept separate from defaultSpacing even though both are 16, so either can change alone.
        mediumSpacing = 16;
        panelWidth = 280;
        defaultSpacing = 16;
        // Six swatches in a fixed order.
        e0_2[] swatches = new e0_2[]{
         new e0_2(n1_2.d(4292470271L)),
         new e0_2(n1_2.d(4293319167L)),
         new e0_2(n1_2.d(4292474347L)),
         new e0_2(n1_2.d(4294960857L)),
         new e0_2(n1_2.d(4294107371L)),
         new e0_2(n1_2.d(4292473074L))
        };
        pastelColors = q_2.C0(swatches);
    }

    /**
     * Returns the value fixed at class initialisation.
     */
    public static long getDividerColor() {
        return dividerColor;
    }
}
