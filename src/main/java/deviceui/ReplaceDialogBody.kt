package deviceui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.codec.FilterCartridge
import app.device.codec.FilterCatalogSnapshot
import app.device.ui.DropdownMenuLambda
import com.garvabex.app.data.device.FilterStatusDto

private class ReplaceForm(
    val payload: FilterStatusDto,
    val saving: Boolean,
    val message: String?,
    val catalog: State<*>,
    val expanded: MutableState<Any?>,
    val cartridges: List<FilterCartridge>,
    val selectedTitle: String,
    val code: MutableState<Any?>,
    val gallons: MutableState<Any?>,
    val resourceDialog: MutableState<Any?>,
    val error: MutableState<Any?>,
)

@Suppress("UNCHECKED_CAST")
@Composable
private fun ReplaceFormContent(form: ReplaceForm) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The housing the cartridge goes into, by its catalog name.
        val housing = (form.catalog.value as FilterCatalogSnapshot).findHousingById(form.payload.housingType ?: "")
        if (housing != null) {
            Text(housing.label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        Text("Выберите картридж", style = MaterialTheme.typography.titleSmall)
        ExposedDropdownMenuBox(
            expanded = form.expanded.value as Boolean,
            onExpandedChange = { if (!form.saving) form.expanded.value = it },
        ) {
            // The picked cartridge's id goes to the code, its default capacity to the resource (DropdownMenuLambda kind 1).
            DropdownMenuLambda(form.cartridges, form.saving, form.selectedTitle, form.expanded as MutableState<Boolean>,
                form.code as MutableState<String>, form.gallons as MutableState<String>).invoke(this, currentComposer, 0)
        }
        // The resource row opens the resource dialog; a blank resource asks for one.
        val litres = form.gallons.value as String?
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !form.saving) { form.resourceDialog.value = true }.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Ресурс картриджа, л", style = MaterialTheme.typography.bodyMedium)
            Text(
                if (litres.isNullOrBlank()) "Введите" else litres,
                color = if (litres.isNullOrBlank()) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // The form's own error comes first; the message is the last failed replace.
        val error = form.error.value as String? ?: form.message
        if (!error.isNullOrBlank()) {
            Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

private val formContent: @Composable (ReplaceForm) -> Unit = ::ReplaceFormContent

/** Body of the cartridge replace dialog: the cartridge list of the housing, the resource row and the error line. */
class ReplaceDialogBody(
    payload: FilterStatusDto,
    saving: Boolean,
    message: String?,
    catalog: State<*>,
    expanded: MutableState<Any?>,
    cartridges: List<FilterCartridge>,
    selectedTitle: String,
    code: MutableState<Any?>,
    gallons: MutableState<Any?>,
    resourceDialog: MutableState<Any?>,
    error: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    private val form = ReplaceForm(payload, saving, message, catalog, expanded, cartridges, selectedTitle, code, gallons, resourceDialog, error)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (formContent as (ReplaceForm, Composer, Int) -> Unit)(form, composer, 0)
    }
}
