// androidx.compose.animation.a_2 = AnimatedVisibilityKt (compiled form): d = Transition.AnimatedVisibility(visible, modifier, enter, exit, content).
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(androidx.compose.animation.core.Transition transition, kotlin.jvm.functions.Function1 visible,
            Modifier modifier, EnterTransition enter, ExitTransition exit, kotlin.jvm.functions.Function3 content,
            Composer composer, int changed) {
        AnimatedVisibilityKt.AnimatedVisibility(transition, visible, modifier, enter, exit, content, composer, changed, 0);
    }
}
