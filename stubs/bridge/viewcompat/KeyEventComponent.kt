package viewcompat

// viewcompat.KeyEventComponent = KeyEventDispatcher.Component (superDispatchKeyEvent)
typealias KeyEventComponent = androidx.core.view.KeyEventDispatcher.Component
