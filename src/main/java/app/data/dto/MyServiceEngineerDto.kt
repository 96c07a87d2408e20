/*
 * Holds a single required id and uses the plugin-generated serializer from @Serializable.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyServiceEngineerDto(
  val id: String,
) {
  companion object
}
