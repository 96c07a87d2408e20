package forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.DateFormats
import app.chat.SectionCard
import app.data.dto.ServiceEngineerDto
import app.data.dto.ServiceOfferingDto
import app.screens.NavGraphLambda
import app.marketplace.CheckoutSavedAddress
import chat.DateRangeValidator
import chat.ServiceFormCallback
import chat.ServiceStepGate
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

private val dayFormat = DateTimeFormatter.ofPattern("EE, d MMM", Locale("ru", "RU"))

/**
 * The booking form, one step at a time: 0 the engineer, 1 the service, 2 the day and the time,
 * 3 the note and the address with the send button. A step can only be left forward once its
 * choice is made; the earlier steps stay reachable through their titles.
 */
@Composable
fun ServiceBookingForm(
    step: Int,
    onStep: (Int) -> Unit,
    gate: ServiceStepGate,
    engineers: List<ServiceEngineerDto>,
    selectedEngineer: ServiceEngineerDto?,
    onDateShown: (LocalDate?) -> Unit,
    onEngineerPicked: ServiceFormCallback,
    selectedOffering: ServiceOfferingDto?,
    offerings: List<ServiceOfferingDto>,
    onOfferingDone: (Any?) -> Unit,
    onOfferingPicked: (Any?) -> Unit,
    selectedDate: LocalDate,
    onDatePicked: (Any?) -> Unit,
    slotStarts: List<String>,
    selectedSlot: String?,
    onSlotPicked: (Any?) -> Unit,
    loading: Boolean,
    note: String,
    onNoteChange: (String) -> Unit,
    address: String,
    onAddressChange: (String) -> Unit,
    savedAddresses: List<CheckoutSavedAddress>,
    onAddressPicked: (String) -> Unit,
    submitting: Boolean,
    submitError: String?,
    onSubmit: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (gate.showStatus) {
            // What is chosen so far, in one line.
            val chosen = listOfNotNull(
                selectedEngineer?.displayTitle,
                selectedOffering?.title,
                selectedSlot?.let(DateFormats::formatIsoDate),
            )
            if (chosen.isNotEmpty()) {
                Text(chosen.joinToString(" · "), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        if (loading) CircularProgressIndicator()

        StepTitle("Инженер", 0, step, onStep)
        if (step == 0) SectionCard {
            // The first commit's sectioned engineer list (NavGraphLambda kind 5): those of the customer's
            // region, then the others; a tap picks the engineer.
            val inRegion = ArrayList(engineers.filter { it.regionMatch == true })
            val others = ArrayList(engineers.filter { it.regionMatch != true })
            LazyColumn(Modifier.heightIn(max = 480.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                NavGraphLambda(inRegion, ArrayList<ServiceEngineerDto>(), others, engineers, onEngineerPicked.engineerPick(), 5).invoke(this)
            }
        }

        StepTitle("Услуга", 1, step, onStep, enabled = selectedEngineer != null)
        if (step == 1) SectionCard {
            offerings.forEach { offering ->
                FilterChip(
                    selected = offering.id == selectedOffering?.id,
                    onClick = { onOfferingPicked(offering) },
                    label = { Text("${offering.title} · ${DateFormats.formatRubles(offering.priceRub)}") },
                )
            }
            Button(onClick = { onOfferingDone(selectedOffering) }, enabled = selectedOffering != null) {
                Text("Далее")
            }
        }

        StepTitle("Дата и время", 2, step, onStep, enabled = selectedEngineer != null && selectedOffering != null)
        if (step == 2) SectionCard {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val today = LocalDate.now(DateFormats.ZONE)
                // The days the first commit's DateRangeValidator lets a visit be booked on (a week from today).
                val bookable = DateRangeValidator()
                for (offset in 0L..7L) {
                    val day = today.plusDays(offset)
                    if (!bookable.isSelectable(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())) continue
                    FilterChip(
                        selected = day == selectedDate,
                        onClick = {
                            onDateShown(day)
                            onDatePicked(day)
                        },
                        label = { Text(day.format(dayFormat)) },
                    )
                }
            }
            if (slotStarts.isEmpty()) {
                Text("Нет свободного времени на этот день", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                slotStarts.forEach { start ->
                    FilterChip(
                        selected = start == selectedSlot,
                        onClick = { onSlotPicked(start) },
                        label = { Text(DateFormats.formatIsoDate(start)) },
                    )
                }
            }
            Button(onClick = { onStep(3) }, enabled = selectedSlot != null) { Text("Далее") }
        }

        StepTitle("Детали", 3, step, onStep, enabled = selectedSlot != null)
        if (step == 3) SectionCard {
            if (gate.showNote) {
                OutlinedTextField(
                    value = note,
                    onValueChange = onNoteChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Комментарий для инженера") },
                )
            }
            if (gate.showAddress) {
                OutlinedTextField(
                    value = address,
                    onValueChange = onAddressChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Адрес") },
                )
                savedAddresses.forEach { saved ->
                    TextButton(onClick = {
                        onAddressPicked(saved.fullAddress)
                        onAddressChange(saved.fullAddress)
                    }) { Text(saved.fullAddress) }
                }
            }
            if (submitError != null) {
                Text(submitError, color = MaterialTheme.colorScheme.error)
            }
            Button(
                onClick = onSubmit,
                enabled = !submitting && selectedSlot != null,
                modifier = Modifier.fillMaxWidth().height(52.dp),
            ) {
                if (submitting) CircularProgressIndicator() else Text("Записаться")
            }
        }
    }
}

/** The title of a step; a reachable step other than the current one opens on tap. */
@Composable
private fun StepTitle(title: String, index: Int, step: Int, onStep: (Int) -> Unit, enabled: Boolean = true) {
    Row {
        TextButton(onClick = { onStep(index) }, enabled = enabled && index != step) {
            Text("${index + 1}. $title", fontWeight = if (index == step) FontWeight.SemiBold else FontWeight.Normal)
        }
    }
}
