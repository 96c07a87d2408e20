/*
 * Handles a label picked from a list. It looks the label up in the current catalog snapshot, sends
 * the matching id to the handler as a JSON object and then hides the list. Kind 0 searches filter
 * functions, and any other kind searches housings and may add cartridge fields.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.ui.ActionHandler
import app.device.codec.FilterCatalogSnapshot
import app.jobs.AppNavigation
import app.json.JsonPayloadBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public class CartridgeFilterSelector(
    public val kind: Int,
    public val handler: ActionHandler,
    public val catalogState: MutableState<FilterCatalogSnapshot>,
    public val visibleState: MutableState<Boolean?>,
) : (Any?) -> Unit {

    override fun invoke(selected: Any?) {
        when (this.kind) {
            0 -> {
                val title = selected as String
                // Matching is by exact label. With duplicate labels the first entry wins, and an
                // unknown label sends nothing.
                val id = this.catalogState.value.functions.firstOrNull { it.label == title }?.id
                if (id != null) {
                    val map = LinkedHashMap<String, JsonElement>()
                    map["filterFunction"] = JsonPrimitive(id)
                    this.handler.invoke(JsonObject(map))
                }
                // The list is hidden even when nothing was sent, so an unmatched pick still closes
                // it.
                this.visibleState.value = false
            }
            else -> {
                val title = selected as String
                val housing = this.catalogState.value.housings.firstOrNull { it.label == title }
                if (housing != null) {
                    // Cartridge id and name are added only when this call on the housing's
                    // cartridges returns non-null; otherwise the payload holds just the housing
                    // type.
                    val cartridge = mf.p_2.X0(housing.cartridges)
                    val builder = JsonPayloadBuilder(3)
                    AppNavigation.putString(builder, "filterHousingType", housing.id)
                    if (cartridge != null) {
                        AppNavigation.putString(builder, "cartridgeId", cartridge.cartridgeId)
                        AppNavigation.putString(builder, "cartridgeName", cartridge.cartridgeName)
                    }
                    this.handler.invoke(builder.build())
                }
                this.visibleState.value = false
            }
        }
    }
}
