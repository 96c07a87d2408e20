package app.focus

/**
 * A no-argument action handed on unchanged to a composable (the wizard's run/refresh actions,
 * the checkout suggestions); the composables take it as `() -> Any?`.
 */
typealias FocusNodeActionReference = () -> Any?
