package x;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** x.l_2 = ContextMenuUi_androidKt in compiled form (defaults none). */
public final class l_2 {
    private l_2() {}

    /** ContextMenuColumn(colors, modifier, content) */
    public static void a(ContextMenuColors colors, Modifier modifier, Function3 content, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuColumn(colors, modifier, content, composer, changed, 0);
    }

    /** ContextMenuPopup(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock) */
    public static void c(PopupPositionProvider provider, Function0 onDismiss, Modifier modifier, Function1 builder,
                         Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuPopup(provider, onDismiss, modifier, builder, composer, changed, 0);
    }

    /** ContextMenuPopup(popupPositionProvider, onDismiss, modifier, colors, contextMenuBuilderBlock) */
    public static void d(PopupPositionProvider provider, Function0 onDismiss, Modifier modifier, ContextMenuColors colors,
                         Function1 builder, Composer composer, int changed) {
        ContextMenuUi_androidKt.ContextMenuPopup(provider, onDismiss, modifier, colors, builder, composer, changed, 0);
    }
}
