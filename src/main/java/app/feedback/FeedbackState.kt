package app.feedback

/**
 * The review sheet of a completed service order: [subject] is the order id the review is for;
 * [sending] is set while the review goes out, then [sent] or [error].
 */
data class FeedbackState(
    val loading: Boolean = false,
    val subject: String? = null,
    val rating: Int? = null,
    val text: String? = null,
    val sending: Boolean = false,
    val error: String? = null,
    val sent: Boolean = false,
) {
    companion object {
        /** copy() in compiled form: bit i of [mask] set keeps field i of [state]. */
        @JvmStatic fun copyWith(
            state: FeedbackState,
            loading: Boolean,
            subject: String?,
            rating: Int?,
            text: String?,
            sending: Boolean,
            error: String?,
            sent: Boolean,
            mask: Int,
        ): FeedbackState = FeedbackState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.subject else subject,
            if (mask and 4 != 0) state.rating else rating,
            if (mask and 8 != 0) state.text else text,
            if (mask and 16 != 0) state.sending else sending,
            if (mask and 32 != 0) state.error else error,
            if (mask and 64 != 0) state.sent else sent,
        )
    }
}
