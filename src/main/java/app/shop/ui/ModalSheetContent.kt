/*
 * Draws a scrollable product editing sheet whose controls read and write MutableState objects
 * owned by the caller, so edits reach the caller as they happen. The photo picker replaces the
 * image lists and can post a message into subtitle, which then shows in the error color above the
 * buttons. The save button and the first outlined button get action objects built from the same
 * states, the scope, controller and dialogState, and those objects run on click. While
 * hasSelection is true, the picker, the switch and all three buttons are disabled, but the text
 * fields stay editable.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.about.PinSetupContent
import app.chat.OrderSubmitAction
import app.marketplace.MarketplaceApiImpl
import app.marketplace.ProductDto
import kotlinx.coroutines.CoroutineScope

/** Bottom sheet content for editing a product. */
class ModalSheetContent(
    private val onDismiss: () -> Unit,
    private val items: MutableState<List<String>>,
    private val selectedItems: MutableState<List<PendingProductImage>>,
    private val hasSelection: MutableState<Boolean>,
    private val subtitle: MutableState<String?>,
    private val titleText: MutableState<String>,
    private val firstLabel: MutableState<String>,
    private val secondLabel: MutableState<String>,
    private val thirdLabel: MutableState<String>,
    private val checked: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val controller: MarketplaceApiImpl,
    private val dialogState: ProductDto,
    private val onItemClick: () -> Unit,
    private val onAction: () -> Unit
) {

    /**
     * Reading each state's value during composition subscribes this content to it, so any write,
     * whether from a field here or from an action object, redraws the sheet.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The padding comes after verticalScroll, so it sits inside the scrolling content and the
        // 32dp bottom gap scrolls with it. rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            modifier  = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Товар",
                color =  ShopScreens.textPrimaryColor,
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp,
            )
            // The picker gets the current lists and hands back whole new lists, which replace the
            // old values; it is not passed the states themselves.
            ShopScreens.photoPicker(
                items = items.value,
                pickedImages = selectedItems.value,
                disabled = hasSelection.value,
                onItemClick = { items.value = it },
                onAction = { selectedItems.value = it },
                onWarning = { subtitle.value = it },
            )

            // Each field is controlled: it shows only what its state holds, so dropping the write
            // in onValueChange would make typing have no effect.
            OutlinedTextField(
                value = titleText.value,
                onValueChange = { titleText.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ShopSheetSlots.titleFieldLabel,
                shape = RoundedCornerShape(14.dp),
            )
            // minLines = 2 keeps this field at least two lines tall even when it is empty.
            OutlinedTextField(
                value = firstLabel.value,
                onValueChange = { firstLabel.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ShopSheetSlots.firstFieldLabel,
                minLines = 2,
                shape = RoundedCornerShape(14.dp),
            )
            OutlinedTextField(
                value = secondLabel.value,
                onValueChange = { secondLabel.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ShopSheetSlots.secondFieldLabel,
                shape = RoundedCornerShape(14.dp),
            )
            OutlinedTextField(
                value = thirdLabel.value,
                onValueChange = { thirdLabel.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = ShopSheetSlots.thirdFieldLabel,
                shape = RoundedCornerShape(14.dp),
            )

            Row( verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "Опубликован",
                    color =  ShopScreens.textPrimaryColor,
                )
                // The weighted spacer takes the free width, which pushes the switch to the row's
                // right end.
                Spacer(modifier = Modifier.weight(1f))
                Switch(checked = checked.value, onCheckedChange = { checked.value = it }, enabled = !hasSelection.value)
            }

            // The value is copied to a local so the null check can smart cast it. A MutableState
            // property read can't be smart cast, because it could change between reads.
            val message = subtitle.value
            if (message != null) {
                Text(
                    text = message,
                    color = ShopScreens.errorColor,
                    fontSize = 13.sp,
                )
            }

            // A new action object is built on each recomposition, so onClick always holds the same
            // state objects the fields write to.
            Button(
                onClick = OrderSubmitAction(
                    coroutineScope,
                    titleText,
                    subtitle,
                    hasSelection,
                    controller,
                    dialogState,
                    items,
                    selectedItems,
                    firstLabel,
                    secondLabel,
                    thirdLabel,
                    checked,
                    onItemClick,
                ),
                modifier = Modifier.fillMaxWidth().height(48.dp),
                enabled = !hasSelection.value,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = ShopScreens.buttonColor),
                content = ShopSheetSlots.saveButtonContent,
            )

            // This action gets a smaller set of inputs than the save action: no text or image
            // states, but it does get onAction and subtitle.
            OutlinedButton(
                onClick = PinSetupContent(coroutineScope, hasSelection, controller, dialogState, onAction, subtitle),
                modifier = Modifier.fillMaxWidth(),
                enabled = !hasSelection.value,
                content = ShopSheetSlots.actionButtonContent,
            )

            // Closing the sheet through this button is blocked too while hasSelection is true.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                enabled = !hasSelection.value,
                content = ShopSheetSlots.dismissButtonContent,
            )
        }
    }
}
