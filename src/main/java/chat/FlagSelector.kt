/*
 * Maps an index to a Boolean: 0 is always true, 1 and 2 give the first two flags, and every other
 * value gives the third.
 */
package chat

class FlagSelector(
    @JvmField val firstFlag: Boolean,
    @JvmField val secondFlag: Boolean,
    @JvmField val thirdFlag: Boolean
) : Function1<Int, Boolean> {

    override fun invoke(it: Int): Boolean {
        when (it) {
            0 -> return true
            1 -> return firstFlag
            2 -> return secondFlag
            else -> return thirdFlag
        }
    }
}
