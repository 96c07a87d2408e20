package app.saving

// app.saving.SaveScope = SaverScope (the scope of a Saver's save; its `registry` member is in h-r8).
typealias SaveScope = androidx.compose.runtime.saveable.SaverScope
