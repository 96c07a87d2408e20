package app.auth

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsViewModelTest {

    @Test
    fun promptIsVisibleUntilNotificationsAreGrantedAndRefreshKeepsThePendingFlag() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = PermissionsViewModel(app)
        assertTrue(viewModel.uiState.value.isPromptVisible)

        viewModel.uiState.value = viewModel.uiState.value.copy(isRequestPending = true)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.refresh()

        assertFalse(viewModel.uiState.value.isPromptVisible)
        assertTrue(viewModel.uiState.value.isRequestPending)
    }
}
