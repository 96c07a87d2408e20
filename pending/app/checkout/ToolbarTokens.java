package app.checkout;

import f1.a_2;

public abstract class ToolbarTokens {
    public static final a_2 payTotalButton;

    static {
        // Built once, at first use, from OrderButtonContent.payTotalButton.
        payTotalButton = new a_2(OrderButtonContent.payTotalButton, false, -768274036);
    }
}
