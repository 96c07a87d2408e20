/*
 * Holds ten BottomSheetContent constants built once at class initialization. Each wraps one shared
 * OrderActionLambda or RequestDialogContent singleton together with false and a fixed integer of
 * its own.
 */
package chat;

import compose.BottomSheetContent;

/**
 * Shared content lambdas created with fixed keys.
 */
public abstract class SlideTransitions {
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
        // Every static final is assigned exactly once in this block, in an order unlike the
        // declarations.
        OrderActionLambda backButton = OrderActionLambda.backIconTinted;
        fadeIn = new BottomSheetContent(backButton, false, -1482361385);
        // The summary title is wrapped as fadeOut, after the tinted back icon used for fadeIn.
        OrderActionLambda shortMessage = OrderActionLambda.summaryTitle;
        fadeOut = new BottomSheetContent(shortMessage, false, 1097761570);
        // This class mixes OrderActionLambda and RequestDialogContent sources. The type of each local
        // shows which one it is.
        RequestDialogContent feedbackButton = RequestDialogContent.feedbackButton;
        // Four request action buttons follow: feedback, pay hold, engineer not arrived and cancel
        // request, assigned in that order to slideIn, slideOut, scaleIn and scaleOut.
        slideIn = new BottomSheetContent(feedbackButton, false, 1499909516);
        RequestDialogContent payHoldButton = RequestDialogContent.payHoldButton;
        slideOut = new BottomSheetContent(payHoldButton, false, 1878651226);
        RequestDialogContent engineerNotArrivedButton = RequestDialogContent.engineerNotArrivedButton;
        scaleIn = new BottomSheetContent(engineerNotArrivedButton, false, 543758545);
        RequestDialogContent cancelRequestButton = RequestDialogContent.cancelRequestButton;
        scaleOut = new BottomSheetContent(cancelRequestButton, false, 1052633492);
        // The cancel and back text buttons go to expandIn and shrinkOut.
        RequestDialogContent cancelTextButton = RequestDialogContent.cancelTextButton;
        expandIn = new BottomSheetContent(cancelTextButton, false, 1093709102);
        RequestDialogContent backTextButton = RequestDialogContent.backTextButton;
        shrinkOut = new BottomSheetContent(backTextButton, false, 123818604);
        // The cancel-order title and message are wrapped last, as rotateIn and rotateOut.
        OrderActionLambda cancelQuestion = OrderActionLambda.cancelOrderTitle;
        rotateIn = new BottomSheetContent(cancelQuestion, false, -857189625);
        OrderActionLambda cancelNotice = OrderActionLambda.cancelOrderMessage;
        rotateOut = new BottomSheetContent(cancelNotice, false, -1342134874);
    }
}
