/*
 * Builds two a_2 values once, at first class initialization, from OrderComposables and
 * ShopScreenLambda members.
 */
package app.checkout;

import f1.a_2;

public abstract class ButtonTokens {
    public static final a_2 backLabelPadded;
    public static final a_2 repeatText;

    static {
        backLabelPadded = new a_2(OrderComposables.backLabelPadded, false, 1994917802);
        repeatText = new a_2(ShopScreenLambda.repeatText, false, 1564500881);
    }
}
