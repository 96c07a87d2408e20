/*
 * Creates four a_2 values at class initialization, each wrapping a preview object that a
 * SetupScreenLambdaKt getter returns for SetupScreenLambda.Companion, with false and its own int
 * constant.
 */
package app.about;

import f1.a_2;

public abstract class SubscriptionKeys {
    public static final a_2 firstNamePreviewLambda;
    public static final a_2 lastNamePreviewLambda;
    public static final a_2 emailPreviewLambda;
    public static final a_2 phonePreviewLambda;

    static {
        // Fields are assigned in declaration order. A getter that throws leaves the class
        // uninitialized, so none of the four fields can be read.
        Object screen = SetupScreenLambdaKt.getIvanNamePreview(SetupScreenLambda.Companion);
        firstNamePreviewLambda = new a_2(screen, false, 147083507);
        screen = SetupScreenLambdaKt.getIvanovNamePreview(SetupScreenLambda.Companion);
        lastNamePreviewLambda = new a_2(screen, false, 148396252);
        screen = SetupScreenLambdaKt.getEmailPreview(SetupScreenLambda.Companion);
        emailPreviewLambda = new a_2(screen, false, 334314346);
        screen = SetupScreenLambdaKt.getPhonePreview(SetupScreenLambda.Companion);
        phonePreviewLambda = new a_2(screen, false, 1378102315);
    }
}
