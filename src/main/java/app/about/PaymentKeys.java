/*
 * Creates thirteen a_2 values once, at class initialization. Nine wrap DialogButtonContent
 * constants and four wrap preview objects that SetupScreenLambdaKt getters return for
 * SetupScreenLambda.Companion. Every call passes false and an int constant that differs from the
 * others in this class. Being abstract with only static fields, the class is a shared holder whose
 * values are the same instances for every reader.
 */
package app.about;

import f1.a_2;

public abstract class PaymentKeys {
    public static final a_2 fillNowButtonLambda;
    public static final a_2 logoutButtonLambda;
    public static final a_2 deleteAccountButtonLambda;
    public static final a_2 logoutTextButtonLambda;
    public static final a_2 keepButtonLambda;
    public static final a_2 exitPreviewLambda;
    public static final a_2 exitConfirmPreviewLambda;
    public static final a_2 accountDeletionWarningLambda;
    public static final a_2 cancelOutlinedButtonLambda;
    public static final a_2 deleteButtonLambda;
    public static final a_2 cancelDialogButtonLambda;
    public static final a_2 deleteConfirmPreviewLambda;
    public static final a_2 deleteAccountWarningPreviewLambda;

    static {
        // The first five entries need no getter, so they are assigned before any
        // SetupScreenLambdaKt call. A getter failing later still aborts initialization of the
        // whole class.
        DialogButtonContent button = DialogButtonContent.FillNowButton;
        fillNowButtonLambda = new a_2(button, false, -1464666330);
        button = DialogButtonContent.LogoutButton;
        logoutButtonLambda = new a_2(button, false, -1346610405);
        button = DialogButtonContent.DeleteAccountButton;
        deleteAccountButtonLambda = new a_2(button, false, -1544859352);
        button = DialogButtonContent.LogoutTextButton;
        logoutTextButtonLambda = new a_2(button, false, 735129513);
        button = DialogButtonContent.KeepButton;
        keepButtonLambda = new a_2(button, false, -1034342101);
        // The screen local is declared at its first use and then reused for the remaining three
        // preview getters.
        Object screen = SetupScreenLambdaKt.getExitPreview(SetupScreenLambda.Companion);
        exitPreviewLambda = new a_2(screen, false, -1147797136);
        screen = SetupScreenLambdaKt.getExitConfirmPreview(SetupScreenLambda.Companion);
        exitConfirmPreviewLambda = new a_2(screen, false, -2032532943);
        // Button and preview entries alternate from here on, and each field is still assigned
        // exactly once, in declaration order.
        button = DialogButtonContent.AccountDeletionWarning;
        accountDeletionWarningLambda = new a_2(button, false, 1063637905);
        button = DialogButtonContent.CancelOutlinedButton;
        cancelOutlinedButtonLambda = new a_2(button, false, -1952355237);
        button = DialogButtonContent.DeleteButton;
        deleteButtonLambda = new a_2(button, false, 1536703894);
        button = DialogButtonContent.CancelDialogButton;
        cancelDialogButtonLambda = new a_2(button, false, 996274388);
        screen = SetupScreenLambdaKt.getDeleteConfirmPreview(SetupScreenLambda.Companion);
        deleteConfirmPreviewLambda = new a_2(screen, false, 1360991343);
        screen = SetupScreenLambdaKt.getDeleteAccountWarningPreview(SetupScreenLambda.Companion);
        deleteAccountWarningPreviewLambda = new a_2(screen, false, -1056707058);
    }
}
