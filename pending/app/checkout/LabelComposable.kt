/*
 * Holds text, tag and delayMillis and passes them unchanged to titleWithSubtitle.
 */
package app.checkout

class LabelComposable(
    private val text: String,
    private val tag: String,
    private val delayMillis: Long,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        titleWithSubtitle(text, tag, delayMillis)
    }
}
