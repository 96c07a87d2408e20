/*
 * Turns a code into an Int id by hashing a prefixed string; the same code always gives the same
 * id.
 */
package app.push

object NotificationIds {
    fun notificationIdFor(code: String): Int {
        return ("regen-live-$code").hashCode()
    }
}
