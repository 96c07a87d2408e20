package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compiled foundation-layout methods whose Kotlin form is @Composable (Java calls them directly). */
public final class CompiledLayoutCalls {
    private CompiledLayoutCalls() {}

    public static void box(Modifier modifier, Composer composer, int changed) { BoxKt.Box(modifier, composer, changed); }
}
