package app.device.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

// Bridge: the device list hands LazyListScope.item a compiled-form composable lambda (f1.a_2);
// it is the item content, typed as the library takes it (unchecked cast, no arity check).
internal fun LazyListScope.item(key: Any?, contentType: Any?, content: f1.a_2) =
    item(key, contentType, asItemContent(content))

@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedContent(content: Any): T = content as T

private fun asItemContent(content: f1.a_2): @Composable LazyItemScope.() -> Unit = uncheckedContent(content)
