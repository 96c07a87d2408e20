/*
 * Appends one character to a numeric text through AppScreens.appendDecimalChunk, "0" for kind 0
 * and "." for any other kind, passing fromEnd through unchanged. The new text is reported to
 * onResult only if it fits within maxLength.
 */
package app.device.ui

import app.ui.screens.AppScreens
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class NumericInputUpdater(
    val value: String,
    val fromEnd: Boolean,
    val maxLength: Int,
    val onResult: Function1<String, Unit>,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val current = value
                val useFromEnd = fromEnd
                val updated = AppScreens.appendDecimalChunk(current, "0", useFromEnd)
                // The limit is checked on the result and equal length is accepted: with maxLength
                // 5, a result of length 5 is passed on, while length 6 is dropped and onResult is
                // never called.
                if (updated.length <= maxLength) {
                    onResult.invoke(updated)
                }
            }
            else -> {
                val current = value
                val useFromEnd = fromEnd
                val updated = AppScreens.appendDecimalChunk(current, ".", useFromEnd)
                if (updated.length <= maxLength) {
                    onResult.invoke(updated)
                }
            }
        }
    }
}
