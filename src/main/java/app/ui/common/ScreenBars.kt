package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.AppTopBar

/** Top bars that the compiled-form screens call as (arguments, composer, changed[, default]). */
object ScreenBars {
    /**
     * A titled top bar with the back arrow (AppTopBar). Bits of [default] mark the arguments left
     * at their defaults: 4 actions (none), 16 showBack (true), 32 modifier.
     */
    @JvmStatic
    fun TitleBar(
        title: String,
        onBack: Function0<*>,
        actions: Any?,
        centered: Boolean,
        showBack: Boolean,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val slot = if (default and 4 != 0) null else actions as (@Composable RowScope.() -> Unit)?
        val back = default and 16 != 0 || showBack
        // A composable lambda refuses a FunctionN cast; it is called through ComposableLambda.
        (titleBar as androidx.compose.runtime.internal.ComposableLambda).invoke(title, onBack as () -> Unit, slot, back, composer, 0)
    }

    /** An icon button that shows [content] and runs [onClick] (the navigation slot of a top bar). */
    @JvmStatic
    fun ActionBar(onClick: Function0<*>, modifier: Modifier?, content: Any?, composer: Composer, changed: Int) {
        (actionBar as androidx.compose.runtime.internal.ComposableLambda).invoke(onClick, modifier ?: Modifier, content, composer, 0)
    }
}

private val titleBar: @Composable (String, () -> Unit, (@Composable RowScope.() -> Unit)?, Boolean) -> Unit =
    { title, onBack, actions, back ->
        if (back) {
            AppTopBar(title, onBack, actions)
        } else {
            TopAppBar(
                title = { Text(title, fontWeight = FontWeight.SemiBold) },
                actions = { actions?.invoke(this) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = theme.CardBackground),
            )
        }
    }

private val actionBar: @Composable (() -> Unit, Modifier, @Composable () -> Unit) -> Unit =
    { onClick, modifier, content -> IconButton(onClick = onClick, modifier = modifier) { content() } }

/** The back arrow of the orders header (ScreenBars.ActionBar's content). */
object BarContents {
    @JvmField val actionContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }
}

/** Text button bodies of the marketplace dialogs: confirm and cancel. */
object CommonContents {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("OK") }

    @JvmField val secondButtonContent: @Composable RowScope.() -> Unit = { Text("Отмена") }
}

/** The text button body of a list's error state: retry. */
object CommonListContents {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Повторить") }
}
