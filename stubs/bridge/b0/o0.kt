package b0

import androidx.compose.runtime.Composer

// b0.o0 = a merged content lambda of material3's menu item (kind 8 runs the item's text), named only by
// DeviceContentLambda kind 2: it runs the content it holds with the caller's flags.
class o0(private val content: (Composer, Int) -> Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) { content(composer, changed and 0xe) }
}
