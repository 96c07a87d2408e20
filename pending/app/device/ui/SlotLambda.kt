/*
 * Defers a slot-style composable. Each public constructor fixes mode to 0, 1 or 2, and invoke uses
 * it to call DeviceCardContent, Slot or Canvas with the captured modifier and slotContent. The
 * three constructors differ only in parameter order and in the mode they fix.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import material.Slot
import runtime.updateChangedFlags
import uikit.Canvas

/**
 * Slot lambda, selected by [mode].
 */
class SlotLambda private constructor(
    val mode: Int,
    val modifier: Modifier,
    val index: Int,
    val slotContent: (Any?) -> Unit,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Selects mode 0, so invoke renders DeviceCardContent with index and fixed changed flags.
     */
    constructor(index: Int, slotContent: (Any?) -> Unit, modifier: Modifier, defaults: Int) :
        this(0, modifier, index, slotContent)

    constructor(modifier: Modifier, index: Int, slotContent: (Any?) -> Unit, defaults: Int) :
        this(1, modifier, index, slotContent)

    constructor(modifier: Modifier, slotContent: (Any?) -> Unit, index: Int) :
        this(2, modifier, index, slotContent)

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        (second as Number).toInt()
        when (mode) {
            0 -> {
                val flags = updateChangedFlags(433)
                DeviceCardContent(index, flags, modifier, composer, slotContent)
            }
            1 -> {
                val flags = updateChangedFlags(7)
                Slot(index, flags, modifier, composer, slotContent)
            }
            else -> {
                // In mode 2 the index value supplies the changed bits, with bit 0 set, so index 8
                // reaches updateChangedFlags as 9. The third constructor stores its last argument
                // there.
                val flags = updateChangedFlags(index or 0x1)
                Canvas(modifier, slotContent, composer, flags)
            }
        }
        return Unit
    }
}
