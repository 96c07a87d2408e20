// j2.w1_2 = androidx.compose.ui.platform.CompositionLocalsKt: f = LocalDensity, q = LocalViewConfiguration, a = ProvideCommonCompositionLocals.
package j2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class w1_2 {
    private w1_2() {}

    public static final ProvidableCompositionLocal<androidx.compose.ui.unit.Density> f = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> q = CompositionLocalsKt.getLocalViewConfiguration();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(androidx.compose.ui.node.Owner owner, androidx.compose.ui.platform.UriHandler uriHandler,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        CompositionLocalsKt.ProvideCommonCompositionLocals(owner, uriHandler, content, composer, changed);
    }
}
