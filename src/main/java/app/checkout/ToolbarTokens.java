package app.checkout;

import f1.a_2;

public abstract class ToolbarTokens {
    public static final a_2 payTotalButton;

    static {
        // Built once, at first use, from OrderButtonContent.PAY_STYLED.
        payTotalButton = new a_2(OrderButtonContent.PAY_STYLED, false, -768274036);
    }
}
