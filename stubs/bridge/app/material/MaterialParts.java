package app.material;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * app.material.MaterialParts = material3 composables in compiled form: iconButton = IconButton (interactionSource removed),
 * textButton = TextButton (elevation, border, interactionSource removed), snackbar = SnackbarHost(hostState, modifier,
 * snackbar). Flags pass unchanged (real parameter layout).
 */
public final class MaterialParts {
    private MaterialParts() {}

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, Object content,
                                  Composer composer, int changed, int dflt) {
        t0.n4_2.h(onClick, modifier, enabled, colors, content, composer, changed, dflt);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                                  PaddingValues contentPadding, Object content, Composer composer, int changed, int dflt) {
        t0.n4_2.l(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, changed, dflt);
    }

    public static void snackbar(SnackbarHostState hostState, Modifier modifier, Function3 snackbar, Composer composer, int changed, int dflt) {
        SnackbarHostKt.SnackbarHost(hostState, modifier, snackbar, composer, changed, dflt);
    }
}
