// t0.r1_2 = androidx.compose.material3.DatePickerDialog_androidKt (compiled form): a = DialogButtonsPadding (private there).
package t0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object r1_2 {
    @JvmField
    val a: PaddingValues = PaddingValues(bottom = 8.dp, end = 6.dp)
}
