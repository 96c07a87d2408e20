package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val backIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
private val closeLabel: @Composable RowScope.() -> Unit = { Text("Закрыть") }

/** The salt history header's slots: the back icon and the text button's label. */
object SaltHistorySlots {
    @JvmField val icon: @Composable () -> Unit = backIcon
    @JvmField val action: @Composable RowScope.() -> Unit = closeLabel
}

/** The TDS history header's slots. */
object TdsHistorySlots {
    @JvmField val icon: @Composable () -> Unit = backIcon
    @JvmField val action: @Composable RowScope.() -> Unit = closeLabel
}

/** The usage history header's slots. */
object UsageHistorySlots {
    @JvmField val icon: @Composable () -> Unit = backIcon
    @JvmField val action: @Composable RowScope.() -> Unit = closeLabel
}

/** The title slot of the transparent top bar whose action is a header action. */
object ScreenSlots {
    @JvmField val title: @Composable () -> Unit = { Text("История") }
}
