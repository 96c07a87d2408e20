package app.runtime

// app.runtime.UiComposer = the Compose runtime's Composer, as compiled-form code names it.
typealias UiComposer = androidx.compose.runtime.Composer
