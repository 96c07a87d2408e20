package app.about;

import f1.a_2;

/**
 * Each a_2 is created once in the static block and shared. The second argument is false for all
 * six.
 */
public abstract class AccountKeys {
    public static final a_2 addButtonPreviewLambda;
    public static final a_2 deleteButtonPreviewLambda;
    public static final a_2 cancelButtonAltLambda;
    public static final a_2 addressPreviewLambda;
    public static final a_2 nameLabelPreviewLambda;
    public static final a_2 phoneLabelPreviewLambda;

    static {
        SetupScreenLambda screen = SetupScreenLambda.addButtonPreview;
        addButtonPreviewLambda = new a_2(screen, false, -1782446729);
        screen = SetupScreenLambda.deleteButtonPreview;
        deleteButtonPreviewLambda = new a_2(screen, false, 999182228);
        // This is the only DialogButtonContent entry here, and the other five wrap
        // SetupScreenLambda constants.
        DialogButtonContent button = DialogButtonContent.CancelButtonAlt;
        cancelButtonAltLambda = new a_2(button, false, 1424897957);
        screen = SetupScreenLambda.addressPreview;
        addressPreviewLambda = new a_2(screen, false, -2074072517);
        screen = SetupScreenLambda.nameLabelPreview;
        nameLabelPreviewLambda = new a_2(screen, false, 51856370);
        screen = SetupScreenLambda.phoneLabelPreview;
        phoneLabelPreviewLambda = new a_2(screen, false, 109838643);
    }
}
