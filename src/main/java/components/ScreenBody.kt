package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.settings.ScreenLambda

// The app's themed body: material3's theme around the app's root (ScreenLambda's first variant,
// which draws AppEntry). Called in compiled form as ScreenBody(changed, composer).
private val screenBody: @Composable () -> Unit = {
    MaterialTheme {
        ScreenLambda.firstVariant.invoke(currentComposer, 0)
    }
}

@Suppress("UNCHECKED_CAST")
fun ScreenBody(changed: Int, composer: Composer) =
    (screenBody as (Composer, Int) -> Unit)(composer, changed)
