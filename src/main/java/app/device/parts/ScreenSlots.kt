package app.device.parts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The icon button body of a device list's top bar: refresh. */
object ListContents {
    @JvmField val buttonContent: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Обновить") }
}

/** The detail screen's top bar: its title, the back arrow and the close button. */
object DetailContents {
    @JvmField val titleContent: @Composable () -> Unit = { Text("Подробнее") }

    @JvmField val navigationContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }

    @JvmField val buttonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
}

/** The options menu: its text button body and its icon. */
object OptionContents {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Закрыть") }

    @JvmField val iconContent: @Composable () -> Unit = { Icon(Icons.Filled.MoreVert, contentDescription = "Ещё") }
}
