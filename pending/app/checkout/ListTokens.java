/*
 * Builds two a_2 values once at class initialization, one from OrderComposables and one from
 * ShopScreenLambda.
 */
package app.checkout;

import f1.a_2;

public abstract class ListTokens {
    public static final a_2 cancelIcon;
    public static final a_2 cancelLink;

    static {
        cancelIcon = new a_2(OrderComposables.cancelIcon, false, 1546134714);
        cancelLink = new a_2(ShopScreenLambda.cancelLink, false, -1892152869);
    }
}
