/*
 * Builds two a_2 values once at class initialization, from OrderButtonContent.nextButton and
 * ShopActionIcons.closeButton.
 */
package app.checkout;

import f1.a_2;

public abstract class TabTokens {
    public static final a_2 nextButton;
    public static final a_2 closeButton;

    static {
        nextButton = new a_2(OrderButtonContent.nextButton, false, -844398296);
        closeButton = new a_2(ShopActionIcons.closeButton, false, -463873460);
    }
}
