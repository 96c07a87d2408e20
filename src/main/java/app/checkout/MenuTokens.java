/*
 * Builds three a_2 values once at class initialization, two from OrderComposables and retryAction
 * from ShopScreenLambda.
 */
package app.checkout;

import f1.a_2;

public abstract class MenuTokens {
    public static final a_2 myOrdersTitle;
    public static final a_2 backLabel;
    public static final a_2 retryAction;

    static {
        myOrdersTitle = new a_2(OrderComposables.myOrdersTitle, false, -1917624979);
        // Not SwitchTokens.backLabel, which wraps ShopActionIcons.backLabel.
        backLabel = new a_2(OrderComposables.backLabel, false, -2067086145);
        retryAction = new a_2(ShopScreenLambda.retryAction, false, 1539773434);
    }
}
