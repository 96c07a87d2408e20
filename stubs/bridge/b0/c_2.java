package b0;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * b0.c_2: a = BoxWithConstraints(modifier, contentAlignment, content) (R8 removed
 * propagateMinConstraints, so its default bit is always set; a null means "default"), b = Spacer.
 */
public final class c_2 {
    private c_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(Modifier modifier, Alignment alignment, Object content, Composer composer, int changed) {
        int dflt = (modifier == null ? 1 : 0) | (alignment == null ? 2 : 0) | 4;
        BoxWithConstraintsKt.BoxWithConstraints(modifier, alignment, false, (Function3) content, composer, changed, dflt);
    }

    public static void b(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
