/*
 * Holds twelve attribute ID integers in a single static array, listed in ascending numeric order;
 * the class is abstract.
 */
package app.styles;

public abstract class ThemeAttrs {
    public static final int[] attributeIds = {
        16842948,
        16842987,
        16842993,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969178,
        2130969468,
        2130969523,
        2130969529,
    };
}
