package app.device.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cartridge resource typed in the dialog: digits only, at most eight, error cleared. */
@RunWith(RobolectricTestRunner::class)
class FilterSetupViewModelTest {
    @Test
    fun resourceKeepsAtMostEightDigitsAndClearsError() {
        val vm = FilterSetupViewModel()
        vm.state.value = vm.state.value.copy(location = "Кухня", error = "Введите ресурс")
        vm.updateResource(" 1 500 л")
        assertEquals("1500", vm.uiState.value.capacityLiters)
        assertNull(vm.uiState.value.error)
        assertEquals("Кухня", vm.uiState.value.location)
        vm.updateResource("1234567890")
        assertEquals("12345678", vm.uiState.value.capacityLiters)
    }
}
