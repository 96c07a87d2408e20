package app.runtime

// app.runtime.UiComposerImpl = the composer implementation; its members are on the public Composer
// interface (skipping is read as getSkipping(), see the h-r member template).
typealias UiComposerImpl = androidx.compose.runtime.Composer
