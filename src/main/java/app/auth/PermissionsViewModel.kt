package app.auth

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow

data class PermissionsUiState(
    val isPromptVisible: Boolean = false,
    val isRequestPending: Boolean = false,
)

/**
 * State of the push-notification prompt: visible while POST_NOTIFICATIONS is not granted.
 * refresh() reads the grant again (RefreshCallback runs it when the screen resumes).
 */
class PermissionsViewModel(application: Application) : AndroidViewModel(application) {
    val uiState = MutableStateFlow(PermissionsUiState())

    init {
        refresh()
    }

    fun refresh() {
        // Below API 33 notifications need no runtime permission.
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        uiState.value = uiState.value.copy(isPromptVisible = !granted)
    }
}
