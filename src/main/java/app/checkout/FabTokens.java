/*
 * Builds eight a_2 values once at class initialization, seven from ShopScreenLambda and one from
 * OrderComposables, each with false and a fixed integer literal.
 */
package app.checkout;

import f1.a_2;

public abstract class FabTokens {
    public static final a_2 spacerItem;
    public static final a_2 emptyPlaceholder;
    public static final a_2 popularProducts;
    public static final a_2 divider;
    public static final a_2 retryOutlined;
    public static final a_2 refreshButton;
    public static final a_2 noProductsMessage;
    public static final a_2 allStores;

    static {
        spacerItem = new a_2(ShopScreenLambda.spacerItem, false, 84142277);
        // This is the only OrderComposables source in this holder. No assignment here reads
        // another field, so the order of these lines carries no meaning.
        emptyPlaceholder = new a_2(OrderComposables.emptyPlaceholder, false, 552490023);
        popularProducts = new a_2(ShopScreenLambda.popularProducts, false, -458714490);
        divider = new a_2(ShopScreenLambda.divider, false, -1267726365);
        retryOutlined = new a_2(ShopScreenLambda.retryOutlined, false, -364957811);
        refreshButton = new a_2(ShopScreenLambda.refreshButton, false, 375107405);
        noProductsMessage = new a_2(ShopScreenLambda.noProductsMessage, false, -562619415);
        allStores = new a_2(ShopScreenLambda.allStores, false, 1757595299);
    }
}
