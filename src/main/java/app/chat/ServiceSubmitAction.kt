/*
 * Wraps one of two submit actions as a click handler and launches it on the given scope. A private
 * constructor holds loosely typed fields, and the two public constructors fill them differently.
 * Kind 0 stores the existing offering, the completion callback, the slug input, the owner id and
 * the published flag in nameValue, idState, visibility, countState and onDone. invoke casts the
 * fields back according to kind, so each field's real type depends on which constructor built the
 * object.
 */
package app.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.data.dto.ServiceOfferingDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ServiceSubmitAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val submitting: MutableState<Boolean?>,
    private val message: MutableState<String>,
    private val service: ServiceClient,
    private val nameValue: Any?,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val statusState: MutableState<String?>,
    private val visibility: MutableState<String>,
    private val onDone: MutableState<Boolean>,
    private val idState: Any,
    private val countState: MutableState<Int>,
    private val enabled: Boolean,
) : () -> Unit {

    /**
     * Builds kind 0. The MutableIntState fits the MutableState<Int> field because it extends that
     * interface, and invoke casts it back.
     */
    constructor(
        scope: CoroutineScope,
        submitting: MutableState<Boolean?>,
        message: MutableState<String>,
        titleState: MutableState<String>,
        descriptionState: MutableState<String>,
        statusState: MutableState<String?>,
        enabled: Boolean,
        service: ServiceClient,
        existing: ServiceOfferingDto?,
        onComplete: () -> Unit,
        visibility: MutableState<String>,
        countState: MutableIntState,
        onDone: MutableState<Boolean>,
    ) : this(
        0,
        scope,
        submitting,
        message,
        service,
        existing,
        titleState,
        descriptionState,
        statusState,
        visibility,
        onDone,
        onComplete,
        countState,
        enabled,
    )

    /**
     * Builds kind 1, and invoke treats any non-zero kind the same way.
     */
    constructor(
        enabled: Boolean,
        scope: CoroutineScope,
        submitting: MutableState<Boolean?>,
        message: MutableState<String>,
        service: ServiceClient,
        nameValue: String,
        titleState: MutableState<String>,
        descriptionState: MutableState<String>,
        statusState: MutableState<String?>,
        visibility: MutableState<String>,
        onDone: MutableState<Boolean>,
        idState: MutableState<*>,
        countState: MutableState<Int>,
    ) : this(
        1,
        scope,
        submitting,
        message,
        service,
        nameValue,
        titleState,
        descriptionState,
        statusState,
        visibility,
        onDone,
        idState,
        countState,
        enabled,
    )

    override fun invoke() {
        when (kind) {
            // These casts match what the first constructor stored, and that constructor is the
            // only one that sets kind 0.
            0 -> {
                val existing = nameValue as ServiceOfferingDto?
                val onComplete = idState as () -> Unit
                val slugInput = visibility
                val ownerId = countState as MutableIntState
                val published = onDone
                scope.launch {
                    // By position, message becomes the duration input, titleState the buffer
                    // input, descriptionState the name input, statusState the error message and
                    // enabled the isNew flag of ServiceSaveAction.
                    ServiceSaveAction(
                        submitting as MutableState<Boolean>,
                        message,
                        titleState,
                        descriptionState,
                        statusState,
                        enabled,
                        service,
                        existing,
                        onComplete,
                        slugInput,
                        ownerId,
                        published,
                    ).invoke()
                }
            }

            else -> {
                // This runs synchronously before launch, so submitting reads null as soon as the
                // click returns.
                submitting.value = null
                val name = nameValue as String
                val target = idState as MutableState<*>
                scope.launch {
                    // These generic casts are unchecked because type arguments are erased at
                    // runtime. They succeed whatever the held values are, so a mismatch would
                    // appear only where a value is read as the cast type.
                    SubmitRequestLambda(
                        message as MutableState<Boolean>,
                        enabled,
                        service,
                        name,
                        scope,
                        titleState as MutableState<Any?>,
                        descriptionState as MutableState<Any?>,
                        statusState as MutableState<Any?>,
                        visibility as MutableState<Any?>,
                        onDone as MutableState<Any?>,
                        target as MutableState<Any?>,
                        countState as MutableState<String?>,
                    )
                }
            }
        }
    }

}
