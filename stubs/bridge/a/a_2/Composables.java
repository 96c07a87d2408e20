package a.a_2;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The compiled composables behind a.a_2's statics, called directly with their flags. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class Composables {
    private Composables() {}

    static void lazyVerticalGrid(GridCells columns, Modifier modifier, Object state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Object flingBehavior,
            boolean userScrollEnabled, Object content, Composer composer, int changed, int dflt) {
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, (LazyGridState) state, contentPadding, false, verticalArrangement,
            horizontalArrangement, (FlingBehavior) flingBehavior, userScrollEnabled, (Function1) content, composer, changed,
            dflt | 16);
    }

    static void lazyLayout(Function0 itemProvider, Modifier modifier, Object prefetchState,
            Function2 measurePolicy, Composer composer, int changed) {
        LazyLayoutKt.LazyLayout(itemProvider, modifier, (LazyLayoutPrefetchState) prefetchState, measurePolicy, composer, changed, 0);
    }

    static State<Boolean> collectIsFocusedAsState(InteractionSource interactionSource, Composer composer, int changed) {
        return FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, changed);
    }
}
