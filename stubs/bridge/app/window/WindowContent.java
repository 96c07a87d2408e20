package app.window;

import androidx.compose.runtime.Composer;

/** The compiled Content(composer, changed) of Compose's dialog and popup views (composables; Kotlin cannot call them here). */
public final class WindowContent {
    private WindowContent() {}

    public static void dialog(androidx.compose.ui.window.DialogLayout layout, int changed, Composer composer) {
        layout.Content(composer, changed);
    }

    public static void popup(androidx.compose.ui.window.PopupLayout layout, int changed, Composer composer) {
        layout.Content(composer, changed);
    }
}
