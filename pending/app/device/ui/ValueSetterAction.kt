/*
 * Runs one of four jobs chosen by mode over three untyped captured slots, casting each slot to the
 * type that job needs only at call time, not at construction. The Int slot serves as length limit,
 * passed value, scroll value or array size depending on the mode.
 */
package app.device.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.common.setScrollValue
import kotlinx.serialization.internal.EnumDescriptor
import metadata.g_2
import metadata.j

class ValueSetterAction(
    private val valueHolder: Any,
    private val maxLength: Int,
    private val callback: Any,
    private val mode: Int,
) : () -> Any {

    constructor(maxLength: Int, text: String, callback: (String) -> Unit) : this(text, maxLength, callback, 0)

    constructor(maxLength: Int, state: MutableState<Boolean>, callback: (Int) -> Unit) : this(state, maxLength, callback, 1)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val text = valueHolder as String
                // Empty text is ignored; otherwise the result of gg.i_2.w0(1, text) reaches the
                // callback only if its length is at most maxLength.
                if (text.isNotEmpty()) {
                    val value = gg.i_2.w0(1, text)
                    if (value.length <= maxLength) {
                        (callback as (String) -> Unit)(value)
                    }
                }
            }

            1 -> {
                (callback as (Int) -> Unit)(maxLength)
                (valueHolder as MutableState<Boolean>).value = false
            }

            2 -> {
                setScrollValue(valueHolder as MutableIntState, maxLength)
                (callback as MutableState<Any?>).value = null
            }

            else -> {
                // One descriptor per entry, named "<base>.<entry>"
                val count = maxLength
                // The filled array is returned in place of Unit; indexing e[i] requires count to
                // be no larger than the size of e.
                return arrayOfNulls<g_2>(count).let { result ->
                    for (i in 0 until count) {
                        result[i] = n2.d_2.d(
                            (valueHolder as String) + "." + (callback as EnumDescriptor).e[i],
                            j.t,
                            arrayOf()
                        )
                    }
                    result
                }
            }
        }

        return Unit
    }
}
