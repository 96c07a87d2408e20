/*
 * Builds a sheet body where a code is typed and then cancelled or applied against a subtotal. The
 * text lives in promoCodeState. Apply hands every state to SearchTextNormalizer. It writes the
 * trimmed, uppercased code into deliveryFeeState and a value computed from subtotal into
 * loadingState. Both buttons end by setting ctaState to false.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class PromoCodeSheetContent(
    private val subtotal: Double,
    private val promoCodeState: MutableState<String>,
    private val ctaState: MutableState<Boolean>,
    private val deliveryFeeState: MutableState<String>,
    private val loadingState: MutableState<Double?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the masked changed bits equal 16 and the composer can skip, in
        // which case the group is skipped unchanged.
        if (changed and 0x51 != 16 || !composer.skipping) {
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit)(composer, 0)
        } else composer.skipToGroupEnd()
    }

    private val body: @Composable () -> Unit = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    "Промокод или сертификат",
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Each edit is stored as typed; trimming and uppercasing happen only when Apply
                // runs.
                OutlinedTextField(
                    value = promoCodeState.value, onValueChange = { promoCodeState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Код") },
                    singleLine = true,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Cancel only sets ctaState to false, leaving the typed code and the other
                    // states as they are.
                    TextButton(
                        onClick = { ctaState.value = false },
                    ) { Text("Отмена") }
                    Button(
                        onClick = remember(subtotal) {
                            // The order maps promoCodeState to the raw text, deliveryFeeState to
                            // the normalized code, loadingState to the computed amount and
                            // ctaState to the flag that is cleared.
                            SearchTextNormalizer(subtotal, promoCodeState, deliveryFeeState, loadingState, ctaState)
                        },
                    ) { Text("Применить") }
                }
            }
    }
}
