/*
 * Draws the profile menu rows and the sign-in button. None of them navigates on its own. Each tap
 * only writes a MutableState owned by the caller, either the chosen destination or the auth dialog
 * flag, and the caller reacts to that.
 */
package app.device.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.components.ProfileMenuRow
import app.ui.theme.ProfileAddressesColor
import app.ui.theme.ProfileEngineersColor
import app.ui.theme.ProfileOrdersColor
import app.ui.theme.ProfileTariffColor

@Composable
fun ProfileSections(
    showServices: Boolean,
    destination: MutableState<ProfileDestination?>,
) {
    // remember with no keys keeps one lambda instance across recompositions, so the row gets a
    // stable click handler.
    val onOrders = remember { { destination.value = ProfileDestination.Orders } }
    // This first row leaves out showDivider, while every later row sets it to true.
    ProfileMenuRow(n0.n0_2.v(), "Мои заказы", ProfileOrdersColor, onOrders)

    val onAddresses = remember { { destination.value = ProfileDestination.Addresses } }
    ProfileMenuRow(n1.e_2.q(), "Мои адреса", ProfileAddressesColor, onAddresses, showDivider = true)

    // Раздел инженеров показывается только при включённых сервисах
    if (showServices) {
        // Because this remember sits inside the if, its lambda is dropped when showServices turns
        // false and is created again when it turns true.
        val onEngineers = remember { { destination.value = ProfileDestination.Engineers } }
        ProfileMenuRow(n1.a_2.z(), "Мои инженеры", ProfileEngineersColor, onEngineers, showDivider = true)
    }

    val onTariff = remember { { destination.value = ProfileDestination.Tariff } }
    ProfileMenuRow(n1.e_2.l(), "Тариф", ProfileTariffColor, onTariff, showDivider = true)
}

@Composable
fun AccountButton(
    isLoading: Boolean,
    showAuthDialog: MutableState<Boolean>,
) {
    // The click only raises the dialog flag; the caller shows the dialog.
    val onClick = remember { { showAuthDialog.value = true } }
    // The button is passed enabled = false while isLoading is true.
    t0.n4_2.l(onClick = onClick, enabled = !isLoading) {
        Text(text = "ВОЙТИ / РЕГИСТРАЦИЯ")
    }
}
