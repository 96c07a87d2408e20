/*
 * Serves many small list and layout callbacks through one class: the variant fixed at construction
 * picks the branch that invoke runs, and every branch reads the same elements list. Index branches
 * treat the argument as a position in elements and either build a prefixed string key or return
 * null. State branches copy a MarketplaceUiState with elements as its items or results. Placement
 * branches walk elements as Placeables inside the given placement scope.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import app.checkout.MarketplaceUiState
import app.data.dto.ServiceEngineerDto as ListEntry
import androidx.compose.ui.layout.Placeable

/** Item keys, content types, state updates and placement over [elements], chosen by [variant]. */
class DeviceListCallbacks(
    private val elements: ArrayList<Any?>,
    private val variant: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // p1 may be any Number and is truncated to Int. If the device at that index has id
                // 42, the key is "filter_42". Because variants 0, 2, 4 and 6 use different
                // prefixes, their keys differ even for equal ids.
                val device = elements[(p1 as Number).toInt()] as DeviceDto
                "filter_" + device.id
            }
            1 -> {
                // The element is fetched only for its bounds check: an index outside elements
                // throws, and every valid index yields null. Variants 3, 5, 7, 18, 20 and 22
                // repeat this.
                elements[(p1 as Number).toInt()]
                null
            }
            2 -> {
                val device = elements[(p1 as Number).toInt()] as DeviceDto
                "other_" + device.id
            }
            3 -> {
                elements[(p1 as Number).toInt()]
                null
            }
            4 -> {
                val device = elements[(p1 as Number).toInt()] as DeviceDto
                "valve_" + device.id
            }
            5 -> {
                elements[(p1 as Number).toInt()]
                null
            }
            6 -> {
                val device = elements[(p1 as Number).toInt()] as DeviceDto
                "oxidizer_" + device.id
            }
            7 -> {
                elements[(p1 as Number).toInt()]
                null
            }
            // Variants 8 and 10 to 13 all replace items with elements. Only variant 9 replaces
            // results instead.
            8 -> {
                (p1 as MarketplaceUiState).copy(items = elements)
            }
            9 -> {
                (p1 as MarketplaceUiState).copy(results = elements)
            }
            10 -> {
                (p1 as MarketplaceUiState).copy(items = elements)
            }
            11 -> {
                (p1 as MarketplaceUiState).copy(items = elements)
            }
            12 -> {
                (p1 as MarketplaceUiState).copy(items = elements)
            }
            13 -> {
                (p1 as MarketplaceUiState).copy(items = elements)
            }
            14 -> {
                // Each element must be a Placeable. Every one is passed with offset 0, 0 in list
                // order, and an empty list places nothing.
                val scope = p1 as Placeable.PlacementScope
                val size = elements.size
                for (i in 0 until size) {
                    g2.u0_2.h(scope, elements[i] as Placeable, 0, 0)
                }
                Unit
            }
            15 -> {
                val scope = p1 as Placeable.PlacementScope
                val size = elements.size
                for (i in 0 until size) {
                    g2.u0_2.f(scope, elements[i] as Placeable, 0, 0)
                }
                Unit
            }
            16 -> {
                val scope = p1 as Placeable.PlacementScope
                // 0..lastIndex covers the same indices as 0 until size, including none for an
                // empty list, where lastIndex is -1.
                for (i in 0..elements.lastIndex) {
                    g2.u0_2.f(scope, elements[i] as Placeable, 0, 0)
                }
                Unit
            }
            17 -> {
                // Uses the same key scheme for ListEntry items: for example, id 7 gives "oth_7",
                // "ret_7" or "reg_7" for variants 17, 19 and 21.
                val entry = elements[(p1 as Number).toInt()] as ListEntry
                "oth_" + entry.id
            }
            18 -> {
                elements[(p1 as Number).toInt()]
                null
            }
            19 -> {
                val entry = elements[(p1 as Number).toInt()] as ListEntry
                "ret_" + entry.id
            }
            20 -> {
                elements[(p1 as Number).toInt()]
                null
            }
            21 -> {
                val entry = elements[(p1 as Number).toInt()] as ListEntry
                "reg_" + entry.id
            }
            22 -> {
                elements[(p1 as Number).toInt()]
                null
            }
            23 -> {
                val scope = p1 as Placeable.PlacementScope
                val size = elements.size
                for (i in 0 until size) {
                    g2.u0_2.d(scope, elements[i] as Placeable, 0, 0)
                }
                Unit
            }
            else -> {
                // Every variant not matched above, including negative ones and 24 or more, runs
                // the same placement as variant 23.
                val scope = p1 as Placeable.PlacementScope
                val size = elements.size
                for (i in 0 until size) {
                    g2.u0_2.d(scope, elements[i] as Placeable, 0, 0)
                }
                Unit
            }
        }
    }
}
