/*
 * Builds seven a_2 values once at class initialization. Five come from ShopActionIcons and two,
 * the send and cancel text buttons, from OrderButtonContent.
 */
package app.checkout;

import f1.a_2;

public abstract class SwitchTokens {
    public static final a_2 backLabel;
    public static final a_2 sendTextButton;
    public static final a_2 cancelTextButton;
    public static final a_2 ratingTitle;
    public static final a_2 commentsTitle;
    public static final a_2 backAction;
    public static final a_2 cartTitle;

    static {
        // Distinct from MenuTokens.backLabel, which wraps OrderComposables.backLabel. Also
        // distinct from ButtonTokens.backLabelPadded and SheetTokens.backLabelColored, which wrap
        // other OrderComposables members.
        backLabel = new a_2(ShopActionIcons.backLabel, false, 2049251503);
        sendTextButton = new a_2(OrderButtonContent.sendTextButton, false, 849617406);
        cancelTextButton = new a_2(OrderButtonContent.cancelTextButton, false, 847783040);
        ratingTitle = new a_2(ShopActionIcons.ratingTitle, false, 501299013);
        commentsTitle = new a_2(ShopActionIcons.commentsTitle, false, 707678998);
        backAction = new a_2(ShopActionIcons.backAction, false, 865795289);
        cartTitle = new a_2(ShopActionIcons.cartTitle, false, -1352511550);
    }
}
