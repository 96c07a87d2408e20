/*
 * Creates four a_2 values at class initialization, all from DialogButtonContent constants, each
 * with false and its own int constant. No SetupScreenLambdaKt getter runs here, so initializing
 * this class calls no preview getter.
 */
package app.about;

import f1.a_2;

public abstract class ReceiptKeys {
    public static final a_2 disableAutoPayButtonLambda;
    public static final a_2 unbindCardButtonLambda;
    public static final a_2 addFilterButtonLambda;
    public static final a_2 cancelTextButtonLambda;

    static {
        DialogButtonContent button = DialogButtonContent.DisableAutoPayButton;
        disableAutoPayButtonLambda = new a_2(button, false, 69556581);
        button = DialogButtonContent.UnbindCardButton;
        unbindCardButtonLambda = new a_2(button, false, -1282293362);
        button = DialogButtonContent.AddFilterButton;
        addFilterButtonLambda = new a_2(button, false, -300786387);
        button = DialogButtonContent.CancelTextButton;
        cancelTextButtonLambda = new a_2(button, false, 1346744547);
    }
}
