package indicators;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Bridge: indicators.IndicatorDefaults = material3 PullToRefreshDefaults; Indicator(state, isRefreshing,
 * modifier, containerColor, color, threshold) in compiled form. The colours and the threshold take
 * their defaults, as the caller passes none of them.
 */
public final class IndicatorDefaults {
    private IndicatorDefaults() {}

    private static final MethodHandle INDICATOR;

    static {
        try {
            INDICATOR = MethodHandles.publicLookup().findVirtual(PullToRefreshDefaults.class, "Indicator-2poqoh4",
                MethodType.methodType(void.class, PullToRefreshState.class, boolean.class, Modifier.class, long.class,
                    long.class, float.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void Indicator(PullToRefreshState state, boolean isRefreshing, Modifier modifier, long containerColor,
                                 long color, float threshold, Composer composer, int changed) {
        try {
            INDICATOR.invoke(PullToRefreshDefaults.INSTANCE, state, isRefreshing, modifier, containerColor, color, threshold,
                composer, changed, 56);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
