/*
 * Renders the body of an entry detail screen inside caller-supplied padding, and on each
 * recomposition shows a centered spinner, a not-found message or a scrolling column of sections.
 * The state holders are shared rather than owned: the same title, subtitle, section, loading,
 * saving and entry states go to several form composables, so a write from one form is seen by the
 * others and by the branch choice here. Read-only blocks appear only when their data is present,
 * while the four form blocks always appear.
 */
package app.chat

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import app.device.ui.UiText
import kotlinx.coroutines.CoroutineScope

/** Content inside the given padding: progress while loading, a not-found message, or the entry sections. */
internal class EntryContentLambda(
    private val isLoading: MutableState<Boolean>,
    private val entryState: MutableState<ServiceOrderDetailDto?>,
    private val controller: UiText,
    private val context: Context,
    private val titleState: MutableState<String?>,
    private val subtitleState: MutableState<String?>,
    private val scope: CoroutineScope,
    private val isSaving: MutableState<Boolean>,
    private val repository: ServiceClient,
    private val entryId: String,
    private val sectionOneState: MutableState<String?>,
    private val sectionTwoState: MutableState<String?>,
    private val sectionThreeState: MutableState<String?>,
    private val sectionFourState: MutableState<String?>,
    private val sectionFiveState: MutableState<String?>,
    private val sectionSixState: MutableState<String?>,
    private val sectionSevenState: MutableState<String?>,
    private val sectionEightState: MutableState<String?>,
    private val sectionNineState: MutableState<String?>,
    private val pickerA: ActivityResultLauncher<Any?>,
    private val pickerB: ActivityResultLauncher<Any?>,
    private val extraFlag: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Loading is checked first, so a null entry during loading shows the spinner rather than
        // the not-found text.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = ProgressColor)
            }
        } else if (entryState.value == null) {
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text("Не найдено")
            }
        } else {
            // Reached only after the previous branch saw a non-null entry, and reading it once
            // here gives every section below the same value.
            val value = entryState.value!!
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                FieldBlock { EntryHeader(value) }
                FieldBlock { EntryControls(value, controller) }
                // A comment that is null, empty or whitespace only, such as three spaces, hides
                // the block.
                val comment = value.comment?.takeUnless { it.isBlank() }
                if (comment != null) {
                    FieldBlock { CommentBlock(comment) }
                }
                // The contact is trimmed before the check, so null or "  " becomes an empty string
                // and shows no block, and ContactBlock receives the trimmed text.
                val contact = value.contact?.trim() ?: ""
                if (contact.isNotEmpty()) {
                    FieldBlock { ContactBlock(contact, value, context) }
                }
                val customerNote = value.customerNote?.takeUnless { it.isBlank() }
                if (customerNote != null) {
                    FieldBlock { CustomerNoteBlock(customerNote) }
                }
                // The four form blocks below render unconditionally and receive overlapping state
                // holders, including isLoading and entryState, but in a different argument order
                // for each call, so check the callee's signature before changing an argument.
                FieldBlock {
                    EntryFormBlock(
                        titleState, subtitleState, scope, isSaving, repository, entryId, isLoading, entryState,
                        sectionOneState, sectionTwoState, sectionThreeState, sectionFourState,
                    )
                }
                FieldBlock {
                    EntryDetailsForm(
                        value, sectionFiveState, scope, sectionThreeState, isSaving, repository, entryId,
                        isLoading, entryState, titleState, subtitleState, sectionOneState, sectionTwoState,
                    )
                }
                FieldBlock {
                    EntryValuesForm(
                        entryId, value, repository, scope, sectionSixState, sectionSevenState,
                        sectionEightState, sectionNineState, sectionThreeState, isSaving, isLoading, entryState,
                        titleState, subtitleState, sectionOneState, sectionTwoState,
                    )
                }
                FieldBlock {
                    EntryPickersForm(
                        value, pickerA, pickerB, sectionTwoState, sectionOneState, scope, isSaving, repository,
                        entryId, isLoading, entryState, titleState, subtitleState, sectionThreeState, context,
                        extraFlag,
                    )
                }
                // The escalation block shows only when active is exactly true, so a null or false
                // flag hides it, as does a null escalation.
                val escalation = value.escalation?.takeIf { it.active == true }
                if (escalation != null) {
                    FieldBlock { EscalationBlock(escalation) }
                }
                if (value.editRecords.isNotEmpty()) {
                    FieldBlock { EditRecordsBlock(value) }
                }
                // The saving spinner is the last item before the spacer, so while isSaving is true
                // it appears below all sections and the sections stay on screen.
                if (isSaving.value) {
                    CircularProgressIndicator(modifier = Modifier.padding(8.dp), color = ProgressColor)
                }
                // The trailing 32 dp spacer keeps the last block clear of the bottom edge when the
                // column is scrolled to the end.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}
