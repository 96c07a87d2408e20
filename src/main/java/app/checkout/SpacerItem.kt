package app.checkout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val spacerItem: @Composable (Float) -> Unit = { height -> Spacer(Modifier.height(height.dp)) }

/** The catalog list's first row in compiled form: an empty gap of the given height in dp. */
class SpacerItem(private val height: Float) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (spacerItem as ComposableLambda).invoke(height, composer, 0)
    }
}
