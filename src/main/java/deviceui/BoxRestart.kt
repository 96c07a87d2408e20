package deviceui

/**
 * Restart block of ComposeHelpers.BoxContent under the name ComposeHelpers builds it by: the first
 * commit's ContentLambda3 (kind 1 runs BoxContent again with the stored arguments, forced).
 */
typealias BoxRestart = app.device.ui.ContentLambda3
