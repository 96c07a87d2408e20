/*
 * Creates four a_2 values at class initialization, alternating preview and button sources. Two are
 * previews from SetupScreenLambdaKt getters on SetupScreenLambda.Companion, and two are the
 * DisablePinButton and ConfirmOkTextButton constants of DialogButtonContent, each with false and
 * its own int constant.
 */
package app.about;

import f1.a_2;

public abstract class ShippingKeys {
    public static final a_2 repeatPinPreviewLambda;
    public static final a_2 disablePinButtonLambda;
    public static final a_2 confirmOkTextButtonLambda;
    public static final a_2 biometryPreviewLambda;

    static {
        Object screen = SetupScreenLambdaKt.getRepeatPinPreview(SetupScreenLambda.Companion);
        repeatPinPreviewLambda = new a_2(screen, false, -668476453);
        DialogButtonContent button = DialogButtonContent.DisablePinButton;
        disablePinButtonLambda = new a_2(button, false, 220370007);
        button = DialogButtonContent.ConfirmOkTextButton;
        confirmOkTextButtonLambda = new a_2(button, false, -1106703564);
        screen = SetupScreenLambdaKt.getBiometryPreview(SetupScreenLambda.Companion);
        biometryPreviewLambda = new a_2(screen, false, 1475453307);
    }
}
