/*
 * Builds ten a_2 values once at class initialization from members of OrderComposables,
 * OrderButtonContent and ShopActionIcons, each paired with false and a fixed integer literal.
 */
package app.checkout;

import f1.a_2;

public abstract class SheetTokens {
    public static final a_2 backLabelColored;
    public static final a_2 shareLabel;
    public static final a_2 sendButton;
    public static final a_2 cancelButton;
    public static final a_2 ratingLabel;
    public static final a_2 optionalCommentLabel;
    public static final a_2 cartIconButton;
    public static final a_2 removeButton;
    public static final a_2 addButton;
    public static final a_2 cartButton;

    static {
        backLabelColored = new a_2(OrderComposables.backLabelColored, false, 1709714922);
        shareLabel = new a_2(OrderComposables.shareLabel, false, -1066181966);
        sendButton = new a_2(OrderButtonContent.sendButton, false, -247341002);
        cancelButton = new a_2(OrderButtonContent.cancelButton, false, -399018124);
        ratingLabel = new a_2(OrderComposables.ratingLabel, false, 49501455);
        optionalCommentLabel = new a_2(OrderComposables.optionalCommentLabel, false, 504857630);
        cartIconButton = new a_2(OrderButtonContent.cartIconButton, false, 404326898);
        removeButton = new a_2(ShopActionIcons.removeButton, false, -1733735359);
        // Wraps ShopActionIcons.addButton, whereas CardTokens.addButton wraps
        // ShopScreenLambda.addButton, so the two are distinct values despite the shared name.
        addButton = new a_2(ShopActionIcons.addButton, false, 1740413098);
        // Likewise, cartButton here comes from OrderButtonContent, while SliderTokens.cartButton
        // comes from ShopActionIcons.
        cartButton = new a_2(OrderButtonContent.cartButton, false, -1684684471);
    }
}
