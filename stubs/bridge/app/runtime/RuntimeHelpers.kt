package app.runtime

import androidx.compose.runtime.Composer

// app.runtime.RuntimeHelpers = Updater.set (applyUpdate), updateChangedFlags and the runtime's error helper.
object RuntimeHelpers {
    @JvmStatic fun applyUpdate(value: Any?, composer: Composer, setter: Function2<*, *, *>) = x0.d_2.W(value, composer, setter)
    @JvmStatic fun changedFlags(flags: Int): Int = x0.d_2.a0(flags)
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
