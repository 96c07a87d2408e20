// n2.d_2: R8-merged statics: material icons.
package n2;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class d_2 {
    private d_2() {}

    /** icon cache slot (filled by the caller) */
    public static ImageVector g;

    /** filled/WaterDrop */
    public static ImageVector s() { return androidx.compose.material.icons.filled.WaterDropKt.getWaterDrop(Icons.Filled.INSTANCE); }
    /** automirrored/filled/KeyboardArrowRight */
    public static ImageVector q() { return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE); }
    /** filled/Info */
    public static ImageVector l() { return androidx.compose.material.icons.filled.InfoKt.getInfo(Icons.Filled.INSTANCE); }

    /** foundation scrollingContainer (not reversed: R8 folded reverseScrolling = false out of the call). */
    public static androidx.compose.ui.Modifier K(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.gestures.ScrollableState state, androidx.compose.foundation.gestures.Orientation orientation,
            boolean enabled, androidx.compose.foundation.gestures.FlingBehavior flingBehavior,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            androidx.compose.foundation.gestures.BringIntoViewSpec bringIntoViewSpec, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.foundation.ScrollingContainerKt.scrollingContainer(modifier, state, orientation, enabled, false,
            flingBehavior, interactionSource, bringIntoViewSpec, composer, 0, 0);
    }
}
