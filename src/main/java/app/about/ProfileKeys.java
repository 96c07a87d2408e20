/*
 * Creates four a_2 values at class initialization. Three come from SetupScreenLambdaKt preview
 * getters on SetupScreenLambda.Companion and one from DialogButtonContent.ReadAllButton, each with
 * false and its own int constant.
 */
package app.about;

import f1.a_2;

public abstract class ProfileKeys {
    public static final a_2 menuPreviewLambda;
    public static final a_2 readAllPreviewLambda;
    public static final a_2 clearListPreviewLambda;
    public static final a_2 readAllButtonLambda;

    static {
        Object screen = SetupScreenLambdaKt.getMenuPreview(SetupScreenLambda.Companion);
        menuPreviewLambda = new a_2(screen, false, 378216874);
        screen = SetupScreenLambdaKt.getReadAllPreview(SetupScreenLambda.Companion);
        readAllPreviewLambda = new a_2(screen, false, 1025722765);
        screen = SetupScreenLambdaKt.getClearListPreview(SetupScreenLambda.Companion);
        clearListPreviewLambda = new a_2(screen, false, -478000974);
        // The button entry comes last, so it is assigned only if all three getters above return
        // normally.
        DialogButtonContent button = DialogButtonContent.ReadAllButton;
        readAllButtonLambda = new a_2(button, false, -1450596980);
    }
}
