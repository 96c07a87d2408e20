package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** androidx.compose.material3.a_2.a = Checkbox(checked, onCheckedChange, modifier, enabled, colors) in compiled form; a null takes the default. */
public final class a_2 {
    private a_2() {}

    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, CheckboxColors colors,
                         Composer composer, int changed, int dflt) {
        int defaults = 0b100000 | (modifier == null ? 0b100 : 0) | (colors == null ? 0b10000 : 0);
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, defaults);
    }
}
