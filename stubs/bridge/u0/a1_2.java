// u0.a1_2.b = material3's internal ProvideContentColorTextStyle(contentColor, textStyle, content) in compiled form.
package u0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;

public final class a1_2 {
    private a1_2() {}

    public static void b(long contentColor, TextStyle textStyle, Function2 content, Composer composer, int changed) {
        n1.a_2.g(contentColor, textStyle, content, composer, changed);
    }
}
