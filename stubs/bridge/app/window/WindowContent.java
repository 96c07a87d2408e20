package app.window;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

/** The compiled Content(composer, changed) of Compose's dialog and popup views (a composable; Kotlin cannot call it here). */
public final class WindowContent {
    private WindowContent() {}

    public static void content(AbstractComposeView view, int changed, Composer composer) {
        view.Content(composer, changed);
    }
}
