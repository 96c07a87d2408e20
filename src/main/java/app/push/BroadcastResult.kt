/*
 * Data value pairing a broadcast id with its target screen name.
 */
package app.push

data class BroadcastResult(
  val broadcastId: String,
  val screen: String
) {
  override fun toString(): String = "Result(broadcastId=$broadcastId, screen=$screen)"
}
