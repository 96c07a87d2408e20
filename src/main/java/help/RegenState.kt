package help

/**
 * Thrown when the server does not accept a support ticket; the message is the text to show.
 */
class RegenState(message: String) : Exception(message)
