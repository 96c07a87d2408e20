package app.device.ui

import app.jobs.AppNavigation
import app.json.JsonPayloadBuilder
import kotlinx.serialization.json.JsonPrimitive

/** One entry a filter selector offers: a function (kind 0) or a housing (other kinds). */
data class CartridgeFilterOption(val id: String, val label: String)

/** What the selector offers now, from the current catalog. */
val CartridgeFilterSelector.options: List<CartridgeFilterOption>
    get() {
        val catalog = catalogState.value
        return if (kind == 0) catalog.functions.map { CartridgeFilterOption(it.id, it.label) }
        else catalog.housings.map { CartridgeFilterOption(it.id, it.label) }
    }

/** A string field of the settings patch that the selector sends. */
fun AppNavigation.putString(builder: JsonPayloadBuilder, key: String, value: String): Unit {
    builder.put(key, JsonPrimitive(value))
}
