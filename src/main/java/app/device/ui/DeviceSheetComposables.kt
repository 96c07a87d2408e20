package app.device.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The address sheet's field label (DeviceSheetLambda.ColumnLambda). */
object DeviceSheetComposables {
    val queryLabel: @Composable () -> Unit = { Text("Адрес") }
}
