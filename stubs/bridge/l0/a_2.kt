package l0

/**
 * l0.a_2.f: the empty frame callback the legacy text input adapter waits one frame with
 * (withFrameMillis { }) before it collects the stylus handwriting trigger.
 */
object a_2 {
    @JvmField val f: (Long) -> Unit = {}
}
