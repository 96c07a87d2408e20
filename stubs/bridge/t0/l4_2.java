package t0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * t0.l4_2 = material3 MenuKt: d = DropdownMenuVerticalPadding (dp value), b = DropdownMenuItemContent
 * with the leading/trailing icons and the interaction source removed (null). The caller's $changed
 * has the removed parameters' slots, so only its force bit (bit 0) is handed on.
 */
public final class l4_2 {
    private l4_2() {}

    public static final float d = MenuKt.getDropdownMenuVerticalPadding();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function2 text, Function0 onClick,
            Modifier modifier, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, Composer composer, int changed) {
        MenuKt.DropdownMenuItemContent(text, onClick, modifier, null, null, enabled, colors, contentPadding, null, composer, changed & 1);
    }
}
