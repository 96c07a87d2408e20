package app.chat

class CleanupAction(
    private val session: o1.i_2,
    private val resource: j2.c3_2?,
    private val kind: Int,
) {
    /**
     * Kind 0 dismisses the keyboard. Any other kind calls a on the session, then a on the resource
     * if there is one. A non-null resource must be a j2.y1_2.
     */
    operator fun invoke() {
        when (kind) {
            0 -> {
                dismissKeyboard(session, resource)
            }
            else -> {
                session.clearFocus()
                if (resource != null) {
                    (resource as j2.y1_2).a()
                }
            }
        }
    }
}
