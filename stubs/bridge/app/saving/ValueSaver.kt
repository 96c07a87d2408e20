package app.saving

// app.saving.ValueSaver = Saver (its `save(scope, value)` member is in h-r8).
typealias ValueSaver = androidx.compose.runtime.saveable.Saver<Any?, Any>
