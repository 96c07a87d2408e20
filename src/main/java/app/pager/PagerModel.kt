package app.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A photo pager: page i shows photo [photoIds]`[i]`; [scrollTarget] holds the photo scrolled to. */
class PagerModel(val photoIds: List<String>) {
    val scrollTarget = ScrollTarget()

    /** The photo on [page], or null past the ends. */
    fun pageFor(page: Int): String? = photoIds.getOrNull(page)

    class ScrollTarget {
        val state: MutableState<String?> = mutableStateOf(null)

        fun update(photoId: String?) {
            state.value = photoId
        }
    }
}
