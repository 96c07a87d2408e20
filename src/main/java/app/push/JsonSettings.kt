/*
 * Configures a Json builder to skip unknown keys, accept lenient input and omit nulls.
 */
package app.push

import kotlinx.serialization.json.JsonBuilder

object JsonSettings : Function1<JsonBuilder, Unit> {
  override fun invoke(builder: JsonBuilder) {
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
    builder.explicitNulls = false
  }
}
