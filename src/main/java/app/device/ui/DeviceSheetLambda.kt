/*
 * Renders the address-picking part of a device sheet and handles saving a new address from the
 * editor form. ColumnLambda shows a text field bound to the shared query state, a progress row
 * while form_open is true, and a height-capped list of saved addresses. ReadyLambda writes to the
 * same kind of state holders: it appends a new address to saved, selects it and sets the form flag
 * to false. Because both classes read and write the caller's MutableState objects, their changes
 * trigger recomposition wherever those states are read.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.CheckoutSavedAddress
import java.util.UUID

/**
 * Content and callbacks of the device info bottom sheet.
 */
internal object DeviceSheetLambda {

    /** Address search field, search progress row and saved-address list. */
    class ColumnLambda(
        private val  query:      MutableState<String>,
        private val  form_open:  MutableState<Boolean>,
        private val  saved:      MutableState<List<CheckoutSavedAddress>>,
    ) {

        @Composable
        operator fun invoke(scope: ColumnScope) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each keystroke writes straight into query, so the field and the saved-address
                // list, which also receives query, recompose from the same value.
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = DeviceSheetComposables.queryLabel,
                    maxLines = 2,
                )

                // The spinner row appears only while form_open is true; with false nothing takes
                // its place, so the list moves up.
                if (form_open.value) {
                    Row(
                        modifier = Modifier.padding(top = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        Text(
                            text = "Поиск адресов…",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                // Reading saved.value once here subscribes this composition to list changes, and
                // an empty list hides the LazyColumn entirely.
                val list = saved.value
                if (list.isNotEmpty()) {
                    // heightIn caps the list at 200 dp, so a long list scrolls inside the sheet
                    // instead of pushing other content off screen.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp).padding(top = 8.dp),
                        content = SavedAddressItems(saved, query, 1),
                    )
                }
            }
        }
    }

    /** Appends a new saved address from the editor form values, selects it and closes the form. */
    class ReadyLambda(
        private val  saved:      MutableState<List<CheckoutSavedAddress>>,
        private val  selected:   MutableState<CheckoutSavedAddress?>,
        private val  formOpen:   MutableState<Boolean>,
    ) : (String, String, String) -> Unit {

        override fun invoke(full: String, name: String, phone: String) {
            // A random UUID gives each entry a fresh id, so saving two identical addresses still
            // yields distinct entries.
            val id = UUID.randomUUID().toString()
            // Building a new list instead of mutating the old one gives the state a new value,
            // which is what triggers recomposition.
            saved.value = saved.value + CheckoutSavedAddress(
                id,
                full.trim(),
                name.trim(),
                phone.trim(),
            )
            // last() is the entry just appended, because saved.value was reassigned on the
            // previous statement.
            selected.value = saved.value.last()
            formOpen.value = false
        }
    }
}
