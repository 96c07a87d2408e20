package app.feedback

import androidx.lifecycle.ViewModel
import app.data.dto.ServiceClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the review sheet's state; the review goes out through [client]. */
class FeedbackViewModel(val client: ServiceClient, subject: String? = null) : ViewModel() {
    private val current = MutableStateFlow(FeedbackState(subject = subject))
    val states: StateFlow<FeedbackState> = current.asStateFlow()

    fun getState(): FeedbackState = current.value

    fun setState(value: FeedbackState) {
        current.value = value
    }
}
