// n0.e0_2: R8-merged statics: material icons, border and Offset(x, y).
package n0;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class e0_2 {
    private e0_2() {}

    /** icon cache slot (filled by the caller) */
    public static ImageVector p;

    /** filled/FilterAlt */
    public static ImageVector t() { return androidx.compose.material.icons.filled.FilterAltKt.getFilterAlt(Icons.Filled.INSTANCE); }
    /** automirrored/filled/Chat */
    public static ImageVector q() { return androidx.compose.material.icons.automirrored.filled.ChatKt.getChat(Icons.AutoMirrored.Filled.INSTANCE); }
    /** filled/Image */
    public static ImageVector v() { return androidx.compose.material.icons.filled.ImageKt.getImage(Icons.Filled.INSTANCE); }

    /** the lifecycle observer effect (LifecycleObserverEffect.kt) in compiled form */
    public static void b(androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1<Object, kotlin.Unit> handler,
                         kotlin.jvm.functions.Function0<kotlin.Unit> action, androidx.compose.runtime.Composer composer, int changed) {
        LifecycleObserverEffects.call(owner, handler, action, composer, changed);
    }

    /** BorderKt.border(modifier, width, color, shape) */
    public static androidx.compose.ui.Modifier g(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return modifiers.Borders.border(modifier, width, color, shape);
    }

    /** OffsetKt.Offset(x, y), packed */
    public static long d(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }
}
