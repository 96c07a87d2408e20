package popup

import androidx.compose.ui.window.DialogProperties

// popup.HostProperties = DialogProperties; HostProperties(mask) is its defaults constructor (the
// compiled form passes the mask of defaulted arguments; every use here defaults them all).
typealias HostProperties = DialogProperties

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun HostProperties(mask: Int): DialogProperties = DialogProperties()
