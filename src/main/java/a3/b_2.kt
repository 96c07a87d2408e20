package a3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * a3.b_2(kind, first, second): slot contents that R8 merged into one class, called as
 * (scope, composer, changed). Kind 3 is the body of DeviceWizardRoute's error scaffold (the load
 * error text and a way back through the route's navigation action); kind 4 is the body of
 * DeviceWizardUi.StepHint (the hint image when the step has one, then the hint text when it is not
 * empty).
 */
class b_2(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if (kind == 3) {
            (loadError as (PaddingValues, () -> Any?, String, Composer, Int) -> Unit)(
                scope as PaddingValues, first as () -> Any?, (second as MutableState<*>).value as String? ?: "", composer, 0
            )
        } else {
            (stepHint as (String?, String, Composer, Int) -> Unit)(first as String?, second as String, composer, 0)
        }
    }
}

private val loadError: @Composable (PaddingValues, () -> Any?, String) -> Unit = ::LoadErrorContent

private val stepHint: @Composable (String?, String) -> Unit = ::StepHintContent

@Composable
private fun LoadErrorContent(padding: PaddingValues, onBack: () -> Any?, message: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = MaterialTheme.colorScheme.error)
        TextButton(onClick = { onBack() }) { Text("Назад") }
    }
}

@Composable
private fun StepHintContent(imageUrl: String?, hint: String) {
    if (imageUrl != null) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        if (hint.isNotEmpty()) Spacer(Modifier.height(8.dp))
    }
    if (hint.isNotEmpty()) {
        Text(hint, style = MaterialTheme.typography.bodySmall)
    }
}
