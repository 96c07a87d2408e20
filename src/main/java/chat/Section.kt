package chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.chat.SectionCard

/**
 * A card section of the service screens with [padding] dp around its content (16 when defaults
 * bit 0 is set), in compiled form. Only the force bit of changed is handed on, because the card's
 * parameter slots differ from this one's.
 */
fun Section(padding: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
    SectionCard(
        null, PaddingValues((if (defaults and 1 != 0) 16f else padding).dp), content, composer,
        changed and 1, 1,
    )
