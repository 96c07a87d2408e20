package app.device.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The device detail list's items that take no values (DeviceScreenLazyContent): the valve's and
 * the filter's spacing after their cards, and the placeholder card of any other device type.
 */
object DateTimeUtils {
    @JvmField val valveFirstStaticItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(4.dp)) }
    @JvmField val valveSecondStaticItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(4.dp)) }
    @JvmField val filterStaticItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }
    @JvmField val fallbackItem: @Composable LazyItemScope.() -> Unit = { Placeholder() }
}
