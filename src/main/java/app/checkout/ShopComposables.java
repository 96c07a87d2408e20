/*
 * Builds nine a_2 values once at class initialization. Each is named after its ShopScreenLambda or
 * OrderComposables source with a Content suffix and is paired with false and a fixed integer
 * literal.
 */
package app.checkout;

import f1.a_2;

public abstract class ShopComposables {
    public static final a_2 checkoutLinkContent;
    public static final a_2 marketplaceLinkContent;
    public static final a_2 shareIconContent;
    public static final a_2 availableItemContent;
    public static final a_2 backIconContent;
    public static final a_2 sectionIconContent;
    public static final a_2 removeCircleIconContent;
    public static final a_2 addCircleIconContent;
    public static final a_2 buyButtonContent;

    static {
        checkoutLinkContent = new a_2(ShopScreenLambda.checkoutLink, false, 574741438);
        marketplaceLinkContent = new a_2(ShopScreenLambda.marketplaceLink, false, 1925938172);
        // The icon fields come from OrderComposables, and the link, item and buy fields from
        // ShopScreenLambda. A renamed source member must be renamed here too.
        shareIconContent = new a_2(OrderComposables.shareIcon, false, -2034512497);
        availableItemContent = new a_2(ShopScreenLambda.availableItem, false, -360674092);
        backIconContent = new a_2(OrderComposables.backIcon, false, 1520233855);
        sectionIconContent = new a_2(OrderComposables.sectionIcon, false, 1453258102);
        removeCircleIconContent = new a_2(OrderComposables.removeCircleIcon, false, -2120290013);
        addCircleIconContent = new a_2(OrderComposables.addCircleIcon, false, 2047320282);
        buyButtonContent = new a_2(ShopScreenLambda.buyButton, false, 2070406958);
    }
}
