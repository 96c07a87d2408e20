/*
 * Creates three a_2 values at class initialization. Two are previews from SetupScreenLambdaKt
 * getters on SetupScreenLambda.Companion and one is DialogButtonContent.ConfirmOkButton, each
 * built with false and its own int constant.
 */
package app.about;

import f1.a_2;

public abstract class PurchaseKeys {
    public static final a_2 appHeaderPreviewLambda;
    public static final a_2 confirmOkButtonLambda;
    public static final a_2 copiedToastPreviewLambda;

    static {
        Object screen = SetupScreenLambdaKt.getAppHeaderPreview(SetupScreenLambda.Companion);
        appHeaderPreviewLambda = new a_2(screen, false, -623726445);
        DialogButtonContent button = DialogButtonContent.ConfirmOkButton;
        confirmOkButtonLambda = new a_2(button, false, -238875854);
        screen = SetupScreenLambdaKt.getCopiedToastPreview(SetupScreenLambda.Companion);
        copiedToastPreviewLambda = new a_2(screen, false, -1911266503);
    }
}
