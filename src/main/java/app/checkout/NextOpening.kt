/*
 * Pairs a day, as a Calendar, with that day's opening time text.
 */
package app.checkout

import java.util.Calendar

data class NextOpening(val dayStart: Calendar, val openTime: String)
