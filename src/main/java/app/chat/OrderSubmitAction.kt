/*
 * A single click handler that runs one of three submit flows, chosen by the constructor that built
 * it. All three constructors store their arguments in the same loosely typed fields (service,
 * subject, extra), and invoke casts them back according to kind before launching a coroutine on
 * the given scope. Kinds 0 and 2 pass the states to a ChatRequestTask and kind 1 to a
 * SendMessageTask. Kinds 1 and 2 check the text in inputState first and start nothing for blank
 * input. The tasks receive the caller's own MutableState objects.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrderSubmitAction : () -> Unit {
    // 0: close the menu and send a status reason; 1: send the trimmed input text; 2: validate the name and save
    private val kind: Int
    private val scope: CoroutineScope
    /**
     * Kind 0 writes false to it; kinds 1 and 2 read it as a String, so the holder must match the
     * kind.
     */
    private val inputState: MutableState<*>
    private val messageState: MutableState<*>
    /**
     * A ServiceClient for kinds 0 and 1, a MarketplaceRepository for kind 2.
     */
    private val service: Any
    /**
     * A String for kinds 0 and 1, a ProductDto for kind 2.
     */
    private val subject: Any
    /**
     * Holds the reason code String (kind 0), a MutableState (kind 1) or the reset callback (kind
     * 2).
     */
    private val extra: Any
    private val productId: MutableState<*>
    private val quantityState: MutableState<*>
    private val amountState: MutableState<*>
    private val phoneState: MutableState<*>
    private val commentState: MutableState<*>
    private val statusState: MutableState<*>
    private val flagState: MutableState<*>

    /**
     * Kind 0, as LateReasonMenu builds it: reasonCode goes into extra.
     */
    constructor(
        scope: CoroutineScope,
        inputState: MutableState<*>,
        messageState: MutableState<*>,
        service: ServiceClient,
        subject: String,
        reasonCode: String,
        productId: MutableState<*>,
        quantityState: MutableState<*>,
        amountState: MutableState<*>,
        phoneState: MutableState<*>,
        commentState: MutableState<*>,
        statusState: MutableState<*>,
        flagState: MutableState<*>,
    ) {
        this.kind = 0
        this.scope = scope
        this.inputState = inputState
        this.messageState = messageState
        this.service = service
        this.subject = subject
        this.extra = reasonCode
        this.productId = productId
        this.quantityState = quantityState
        this.amountState = amountState
        this.phoneState = phoneState
        this.commentState = commentState
        this.statusState = statusState
        this.flagState = flagState
    }

    /**
     * Kind 1: there is no reason code, and extraState is kept in extra and handed to the send
     * task.
     */
    constructor(
        scope: CoroutineScope,
        inputState: MutableState<*>,
        messageState: MutableState<*>,
        service: ServiceClient,
        subject: String,
        productId: MutableState<*>,
        quantityState: MutableState<*>,
        amountState: MutableState<*>,
        phoneState: MutableState<*>,
        commentState: MutableState<*>,
        statusState: MutableState<*>,
        flagState: MutableState<*>,
        extraState: MutableState<*>,
    ) {
        this.kind = 1
        this.scope = scope
        this.inputState = inputState
        this.messageState = messageState
        this.service = service
        this.subject = subject
        this.productId = productId
        this.quantityState = quantityState
        this.amountState = amountState
        this.phoneState = phoneState
        this.commentState = commentState
        this.statusState = statusState
        this.flagState = flagState
        this.extra = extraState
    }

    /**
     * Kind 2: the repository and product take the service and subject slots, and resetAction is
     * kept in extra.
     */
    constructor(
        scope: CoroutineScope,
        inputState: MutableState<*>,
        messageState: MutableState<*>,
        productId: MutableState<*>,
        repository: MarketplaceRepository,
        product: ProductDto,
        quantityState: MutableState<*>,
        amountState: MutableState<*>,
        phoneState: MutableState<*>,
        commentState: MutableState<*>,
        statusState: MutableState<*>,
        flagState: MutableState<*>,
        resetAction: () -> Unit,
    ) {
        this.kind = 2
        this.scope = scope
        this.inputState = inputState
        this.messageState = messageState
        this.productId = productId
        this.service = repository
        this.subject = product
        this.quantityState = quantityState
        this.amountState = amountState
        this.phoneState = phoneState
        this.commentState = commentState
        this.statusState = statusState
        this.flagState = flagState
        this.extra = resetAction
    }

    override fun invoke() {
        when (kind) {
            // The flag in inputState is set synchronously before the coroutine is launched, so
            // that change does not wait for the request.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (inputState as MutableState<Any?>).value = false
                // Each click launches a new coroutine; nothing here cancels or merges an earlier
                // one.
                scope.launch(
                    block = ChatRequestTask(
                        messageState,
                        service as ServiceClient,
                        subject as String,
                        extra as String,
                        scope,
                        productId,
                        quantityState,
                        amountState,
                        phoneState,
                        commentState,
                        statusState,
                        flagState,
                        null,
                        1,
                    )
                )
            }
            // Kind 1 sends only non-blank text.
            1 -> {
                // trim drops surrounding whitespace, so "  hi " becomes "hi" and "   " becomes
                // empty. Whitespace-only input then launches nothing and sets no message.
                val label = (inputState.value as String).trim()
                if (label.isNotEmpty()) {
                    // The trimmed label is what gets sent, while inputState itself is also passed
                    // to the task.
                    scope.launch(
                        block = SendMessageTask(
                            messageState,
                            service as ServiceClient,
                            subject as String,
                            label,
                            inputState,
                            productId,
                            scope,
                            quantityState,
                            amountState,
                            phoneState,
                            commentState,
                            statusState,
                            flagState,
                            extra as MutableState<*>,
                            null,
                        )
                    )
                }
            }
            else -> {
                // isBlank treats empty and whitespace-only names alike. Unlike kind 1, no trimmed
                // copy is made; inputState itself is passed on.
                if ((inputState.value as String).isBlank()) {
                    // On a blank name only the message is set and no coroutine starts.
                    @Suppress("UNCHECKED_CAST")
                    (messageState as MutableState<Any?>).value = "Укажите название"
                } else {
                    // A non-blank name launches the marketplace request, which receives the reset
                    // callback taken from extra.
                    scope.launch(
                        block = ChatRequestTask(
                            productId,
                            messageState,
                            service as MarketplaceRepository,
                            subject as ProductDto,
                            quantityState,
                            amountState,
                            inputState,
                            phoneState,
                            commentState,
                            statusState,
                            flagState,
                            extra as () -> Unit,
                            null,
                        )
                    )
                }
            }
        }
    }
}
