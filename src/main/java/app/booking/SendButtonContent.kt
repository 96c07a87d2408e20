package app.booking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The settings form's save button label (HeaderContent): a progress ring while [sending]. */
class SendButtonContent(private val kind: Int, private val sending: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (sending.value) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Сохранить")
    }
}
