package runtime

// Compose runtime state types under invented names, as app.http.UiAction reads them:
// Buffer (.intValue) is the int state, ComposeState/SupportLayoutState (.value) are read-only states.
typealias Buffer = androidx.compose.runtime.MutableIntState
