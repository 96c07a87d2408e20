/*
 * Holds four BottomSheetContent constants built once at class initialization. Each wraps a shared
 * OrderActionLambda or RequestDialogContent singleton together with false and its own fixed
 * integer.
 */
package chat;

import compose.BottomSheetContent;

/**
 * Shared content lambdas created with fixed keys.
 */
public abstract class FadeTransitions {
    public static final BottomSheetContent fadeOutSpec;
    public static final BottomSheetContent fadeInSpec;
    public static final BottomSheetContent fadeInAlt;
    public static final BottomSheetContent fadeOutAlt;

    static {
        // Fields are assigned in a different order from their declarations. Each is set exactly
        // once in this block, which is valid for static finals.
        OrderActionLambda backButtonAlt = OrderActionLambda.backIcon;
        fadeInSpec = new BottomSheetContent(backButtonAlt, false, 849184967);
        RequestDialogContent startDialogItem = RequestDialogContent.startDialogItem;
        fadeOutSpec = new BottomSheetContent(startDialogItem, false, -596176999);
        OrderActionLambda messageEllipsis = OrderActionLambda.messagePlaceholder;
        fadeInAlt = new BottomSheetContent(messageEllipsis, false, -290962668);
        OrderActionLambda hideKeyboard = OrderActionLambda.hideKeyboardIcon;
        fadeOutAlt = new BottomSheetContent(hideKeyboard, false, 1320557941);
    }
}
