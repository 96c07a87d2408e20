package t0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function3;

/**
 * t0.x7.d = material3 SliderImpl(modifier, state, enabled, interactionSource, thumb, track), the slider's
 * private body, reached through its public synthetic accessor.
 */
public final class x7 {
    private x7() {}

    private static final MethodHandle SLIDER_IMPL;

    static {
        try {
            SLIDER_IMPL = MethodHandles.publicLookup().findStatic(
                    Class.forName("androidx.compose.material3.SliderKt"), "access$SliderImpl",
                    MethodType.methodType(void.class, Modifier.class, SliderState.class, boolean.class,
                            MutableInteractionSource.class, Function3.class, Function3.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void d(Modifier modifier, SliderState state, boolean enabled, MutableInteractionSource interactionSource,
            Function3 thumb, Function3 track, Composer composer, int changed) {
        try {
            SLIDER_IMPL.invoke(modifier, state, enabled, interactionSource, thumb, track, composer, changed);
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
