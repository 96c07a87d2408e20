/*
 * Holds a title, body text and steps text as one immutable advice value.
 */
package app.device.ui

data class TdsAdvice(val title: String, val body: String, val steps: String)
