/*
 * Both values of kind run the same check, so the predicate is a single containsKey test on
 * owner.m.
 */
package app.screens

// True for destinations whose id is not yet a key in the owner's map.
class DestinationFilter(
    val owner: y_2,
    val kind: Int,
) : (k0_2) -> Boolean {
    override fun invoke(destination: k0_2): Boolean {
        return when (kind) {
            0 -> !owner.m.containsKey(destination.f)
            else -> !owner.m.containsKey(destination.f)
        }
    }
}
