package app.device

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import kotlin.jvm.internal.Lambda

/**
 * A titled section of a lazy list in compiled form (item scope, composer, changed): the title, then
 * its rows. Kind 15 hands a tapped row to [target] (SectionCallbacks), kind 21 navigates
 * [target] (a NavController) to the row, a route.
 */
class SectionLambda(
    @JvmField val title: String,
    @JvmField val rows: List<*>,
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (section as (SectionLambda, Composer, Int) -> Unit)(this, composer as Composer, 0)
        return Unit
    }
}

private val section: @Composable (SectionLambda) -> Unit = ::Section

@Composable
private fun Section(content: SectionLambda) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(content.title, style = MaterialTheme.typography.titleSmall)
        for (row in content.rows) {
            val onClick = {
                when (content.kind) {
                    15 -> (content.target as SectionCallbacks).onRow(row)
                    else -> (content.target as NavController).navigate(row.toString())
                }
            }
            Text(row.toString(), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp))
        }
    }
}
