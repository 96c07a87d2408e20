// Members of compose-runtime's change list Operations under the names ComposeEffects calls.
// Its argument arrays and masks are private, so they are reached by reflection.
package app.flowx.ui

import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.Operations

private fun opsField(name: String) = Operations::class.java.getDeclaredField(name).apply { isAccessible = true }

// c = intArgs, d = intArgsSize, e = objectArgs, f = objectArgsSize, g = pushedIntMask, h = pushedObjectMask
internal val Operations.c: IntArray get() = opsField("intArgs").get(this) as IntArray
internal val Operations.d: Int get() = opsField("intArgsSize").getInt(this)
@Suppress("UNCHECKED_CAST")
internal val Operations.e: Array<Any?> get() = opsField("objectArgs").get(this) as Array<Any?>
internal val Operations.f: Int get() = opsField("objectArgsSize").getInt(this)
internal var Operations.g: Int
    get() = opsField("pushedIntMask").getInt(this)
    set(value) { opsField("pushedIntMask").setInt(this, value) }
internal var Operations.h: Int
    get() = opsField("pushedObjectMask").getInt(this)
    set(value) { opsField("pushedObjectMask").setInt(this, value) }

// q() = peekOperation, the operation whose arguments are being pushed
internal fun Operations.q(): Operation =
    Operations::class.java.getDeclaredMethod("peekOperation").apply { isAccessible = true }.invoke(this) as Operation

// Operation: a = ints, b = objects, b(i) = intParamName, c(i) = objectParamName
internal val Operation.a: Int get() = ints
internal val Operation.b: Int get() = objects
internal fun Operation.b(index: Int): String = intParamName(Operation.IntParameter(index))
internal fun Operation.c(index: Int): String = objectParamName(Operation.ObjectParameter<Any?>(index))
