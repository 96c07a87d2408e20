package app.device.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A menu item's or field's label: [text] as the slot draws it ([style] as its callers number it). */
fun LabelText(text: String, style: Int): @Composable () -> Unit = { Text(text) }
