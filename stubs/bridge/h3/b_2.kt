package h3

/** h3.b_2.g: the empty frame callback that the popup's position poll waits one frame with. */
object b_2 {
    @JvmField
    val g: (Long) -> Unit = {}
}
