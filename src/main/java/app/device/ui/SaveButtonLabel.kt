/*
 * Row content for a save button: it skips when composition allows, otherwise it shows a text
 * chosen by variant and the profile form's saving flag.
 */
package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class SaveButtonLabel(
    private val profileState: ProfileFormState,
    private val variant: Int,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Variants 0 and 1 differ only in the ellipsis character; any other variant shows a
        // different idle label.
        val label = when (variant) {
            0 -> if (profileState.saving) "Сохранение…" else "Сохранить профиль"
            1 -> if (profileState.saving) "Сохранение..." else "Сохранить профиль"
            else -> if (profileState.saving) "Сохранение…" else "Далее"
        }
        t0.q9_2.b(label, null,
            0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, p2,
            0, 0, 131070,
        )
    }
}
