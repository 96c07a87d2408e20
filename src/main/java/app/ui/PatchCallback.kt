package app.ui

import kotlinx.serialization.json.JsonObject

/** Sends a settings patch (the changed keys only). */
fun interface PatchCallback {
    fun invoke(patch: JsonObject)
}
