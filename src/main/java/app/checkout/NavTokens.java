/*
 * Builds seven a_2 values once at class initialization from ShopScreenLambda, OrderComposables and
 * OrderButtonContent, each with false and a fixed integer literal.
 */
package app.checkout;

import f1.a_2;

public abstract class NavTokens {
    public static final a_2 copyButton;
    public static final a_2 keyboardArrowIcon;
    public static final a_2 cancelOrderButton;
    public static final a_2 goBackButton;
    public static final a_2 cancelConfirmText;
    public static final a_2 payButton;
    public static final a_2 reorderButton;

    static {
        copyButton = new a_2(ShopScreenLambda.copyButton, false, -1920297228);
        keyboardArrowIcon = new a_2(OrderComposables.keyboardArrowIcon, false, 2067597240);
        cancelOrderButton = new a_2(ShopScreenLambda.cancelOrderButton, false, -1357610521);
        goBackButton = new a_2(ShopScreenLambda.goBackButton, false, -971748119);
        cancelConfirmText = new a_2(OrderComposables.cancelConfirmText, false, -533728018);
        // payButton and reorderButton take the upper-case constants OrderButtonContent.PAY and
        // REPEAT_ORDER. ToolbarTokens.payTotalButton wraps the separate PAY_STYLED member.
        payButton = new a_2(OrderButtonContent.PAY, false, 1357566046);
        reorderButton = new a_2(OrderButtonContent.REPEAT_ORDER, false, -1506773818);
    }
}
