/*
 * Creates eleven a_2 values once, at class initialization. Nine wrap preview objects that
 * SetupScreenLambdaKt getters return for SetupScreenLambda.Companion, and two wrap the
 * DismissButton and AcknowledgeButton constants of DialogButtonContent. Every call passes false
 * and an int constant that differs from the others here. Since the class is abstract and holds
 * only static fields, every reader gets the same instances.
 */
package app.about;

import f1.a_2;

public abstract class OrderKeys {
    public static final a_2 networkConnectionPreviewLambda;
    public static final a_2 deviceCodePreviewLambda;
    public static final a_2 addDeviceErrorPreviewLambda;
    public static final a_2 namePreviewLambda;
    public static final a_2 emailFieldPreviewLambda;
    public static final a_2 topicPreviewLambda;
    public static final a_2 problemDescriptionPreviewLambda;
    public static final a_2 dismissButtonLambda;
    public static final a_2 errorPreviewLambda;
    public static final a_2 acknowledgeButtonLambda;
    public static final a_2 requestAcceptedPreviewLambda;

    static {
        // Assignments run in source order. If any getter throws, the class fails to initialize and
        // none of these fields can be read afterwards.
        Object screen = SetupScreenLambdaKt.getNetworkConnectionPreview(SetupScreenLambda.Companion);
        networkConnectionPreviewLambda = new a_2(screen, false, -1405776649);
        screen = SetupScreenLambdaKt.getDeviceCodePreview(SetupScreenLambda.Companion);
        deviceCodePreviewLambda = new a_2(screen, false, -2078809696);
        screen = SetupScreenLambdaKt.getAddDeviceErrorPreview(SetupScreenLambda.Companion);
        addDeviceErrorPreviewLambda = new a_2(screen, false, 1797503789);
        screen = SetupScreenLambdaKt.getNamePreview(SetupScreenLambda.Companion);
        namePreviewLambda = new a_2(screen, false, -213760091);
        screen = SetupScreenLambdaKt.getEmailFieldPreview(SetupScreenLambda.Companion);
        emailFieldPreviewLambda = new a_2(screen, false, -284783652);
        screen = SetupScreenLambdaKt.getTopicPreview(SetupScreenLambda.Companion);
        topicPreviewLambda = new a_2(screen, false, 823137010);
        screen = SetupScreenLambdaKt.getProblemDescriptionPreview(SetupScreenLambda.Companion);
        problemDescriptionPreviewLambda = new a_2(screen, false, -1290208676);
        // DismissButton is wrapped directly, with no getter call, so this value does not depend on
        // SetupScreenLambda.Companion the way the preview entries around it do.
        DialogButtonContent button = DialogButtonContent.DismissButton;
        dismissButtonLambda = new a_2(button, false, 1243953145);
        screen = SetupScreenLambdaKt.getErrorPreview(SetupScreenLambda.Companion);
        errorPreviewLambda = new a_2(screen, false, -706945582);
        button = DialogButtonContent.AcknowledgeButton;
        acknowledgeButtonLambda = new a_2(button, false, 1560029538);
        screen = SetupScreenLambdaKt.getRequestAcceptedPreview(SetupScreenLambda.Companion);
        requestAcceptedPreviewLambda = new a_2(screen, false, -647906053);
    }
}
