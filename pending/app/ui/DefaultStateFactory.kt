/*
 * Returns a new PaddingEntry on every call; Default is a shared zero-arity instance.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class DefaultStateFactory(arity: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return PaddingEntry()
    }

    companion object {
        @JvmField
        val Default = DefaultStateFactory(0)
    }
}
