/*
 * Opens one of two fixed legal pages through a UriHandler when invoked.
 */
package app.auth3

import androidx.compose.ui.platform.UriHandler

/**
 * Открывает правовую ссылку (условия или политика) через LinkOpener.
 */
class LegalLinkAction(
    private val linkOpener: UriHandler,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // kind 0 opens the terms page; any other value opens the privacy page.
        when (kind) {
            0 -> linkOpener.openUrl("https://legal.example/terms")
            else -> linkOpener.openUrl("https://legal.example/privacy")
        }
    }
}
