// n1.k: R8-merged statics: material icons, AnimatedContent, togetherWith, focus interop.
package n1;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class k {
    private k() {}

    /** icon cache slot (filled by the caller) */
    public static ImageVector a;
    /** icon cache slot (filled by the caller) */
    public static ImageVector m;
    /** icon cache slot (filled by the caller) */
    public static ImageVector k_2;
    /** icon cache slot (filled by the caller) */
    public static ImageVector p;
    /** icon cache slot (filled by the caller) */
    public static ImageVector j_2;

    /** filled/Wifi */
    public static ImageVector v() { return androidx.compose.material.icons.filled.WifiKt.getWifi(Icons.Filled.INSTANCE); }
    /** filled/Build */
    public static ImageVector k() { return androidx.compose.material.icons.filled.BuildKt.getBuild(Icons.Filled.INSTANCE); }
    /** filled/Add */
    public static ImageVector i() { return androidx.compose.material.icons.filled.AddKt.getAdd(Icons.Filled.INSTANCE); }
    /** filled/Inbox */
    public static ImageVector t() { return androidx.compose.material.icons.filled.InboxKt.getInbox(Icons.Filled.INSTANCE); }
    /** automirrored/filled/KeyboardArrowRight */
    public static ImageVector q() { return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE); }

    /** AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Object targetState, Modifier modifier, kotlin.jvm.functions.Function1 transitionSpec,
            androidx.compose.ui.Alignment contentAlignment, String label, kotlin.jvm.functions.Function1 contentKey,
            kotlin.jvm.functions.Function4 content, Composer composer, int changed) {
        androidx.compose.animation.AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment,
                label, contentKey, content, composer, changed, 0);
    }

    /** AnimatedContentKt.AnimatedContent(transition, modifier, transitionSpec, contentAlignment, contentKey, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(androidx.compose.animation.core.Transition transition, Modifier modifier,
            kotlin.jvm.functions.Function1 transitionSpec, androidx.compose.ui.Alignment contentAlignment,
            kotlin.jvm.functions.Function1 contentKey, kotlin.jvm.functions.Function4 content, Composer composer, int changed) {
        androidx.compose.animation.AnimatedContentKt.AnimatedContent(transition, modifier, transitionSpec, contentAlignment,
                contentKey, content, composer, changed, 0);
    }

    /** AnimatedContentKt.togetherWith(enter, exit) */
    public static androidx.compose.animation.ContentTransform I(androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit) {
        return androidx.compose.animation.AnimatedContentKt.togetherWith(enter, exit);
    }

    /** FocusInteropUtils: FocusDirection to an android View.FOCUS_* constant, or null */
    public static Integer F(int focusDirection) {
        return n1.N1Calls.toAndroidFocusDirection(focusDirection);
    }

    /** FocusInteropUtils.requestInteropFocus(view, direction, rect) */
    public static boolean A(android.view.View view, Integer direction, android.graphics.Rect rect) {
        return androidx.compose.ui.focus.FocusInteropUtils_androidKt.requestInteropFocus(view, direction, rect);
    }
}
