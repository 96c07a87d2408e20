/*
 * Every kind, including values outside 0–7, returns at once without effect.
 */
package app.checkout

/**
 * No-op `() -> Unit` callbacks, one shared instance per kind.
 */
internal class UnitLambda(private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            else -> Unit
        }
    }

    /**
     * Eight preallocated instances for kinds 0 through 7 can be reused instead of creating one per
     * use.
     */
    companion object {
        val KIND_0 = UnitLambda(0)
        val KIND_1 = UnitLambda(1)
        val KIND_2 = UnitLambda(2)
        val KIND_3 = UnitLambda(3)
        val KIND_4 = UnitLambda(4)
        val KIND_5 = UnitLambda(5)
        val KIND_6 = UnitLambda(6)
        val KIND_7 = UnitLambda(7)
    }
}
