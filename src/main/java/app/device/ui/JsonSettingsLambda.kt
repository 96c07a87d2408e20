/*
 * Shared lambda instances are chosen by kind. Kinds 0 and 1 only cast their argument to String.
 * Any other kind sets c and d to true and b to false on a JsonBuilder.
 */
package app.device.ui

import kotlinx.serialization.json.JsonBuilder

class JsonSettingsLambda(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> p1 as String
            1 -> p1 as String
            else -> with(p1 as JsonBuilder) {
                c = true
                d = true
                b = false
            }
        }
        return Unit
    }

    companion object {
        @JvmField val VARIANT_0 = JsonSettingsLambda(0)
        @JvmField val VARIANT_1 = JsonSettingsLambda(1)
        @JvmField val VARIANT_2 = JsonSettingsLambda(2)
    }
}
