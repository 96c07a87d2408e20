/*
 * Builds five a_2 values once at class initialization. The first two come from OrderComposables
 * and the other three from ShopScreenLambda, each with false and a fixed integer literal.
 */
package app.checkout;

import f1.a_2;

public abstract class ChipTokens {
    public static final a_2 emptyLayout;
    public static final a_2 contactRow;
    public static final a_2 orderLink;
    public static final a_2 myOrders;
    public static final a_2 marketplaceButton;

    static {
        emptyLayout = new a_2(OrderComposables.emptyLayout, false, -186348408);
        contactRow = new a_2(OrderComposables.contactRow, false, 1076214527);
        orderLink = new a_2(ShopScreenLambda.orderLink, false, -8261295);
        myOrders = new a_2(ShopScreenLambda.myOrders, false, 2050408200);
        marketplaceButton = new a_2(ShopScreenLambda.marketplaceButton, false, -1426663735);
    }
}
