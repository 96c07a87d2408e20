/*
 * Holds thirteen BottomSheetContent constants built once at class initialization. Each wraps one
 * shared OrderActionLambda or RequestDialogContent singleton together with false and a fixed
 * integer of its own.
 */
package chat;

import compose.BottomSheetContent;

/**
 * Shared content lambdas created with fixed keys.
 */
public abstract class ScaleTransitions {
    public static final BottomSheetContent slideOutSpec;
    public static final BottomSheetContent fadeAlt;
    public static final BottomSheetContent rotateOutAlt;
    public static final BottomSheetContent shrinkOutSpec;
    public static final BottomSheetContent rotateInSpec;
    public static final BottomSheetContent slideInSpec;
    public static final BottomSheetContent rotateOutSpec;
    public static final BottomSheetContent expandInSpec;
    public static final BottomSheetContent rotateInAlt;
    public static final BottomSheetContent scaleInAlt;
    public static final BottomSheetContent scaleOutSpec;
    public static final BottomSheetContent scaleOutAlt;
    public static final BottomSheetContent scaleInSpec;

    static {
        // Assignment order here differs from declaration order, and every static final is set
        // exactly once in this block.
        OrderActionLambda backButtonSecond = OrderActionLambda.backNavigationIcon;
        scaleInSpec = new BottomSheetContent(backButtonSecond, false, -877832174);
        // The local names differ from the source fields they hold, as with iconOutlinedButton
        // here; the right-hand side is what actually gets wrapped.
        RequestDialogContent unknownButton = RequestDialogContent.iconOutlinedButton;
        scaleOutSpec = new BottomSheetContent(unknownButton, false, -300294215);
        RequestDialogContent newRecordButton = RequestDialogContent.newRecordButton;
        scaleInAlt = new BottomSheetContent(newRecordButton, false, 1344226074);
        // Two label sources follow, the comment label and the address label, both
        // OrderActionLambda values.
        OrderActionLambda optionalComment = OrderActionLambda.commentLabel;
        scaleOutAlt = new BottomSheetContent(optionalComment, false, 1660791637);
        OrderActionLambda deliveryAddressHint = OrderActionLambda.addressLabel;
        slideInSpec = new BottomSheetContent(deliveryAddressHint, false, -1024068276);
        // Two RequestDialogContent buttons follow, one for choosing a saved address and one for
        // defining a region.
        RequestDialogContent chooseSavedAddressButton = RequestDialogContent.chooseSavedAddressButton;
        slideOutSpec = new BottomSheetContent(chooseSavedAddressButton, false, -420304952);
        RequestDialogContent defineRegionButton = RequestDialogContent.defineRegionButton;
        expandInSpec = new BottomSheetContent(defineRegionButton, false, 1760560620);
        // The search placeholder is the last OrderActionLambda source; every remaining field wraps
        // a RequestDialogContent item.
        OrderActionLambda searchLabel = OrderActionLambda.searchPlaceholder;
        shrinkOutSpec = new BottomSheetContent(searchLabel, false, -924811708);
        // List items follow in this order: already served, region, other regions, and no
        // engineers.
        RequestDialogContent alreadyServedItem = RequestDialogContent.alreadyServedItem;
        rotateInSpec = new BottomSheetContent(alreadyServedItem, false, 1346337103);
        RequestDialogContent regionItem = RequestDialogContent.regionItem;
        rotateOutSpec = new BottomSheetContent(regionItem, false, -1764551304);
        RequestDialogContent otherRegionsItem = RequestDialogContent.otherRegionsItem;
        rotateInAlt = new BottomSheetContent(otherRegionsItem, false, 2115368407);
        RequestDialogContent noEngineersItem = RequestDialogContent.noEngineersItem;
        rotateOutAlt = new BottomSheetContent(noEngineersItem, false, 1700320822);
        // The final entry wraps the go-to-request button and is assigned to fadeAlt.
        RequestDialogContent goToRequestButton = RequestDialogContent.goToRequestButton;
        fadeAlt = new BottomSheetContent(goToRequestButton, false, -2059660311);
    }
}
