package app.chat

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.data.dto.ServiceClient
import app.data.dto.ServiceInvoiceLineDto
import app.data.dto.ServiceOrderDetailDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The materials block's button (materialsPaymentContent): the typed material is added to the
 * job's invoice lines and the invoice is saved with the chosen payment status (refreshStats).
 */
@Suppress("UNCHECKED_CAST")
class SaveMaterialsClick(
    private val title: String,
    private val job: ServiceOrderDetailDto,
    private val client: ServiceClient,
    private val scope: CoroutineScope,
    private val quantity: MutableState<String>,
    private val price: MutableState<String>,
    private val name: MutableState<String>,
    private val message: MutableState<String>,
    private val saving: MutableState<Boolean>,
    private val paymentStatus: MutableState<String>,
    private val invoice: MutableState<*>,
    private val lines: MutableState<*>,
    private val total: MutableState<*>,
    private val status: MutableState<*>,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val added = name.value.takeIf { it.isNotBlank() }?.let {
            ServiceInvoiceLineDto(it, quantity.value.toIntOrNull() ?: 1, price.value.toIntOrNull() ?: 0)
        }
        val all = ArrayList<Any?>(job.invoiceLines + listOfNotNull(added))
        scope.launch {
            refreshStats(
                saving, client, title, all, paymentStatus, name, quantity, price, scope, invoice as MutableState<Any?>,
                lines as MutableState<Any?>, total as MutableState<Any?>, status as MutableState<Any?>,
                loading as MutableState<Any?>, error as MutableState<Any?>, message,
            )
        }
    }
}

/**
 * The act buttons (jobDetailsContent): kind 0 saves the checklist, 1 completes it, 2 makes the act PDF; the first
 * commit's ServiceActionLauncher runs them (SaveFormJob).
 */
@Suppress("UNCHECKED_CAST")
fun ActClick(
    scope: CoroutineScope, saving: MutableState<Boolean>, client: ServiceClient, title: String, a: MutableState<*>,
    b: MutableState<*>, c: MutableState<*>, d: MutableState<*>, e: MutableState<*>, f: MutableState<*>, g: MutableState<*>,
    kind: Int,
): () -> Unit = ServiceActionLauncher(
    scope, saving, client, title, a as MutableState<String?>, b as MutableState<Int>, c as MutableState<Int>,
    d as MutableState<Int>, e as MutableState<Boolean>, f as MutableState<String>, g as MutableState<Int>, kind,
)

/** Opens the system picker for an image; [kind] 1 is the "before" photo, 2 the "after" one. */
class PickPhotoClick(private val launcher: ManagedActivityResultLauncher<String, Uri?>, private val kind: Int) : () -> Unit {
    override fun invoke() = launcher.launch("image/*")
}

/** Kind 11 opens the dialog that [state] shows. */
class StateClick(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** A payment status option by its label; the chosen one is bold (DeviceCardLambda kind 3). */
@Composable
fun RowScope.SelectedStatus(status: String, selected: Boolean) {
    app.device.ui.DeviceCardLambda(selected, status, 3).invoke(this, currentComposer, 0)
}
