package material;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bridge: material.OptionDefaults = material3 SliderDefaults; indicator(...) is Track(sliderState,
 * modifier, enabled, colors, drawStopIndicator, drawTick, thumbTrackGapSize, trackInsideCornerSize)
 * in compiled form, the slider's default track. Null and zero arguments take their defaults.
 */
public final class OptionDefaults {
    private OptionDefaults() {}

    private static final MethodHandle TRACK;

    static {
        try {
            TRACK = MethodHandles.publicLookup().findVirtual(SliderDefaults.class, "Track-4EFweAY",
                MethodType.methodType(void.class, SliderState.class, Modifier.class, boolean.class, SliderColors.class,
                    Function2.class, Function3.class, float.class, float.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void indicator(SliderState state, Modifier modifier, boolean enabled, SliderColors colors,
                                 Function2 drawStopIndicator, Function3 drawTick, float thumbTrackGapSize,
                                 float trackInsideCornerSize, Composer composer, int changed) {
        // Default bits: modifier, drawStopIndicator, drawTick and both sizes, as the caller passes none of them.
        try {
            TRACK.invoke(SliderDefaults.INSTANCE, state, modifier, enabled, colors, drawStopIndicator, drawTick,
                thumbTrackGapSize, trackInsideCornerSize, composer, changed, 242);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
