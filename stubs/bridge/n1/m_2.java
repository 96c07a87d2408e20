// n1.m_2: R8-merged statics: material icons, verticalScroll, rememberScrollState, TextRange, Crossfade, shadow.
package n1;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class m_2 {
    private m_2() {}

    /** icon cache slot (filled by the caller) */
    public static ImageVector k_2;
    /** icon cache slot (filled by the caller) */
    public static ImageVector b;

    /** filled/Notifications */
    public static ImageVector V() { return androidx.compose.material.icons.filled.NotificationsKt.getNotifications(Icons.Filled.INSTANCE); }
    /** filled/Delete */
    public static ImageVector S() { return androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE); }
    /** filled/Check */
    public static ImageVector R() { return androidx.compose.material.icons.filled.CheckKt.getCheck(Icons.Filled.INSTANCE); }

    /** ScrollKt.verticalScroll(modifier, state) with the other parameters at their defaults */
    public static Modifier p0(Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** ScrollKt.rememberScrollState(0) */
    public static androidx.compose.foundation.ScrollState j0(Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** TextRangeKt.TextRange(start, end), packed */
    public static long H(int start, int end) {
        return n1.N1Calls.textRange(start, end);
    }

    /** CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void E(Object targetState, Modifier modifier, androidx.compose.animation.core.FiniteAnimationSpec animationSpec,
            String label, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int dflt) {
        androidx.compose.animation.CrossfadeKt.Crossfade(targetState, modifier, animationSpec, label, content, composer, changed, dflt);
    }

    /** CrossfadeKt.Crossfade(transition, modifier, animationSpec, contentKey, content) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void F(androidx.compose.animation.core.Transition transition, Modifier modifier,
            androidx.compose.animation.core.FiniteAnimationSpec animationSpec, kotlin.jvm.functions.Function1 contentKey,
            kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        androidx.compose.animation.CrossfadeKt.Crossfade(transition, modifier, animationSpec, contentKey, content, composer, changed, 0);
    }

    /** ShadowKt.shadow(modifier, elevation, shape, clip, ambientColor, spotColor) with a default mask */
    public static Modifier l0(Modifier modifier, float elevation, androidx.compose.ui.graphics.Shape shape,
            long ambientColor, long spotColor, int dflt) {
        return n1.N1Calls.shadow(modifier, elevation, shape, ambientColor, spotColor, dflt);
    }
}
