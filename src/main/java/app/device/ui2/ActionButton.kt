package app.device.ui2

import androidx.compose.runtime.Composer

/** The shared pill button (app.ui.components.ActionButton) in compiled form. */
fun ActionButton(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    app.ui.components.ActionButton(label, selected, onClick, composer, changed)
