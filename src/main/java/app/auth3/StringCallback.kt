/*
 * String callback ignoring its input; DEFAULT and ALTERNATE differ only by variant.
 */
package app.auth3

class StringCallback(
    val variant: Int,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // intentionally empty
    }

    companion object {
        val DEFAULT = StringCallback(0)
        val ALTERNATE = StringCallback(1)
    }
}
