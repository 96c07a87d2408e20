package devicelist;

import chat.ScaleTransitions;
import compose.BottomSheetContent;

/**
 * Section headers of the engineer list: engineers who served the customer before, engineers of
 * the region, engineers of other regions, and the block shown when there are none.
 */
public final class DeviceListHeaders {
    public static final BottomSheetContent leadingHeader = ScaleTransitions.rotateInSpec;
    public static final BottomSheetContent middleHeader = ScaleTransitions.rotateOutSpec;
    public static final BottomSheetContent trailingHeader = ScaleTransitions.rotateInAlt;
    public static final BottomSheetContent emptyContent = ScaleTransitions.rotateOutAlt;

    private DeviceListHeaders() {
    }
}
