package app.about;

import f1.a_2;

/**
 * Holds eleven a_2 instances created once during class initialization and shared afterwards. Every
 * one passes false as its second argument.
 */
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
        // Each a_2 receives an enum constant, false and an int that differs from every other int
        // in this class.
        SetupScreenLambda screen = SetupScreenLambda.networkConnectionPreview;
        networkConnectionPreviewLambda = new a_2(screen, false, -1405776649);
        screen = SetupScreenLambda.deviceCodePreview;
        deviceCodePreviewLambda = new a_2(screen, false, -2078809696);
        screen = SetupScreenLambda.addDeviceErrorPreview;
        addDeviceErrorPreviewLambda = new a_2(screen, false, 1797503789);
        screen = SetupScreenLambda.namePreview;
        namePreviewLambda = new a_2(screen, false, -213760091);
        screen = SetupScreenLambda.emailFieldPreview;
        emailFieldPreviewLambda = new a_2(screen, false, -284783652);
        screen = SetupScreenLambda.topicPreview;
        topicPreviewLambda = new a_2(screen, false, 823137010);
        screen = SetupScreenLambda.problemDescriptionPreview;
        problemDescriptionPreviewLambda = new a_2(screen, false, -1290208676);
        // Fields do not depend on each other, so the order of assignments only matters for where
        // the locals are declared. The button local starts here, between the screen lambdas.
        DialogButtonContent button = DialogButtonContent.DismissButton;
        dismissButtonLambda = new a_2(button, false, 1243953145);
        screen = SetupScreenLambda.errorPreview;
        errorPreviewLambda = new a_2(screen, false, -706945582);
        button = DialogButtonContent.AcknowledgeButton;
        acknowledgeButtonLambda = new a_2(button, false, 1560029538);
        screen = SetupScreenLambda.requestAcceptedPreview;
        requestAcceptedPreviewLambda = new a_2(screen, false, -647906053);
    }
}
