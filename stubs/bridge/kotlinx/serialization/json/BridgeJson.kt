// R8-renamed classes of kotlinx.serialization.json: c_2 = JsonObject, b_2 = JsonElement.
package kotlinx.serialization.json

typealias c_2 = JsonObject
typealias b_2 = JsonElement
