/*
 * Builds five a_2 values once at class initialization: four from ShopActionIcons and the last from
 * OrderButtonContent, each with false and a fixed integer literal.
 */
package app.checkout;

import f1.a_2;

public abstract class SliderTokens {
    public static final a_2 backButton;
    public static final a_2 cartButton;
    public static final a_2 sortButton;
    public static final a_2 filterButton;
    public static final a_2 reorderOutlinedButton;

    static {
        backButton = new a_2(ShopActionIcons.backButton, false, -731673299);
        // Not the same value as SheetTokens.cartButton, which wraps OrderButtonContent.cartButton.
        cartButton = new a_2(ShopActionIcons.cartButton, false, -1892313116);
        sortButton = new a_2(ShopActionIcons.sortButton, false, -1620245349);
        filterButton = new a_2(ShopActionIcons.filterButton, false, 315632853);
        reorderOutlinedButton = new a_2(OrderButtonContent.reorderOutlinedButton, false, 744387942);
    }
}
