// h5.n_2 = kotlinx.serialization JsonObjectBuilder in compiled form (b() = build()); the constructor's
// Int is the compiled call's unused mask. n0.n0_2.D/E are JsonElementBuildersKt.put(key, Number/String).
package h5

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class n_2(@Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField
    val content = LinkedHashMap<String, JsonElement>()

    fun b(): JsonObject = JsonObject(content)
}
