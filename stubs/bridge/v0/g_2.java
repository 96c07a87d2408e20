package v0;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * v0.g_2.a = material3 PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment,
 * indicator, content) in compiled form, without the default mask: R8 folded it into the call, and a
 * null modifier, state, alignment or indicator stands for its default.
 */
public final class g_2 {
    private g_2() {}

    public static void a(boolean isRefreshing, Object onRefresh, Modifier modifier, PullToRefreshState state,
                         Alignment alignment, Object indicator, Object content, Composer composer, int changed) {
        int dflt = 0;
        if (modifier == null) dflt |= 1 << 2;
        if (state == null) dflt |= 1 << 3;
        if (alignment == null) dflt |= 1 << 4;
        if (indicator == null) dflt |= 1 << 5;
        PullToRefreshKt.PullToRefreshBox(isRefreshing, (Function0) onRefresh, modifier, state, alignment,
                (Function3) indicator, (Function3) content, composer, changed, dflt);
    }
}
