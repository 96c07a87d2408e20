package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.LayoutDirection;

/** The compiled form of Modifier.lazyLayoutBeyondBoundsModifier (a composable), not reversed, for ag.a_2.I. */
public final class BeyondBoundsBridge {
    private BeyondBoundsBridge() {}

    public static Modifier modifier(Modifier modifier, LazyLayoutBeyondBoundsState state, LazyLayoutBeyondBoundsInfo beyondBoundsInfo,
            LayoutDirection layoutDirection, Orientation orientation, boolean enabled, Composer composer) {
        return LazyLayoutBeyondBoundsModifierLocalKt.lazyLayoutBeyondBoundsModifier(modifier, state, beyondBoundsInfo, false,
            layoutDirection, orientation, enabled, composer, 0);
    }
}
