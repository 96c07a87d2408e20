// foundation.InsetsHolderCompanion.current = WindowInsetsHolder.current() in compiled form.
package foundation;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public final class InsetsHolderCompanion {
    private InsetsHolderCompanion() {}

    public static WindowInsetsHolder current(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
