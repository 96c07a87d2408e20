/*
 * Creates six a_2 values once, when the class is first initialized. Five wrap preview objects that
 * SetupScreenLambdaKt getters return for SetupScreenLambda.Companion, and one wraps
 * DialogButtonContent.CancelButtonAlt. Each is built with false and its own int constant, and
 * callers read them only through these shared static fields.
 */
package app.about;

import f1.a_2;

public abstract class AccountKeys {
    public static final a_2 addButtonPreviewLambda;
    public static final a_2 deleteButtonPreviewLambda;
    public static final a_2 cancelButtonAltLambda;
    public static final a_2 addressPreviewLambda;
    public static final a_2 nameLabelPreviewLambda;
    public static final a_2 phoneLabelPreviewLambda;

    static {
        // Fields are assigned in source order. If any getter throws, class initialization fails
        // and none of these fields can be read afterwards.
        Object screen = SetupScreenLambdaKt.getAddButtonPreview(SetupScreenLambda.Companion);
        addButtonPreviewLambda = new a_2(screen, false, -1782446729);
        screen = SetupScreenLambdaKt.getDeleteButtonPreview(SetupScreenLambda.Companion);
        deleteButtonPreviewLambda = new a_2(screen, false, 999182228);
        DialogButtonContent button = DialogButtonContent.CancelButtonAlt;
        cancelButtonAltLambda = new a_2(button, false, 1424897957);
        screen = SetupScreenLambdaKt.getAddressPreview(SetupScreenLambda.Companion);
        addressPreviewLambda = new a_2(screen, false, -2074072517);
        screen = SetupScreenLambdaKt.getNameLabelPreview(SetupScreenLambda.Companion);
        nameLabelPreviewLambda = new a_2(screen, false, 51856370);
        screen = SetupScreenLambdaKt.getPhoneLabelPreview(SetupScreenLambda.Companion);
        phoneLabelPreviewLambda = new a_2(screen, false, 109838643);
    }
}
