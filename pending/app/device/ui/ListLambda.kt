/*
 * Defers rendering of a captured list. invoke casts its first argument to Composer and picks a
 * list composable by mode: 0 for TdsHistoryList, 1 for AnalyticsList and any other value for
 * SettingsList. Each gets the same items and modifier.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garvabex.app.chat.AnalyticsList
import com.garvabex.app.chat.SettingsList
import kotlin.jvm.internal.Lambda
import runtime.updateChangedFlags

/**
 * List lambda, selected by [mode].
 */
class ListLambda(
    val changed: Int,
    val mode: Int,
    val modifier: Modifier,
    val items: List<Any>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        (second as Number).toInt()
        when (mode) {
            0 -> {
                // Every branch sets bit 0 of changed before updateChangedFlags, so changed 4
                // becomes 5.
                val flags = updateChangedFlags(changed or 0x1)
                TdsHistoryList(items, modifier, composer, flags)
            }
            1 -> {
                val flags = updateChangedFlags(changed or 0x1)
                AnalyticsList(items, modifier, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 0x1)
                SettingsList(items, modifier, composer, flags)
            }
        }
        return Unit
    }
}
