package handlers

// handlers.LinkOpener = androidx.compose.ui.platform.UriHandler (openUrl = openUri).
typealias LinkOpener = androidx.compose.ui.platform.UriHandler
