/*
 * Supplies a JsonBuilder setup that makes Json decoding skip unknown object keys instead of
 * failing.
 */
package app.data.dto

import kotlinx.serialization.json.JsonBuilder

/** Настройка Json: неизвестные ключи пропускаются. */
internal object JsonConfigBlock : (JsonBuilder) -> Unit {
    override operator fun invoke(severity: JsonBuilder) {
        severity.ignoreUnknownKeys = true
    }
}
