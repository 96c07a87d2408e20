package c6;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * c6.f_2 = statics R8 merged: i0 = listOf(element), g = LazyColumn, h = LazyRow (both with reverseLayout
 * removed by R8, default bit 3 always set; the other bits are the caller's).
 */
public final class f_2 {
    private f_2() {}

    public static <T> List<T> i0(T element) {
        return Collections.singletonList(element);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object content, Composer composer, int changed, int dflt) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment, flingBehavior,
            userScrollEnabled, (Function1) content, composer, changed, dflt | 8);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void h(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object content, Composer composer, int changed, int dflt) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment, flingBehavior,
            userScrollEnabled, (Function1) content, composer, changed, dflt | 8);
    }

    /** IntSizeKt.toSize(intSize): packed int width/height to packed float width/height */
    public static long v0(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
