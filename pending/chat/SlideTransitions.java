package chat;

import compose.BottomSheetContent;

/**
 * Shared content lambdas created with fixed keys.
 */
public abstract class SlideTransitions {
    /**
     * Field names do not describe the content. Each field holds the lambda assigned beside it in
     * the static block below.
     */
    public static final BottomSheetContent shrinkOut;
    public static final BottomSheetContent slideIn;
    public static final BottomSheetContent fadeIn;
    public static final BottomSheetContent fadeOut;
    public static final BottomSheetContent slideOut;
    public static final BottomSheetContent scaleIn;
    public static final BottomSheetContent scaleOut;
    public static final BottomSheetContent expandIn;
    public static final BottomSheetContent rotateIn;
    public static final BottomSheetContent rotateOut;

    static {
        ChatSheetLambdas backButton = ChatSheetLambdas.backButton;
        // Every holder is built with false and a literal int key. Keys differ across this class
        // and the other two transition classes.
        fadeIn = new BottomSheetContent(backButton, false, -1482361385);
        ChatSheetLambdas shortMessage = ChatSheetLambdas.shortMessage;
        fadeOut = new BottomSheetContent(shortMessage, false, 1097761570);
        // This class mixes ChatSheetLambdas and ChatActionLambdas sources. The type of each local
        // shows which one it is.
        ChatActionLambdas feedbackButton = ChatActionLambdas.feedbackButton;
        slideIn = new BottomSheetContent(feedbackButton, false, 1499909516);
        ChatActionLambdas payHoldButton = ChatActionLambdas.payHoldButton;
        slideOut = new BottomSheetContent(payHoldButton, false, 1878651226);
        ChatActionLambdas engineerNotArrivedButton = ChatActionLambdas.engineerNotArrivedButton;
        scaleIn = new BottomSheetContent(engineerNotArrivedButton, false, 543758545);
        ChatActionLambdas cancelRequestButton = ChatActionLambdas.cancelRequestButton;
        scaleOut = new BottomSheetContent(cancelRequestButton, false, 1052633492);
        ChatActionLambdas cancelTextButton = ChatActionLambdas.cancelTextButton;
        expandIn = new BottomSheetContent(cancelTextButton, false, 1093709102);
        ChatActionLambdas backTextButton = ChatActionLambdas.backTextButton;
        shrinkOut = new BottomSheetContent(backTextButton, false, 123818604);
        ChatSheetLambdas cancelQuestion = ChatSheetLambdas.cancelQuestion;
        rotateIn = new BottomSheetContent(cancelQuestion, false, -857189625);
        ChatSheetLambdas cancelNotice = ChatSheetLambdas.cancelNotice;
        rotateOut = new BottomSheetContent(cancelNotice, false, -1342134874);
    }
}
