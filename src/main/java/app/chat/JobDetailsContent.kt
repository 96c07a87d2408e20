/*
 * Builds two composable sections of a job dialog: materials with payment status, and photos with
 * the act. Each builder only captures its arguments and returns a lambda, so nothing is drawn
 * until the caller invokes that lambda inside composition. All editable state lives in
 * MutableState holders owned by the caller. Text fields and toggles write into these holders
 * directly, and each button hands the same holders to a click object (SaveMaterialsClick,
 * ActClick, PickPhotoClick, StateClick), which does the work. The shared saving flag, read through
 * isBusy, can disable some buttons while work is running.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.common.PhotoThumbnails
import app.common.isBusy
import app.data.dto.ServiceClient
import app.data.dto.ServiceOrderDetailDto
import app.device.ui.DeviceIntentAction
import kotlinx.coroutines.CoroutineScope

/**
 * The holders must be remembered by the caller; otherwise typed values are lost each time this
 * lambda recomposes.
 */
fun materialsPaymentContent(
    title: String,
    job: ServiceOrderDetailDto,
    client: ServiceClient,
    scope: CoroutineScope,
    materialName: MutableState<String>,
    materialQuantity: MutableState<String>,
    materialPrice: MutableState<String>,
    paymentStatus: MutableState<String>,
    statusMessage: MutableState<String>,
    saving: MutableState<Boolean>,
    paymentAmount: MutableState<String>,
    paymentMethod: MutableState<String>,
    paymentComment: MutableState<String>,
    materials: MutableState<String>,
    materialsTotal: MutableState<String>,
    paymentError: MutableState<String>
): @Composable () -> Unit {
    return {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Материалы", color = AppColors.gold, fontWeight = FontWeight.SemiBold)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The three fields split the row by weights 1 : 0.35 : 0.45, a total of 1.8. The
                // name field gets about 56% of the width, quantity about 19% and price 25%. Input
                // is stored as raw text, with no parsing here.
                OutlinedTextField(
                    value = materialName.value,
                    onValueChange = { materialName.value = it },
                    modifier = Modifier.weight(1f),
                    placeholder = LabelContent.NAME_TEXT,
                    singleLine = true
                )
                OutlinedTextField(
                    value = materialQuantity.value,
                    onValueChange = { materialQuantity.value = it },
                    modifier = Modifier.weight(0.35f),
                    placeholder = LabelContent.COUNT_TEXT,
                    singleLine = true
                )
                OutlinedTextField(
                    value = materialPrice.value,
                    onValueChange = { materialPrice.value = it },
                    modifier = Modifier.weight(0.45f),
                    placeholder = LabelContent.CURRENCY_TEXT,
                    singleLine = true
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Оплата: ", style = MaterialTheme.typography.bodySmall)
                // The options are four fixed strings, and a tap stores the chosen string. A button
                // shows as selected only on an exact match, so a value outside this list, such as
                // an empty string, leaves none of them highlighted.
                listOf("none", "unpaid", "partial", "paid").forEach { status ->
                    val selected = paymentStatus.value == status
                    TextButton(
                        onClick = { paymentStatus.value = status },
                        content = @Composable { SelectedStatus(status, selected) }
                    )
                }
            }
            // Arguments are positional, and here quantity comes before price and name, unlike this
            // function's parameter list. The order must match SaveMaterialsClick's constructor.
            // The button stays disabled while isBusy(saving) is true.
            Button(
                onClick = SaveMaterialsClick(
                    title, job, client, scope, materialQuantity, materialPrice, materialName, statusMessage,
                    saving, paymentStatus, paymentAmount, paymentMethod, paymentComment, materials,
                    materialsTotal, paymentError
                ),
                enabled = !isBusy(saving),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                content = DialogButtonContent.AddRowButton
            )
        }
    }
}

/**
 * The photo lists come from job, not from state, so new photos appear only once the caller passes
 * an updated job.
 */
fun jobDetailsContent(
    job: ServiceOrderDetailDto,
    beforePhotoPicker: ManagedActivityResultLauncher<String, Uri?>,
    afterPhotoPicker: ManagedActivityResultLauncher<String, Uri?>,
    clientSignature: MutableState<String>,
    showWorkPhotos: MutableState<Boolean>,
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    client: ServiceClient,
    title: String,
    actNumber: MutableState<String>,
    actDate: MutableState<String>,
    actComment: MutableState<String>,
    actMessage: MutableState<String>,
    actError: MutableState<String>,
    context: Context,
    dialogVisible: MutableState<Boolean>
): @Composable () -> Unit {
    return {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Фото и акт", color = AppColors.gold, fontWeight = FontWeight.SemiBold)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Each button gets its own launcher and a distinct code, 1 or 2, so the two picks
                // arrive through separate launchers.
                OutlinedButton(
                    onClick = PickPhotoClick(beforePhotoPicker, 1),
                    content = DialogButtonContent.PhotoBeforeButton
                )
                OutlinedButton(
                    onClick = PickPhotoClick(afterPhotoPicker, 2),
                    content = DialogButtonContent.PhotoAfterButton
                )
            }
            PhotoThumbnails("До", job.checklistPhotosBefore)
            PhotoThumbnails("После", job.checklistPhotosAfter)
            Text("Подпись клиента", style = MaterialTheme.typography.labelSmall)
            OutlinedTextField(
                value = clientSignature.value,
                onValueChange = { clientSignature.value = it },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Показывать фото работ в профиле")
                Spacer(Modifier.weight(1f))
                Switch(
                    checked = showWorkPhotos.value,
                    onCheckedChange = { showWorkPhotos.value = it }
                )
            }
            // The trailing number, 0, 1 or 2, tells ActClick which action to run. This call passes
            // clientSignature and showWorkPhotos in a different position from the next two calls,
            // so each argument list must match the ActClick constructor it resolves to.
            OutlinedButton(
                onClick = ActClick(
                    scope, saving, client, title, clientSignature, showWorkPhotos, actNumber, actDate,
                    actComment, actMessage, actError, 0
                ),
                content = DialogButtonContent.SaveChecklistButton
            )
            Button(
                onClick = ActClick(
                    scope, saving, client, title, actNumber, actDate, actComment, actMessage,
                    showWorkPhotos, clientSignature, actError, 1
                ),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.secondary),
                content = DialogButtonContent.CompleteChecklistButton
            )
            // Of the three act buttons, only this one is gated by isBusy(saving).
            Button(
                onClick = ActClick(
                    scope, saving, client, title, actNumber, actDate, actComment, actMessage,
                    showWorkPhotos, clientSignature, actError, 2
                ),
                enabled = !isBusy(saving),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.secondary),
                content = DialogButtonContent.FormActPdfButton
            )
            // A blank document link counts as missing
            val documentUrl = job.actPdfPath?.takeUnless { it.isBlank() }
            // The link is shown only when both checks pass. For example, an actPdfPath of "  "
            // becomes null here, and if resolveUrl returns null, no button appears either.
            if (documentUrl != null) {
                val url = AppColors.resolveUrl(documentUrl)
                if (url != null) {
                    TextButton(
                        onClick = DeviceIntentAction(context, url, 1),
                        content = DialogButtonContent.OpenActPdfButton
                    )
                }
            }
            TextButton(
                onClick = remember { StateClick(11, dialogVisible) },
                content = DialogButtonContent.HelpDispatcherButton
            )
        }
    }
}
