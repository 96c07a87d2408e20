package app.chat

import androidx.compose.ui.platform.UriHandler

/** Click on a document row: opens url through uriHandler. The scope argument is the row's receiver, unused. */
class ClickHandler(
    @Suppress("UNUSED_PARAMETER") scope: Any?,
    private val uriHandler: UriHandler,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri(url)
    }
}
