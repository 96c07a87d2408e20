package app.flowx.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth3.NameFieldStore
import app.device.ui2.GradientBackground

// NameFieldStore: d = uiState
internal val NameFieldStore.d get() = uiState

private val gradientBackground: @Composable (Modifier?, @Composable () -> Unit) -> Unit = ::GradientBackground

// zb.b_2.i(modifier, content, composer, changed) = the wizard's GradientBackground in compiled form
@Suppress("UNCHECKED_CAST")
internal fun zb.b_2.i(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    (gradientBackground as (Modifier?, Any, Composer, Int) -> Unit)(modifier, content, composer, changed)
