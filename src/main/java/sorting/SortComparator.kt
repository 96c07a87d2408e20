package sorting

import com.garvabex.app.data.device.TdsGuideBandDto

/**
 * Orderings of the device screens' lists; [kind] picks one. Kind 5: TDS guide bands by their upper
 * bound, lowest first, so the open-ended top band comes last.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        5 -> (a as TdsGuideBandDto).maxPpm.compareTo((b as TdsGuideBandDto).maxPpm)
        else -> throw IllegalArgumentException("No ordering of kind $kind")
    }
}
