package app.device.ui

import androidx.lifecycle.ViewModel
import app.alerts.AlertItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The alert on screen, if any; the dialog shows its dismiss button only while [showDismiss] is set. */
data class AlertState(
    val alert: AlertItem? = null,
    val showDismiss: Boolean = false,
)

/** Holds the current alert; [dismissAlert] is the dialog's dismiss button. */
class AlertViewModel : ViewModel() {
    private val _state = MutableStateFlow(AlertState())
    val state: StateFlow<AlertState> = _state.asStateFlow()

    fun showAlert(alert: AlertItem, dismissible: Boolean = true) {
        _state.value = AlertState(alert, dismissible)
    }

    fun dismissAlert() {
        _state.value = AlertState()
    }
}
