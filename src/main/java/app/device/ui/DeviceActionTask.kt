/*
 * Bundles several UI callbacks into one no-argument function object. Kind selects which branch
 * invoke runs, and the seven untyped slots hold that branch's inputs, which are cast back to
 * concrete types only inside invoke. The typed constructors fill the slots for kinds 1, 3, 4 and
 * 5, while kinds 0 and 2 can be built only through the general constructor. The branches write
 * Compose states, ask a view model to load a date range, or hand states to a coroutine job or a
 * marketplace submit call.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.device.api.DeviceApi
import app.device.work.ConfirmedActionJob
import app.marketplace.MarketplaceRepository
import app.marketplace.actions.MarketplaceActions
import com.garvabex.app.data.device.OtaUpdateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneId

/**
 * Implementing Function0<Unit> lets an instance be passed wherever a () -> Unit callback is
 * expected.
 */
class DeviceActionTask : Function0<Unit> {
    /**
     * Kinds 0 to 4 have their own branches in invoke. Any other value, including the 5 set by the
     * parent-chaining constructor, runs the else branch.
     */
    val kind: Int

    /**
     * A value placed in the wrong slot only shows up as a ClassCastException when the branch that
     * reads it runs.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    val fourth: Any?

    val fifth: Any?

    val sixth: Any?

    val seventh: Any?

    constructor(
        parent: DeviceActionTask,
        scope: CoroutineScope,
        requestState: MutableState<*>,
        repository: MarketplaceRepository,
        text: String,
        firstExtraState: MutableState<*>,
        secondExtraState: MutableState<*>
    ) {
        this.kind = 5
        this.first = parent
        this.fifth = scope
        this.second = requestState
        this.sixth = repository
        this.seventh = text
        this.third = firstExtraState
        this.fourth = secondExtraState
    }

    /**
     * Stores the slots as given, with any kind, so the caller must place each value in the slot
     * that kind's branch reads.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Keeps the state objects rather than their values, so each invoke uses the period, day and
     * custom range selected at that moment.
     */
    constructor(
        zone: ZoneId,
        viewModel: TdsHistoryViewModel,
        deviceId: String,
        periodState: MutableState<*>,
        dayState: MutableState<*>,
        fromState: MutableState<*>,
        toState: MutableState<*>
    ) {
        this.kind = 1
        this.first = zone
        this.sixth = viewModel
        this.seventh = deviceId
        this.second = periodState
        this.third = dayState
        this.fourth = fromState
        this.fifth = toState
    }

    constructor(
        messageState: MutableState<*>,
        scope: CoroutineScope,
        firstState: MutableState<*>,
        repository: MarketplaceRepository,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>
    ) {
        this.kind = 4
        this.second = messageState
        this.first = scope
        this.third = firstState
        this.seventh = repository
        this.fourth = secondState
        this.fifth = thirdState
        this.sixth = fourthState
    }

    constructor(
        dialogState: MutableState<*>,
        selectionState: MutableState<*>,
        scope: CoroutineScope,
        firstState: MutableState<*>,
        api: DeviceApi,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) {
        this.kind = 3
        this.second = dialogState
        this.third = selectionState
        this.first = scope
        this.fourth = firstState
        this.seventh = api
        this.fifth = secondState
        this.sixth = thirdState
    }

    override fun invoke() {
        // The else branch launches MarketplaceRequestJob on the scope in fifth. It then invokes
        // the parent task in first directly, without waiting for that job.
        when (kind) {
            // Finishes an OTA update from the OtaUpdateDto in first: progress becomes 1.0, and the
            // final message includes the DTO's version.
            0 -> {
                (second as MutableState<Float>).value = 1.0F
                (third as MutableState<String?>).value = "Обновление установлено"
                (fourth as MutableState<Boolean>).value = false
                (fifth as MutableState<Any?>).value = null
                (sixth as MutableState<Boolean>).value = true
                (seventh as MutableState<String?>).value =
                    "Обновление установлено (версия " + (first as OtaUpdateDto).version + ")"
            }
            1 -> {
                val dayState = third as State<LocalDate>
                val deviceId = seventh as String
                val viewModel = sixth as TdsHistoryViewModel
                val today = LocalDate.now(first as ZoneId)
                val periodState = second as State<TdsPeriod>
                // Dispatches on the enum ordinal. 0 loads the selected day as both ends. 1 and 2
                // load from today minus 6 or 29 days through today in the stored zone, which is 7
                // or 30 days inclusive. 3 uses the custom from/to states, and other ordinals load
                // nothing.
                when (periodState.value.ordinal) {
                    0 -> viewModel.loadHistory(deviceId, dayState.value, dayState.value)
                    1 -> viewModel.loadHistory(deviceId, today.minusDays(6L), today)
                    2 -> viewModel.loadHistory(deviceId, today.minusDays(29L), today)
                    3 -> viewModel.loadHistory(
                        deviceId,
                        (fourth as MutableState<LocalDate>).value,
                        (fifth as MutableState<LocalDate>).value
                    )
                }
            }
            // Uses the same dispatch as kind 1, but over plain values fixed at construction, so
            // the day and custom range do not follow later state edits. Ordinal 0 calls loadDay
            // instead of a range.
            2 -> {
                val zone = fifth as ZoneId
                val deviceId = third as String
                val viewModel = second as DevicesViewModelAlias
                when ((first as PeriodUnit).ordinal) {
                    0 -> viewModel.loadDay(deviceId, fourth as LocalDate)
                    1 -> viewModel.loadRange(deviceId, LocalDate.now(zone).minusDays(6L), LocalDate.now(zone))
                    2 -> viewModel.loadRange(deviceId, LocalDate.now(zone).minusDays(29L), LocalDate.now(zone))
                    3 -> viewModel.loadRange(deviceId, sixth as LocalDate, seventh as LocalDate)
                }
            }
            // The dialog is closed and the selection cleared before the launch, so the UI updates
            // at once while ConfirmedActionJob runs later on the scope.
            3 -> {
                (second as MutableState<Boolean>).value = false
                (third as MutableState<Any?>).value = null
                (first as CoroutineScope).launch(
                    block = ConfirmedActionJob(
                        fourth as MutableState<*>,
                        seventh as DeviceApi,
                        fifth as MutableState<*>,
                        sixth as MutableState<*>,
                        null,
                        2
                    )
                )
            }
            4 -> {
                // The message state is read at call time and passed on as a plain value that may
                // be null.
                MarketplaceActions.submitRequest(
                    first as CoroutineScope,
                    third as MutableState<*>,
                    seventh as MarketplaceRepository,
                    fourth as MutableState<*>,
                    fifth as MutableState<*>,
                    sixth as MutableState<*>,
                    (second as State<String?>).value
                )
            }
            else -> {
                (fifth as CoroutineScope).launch(
                    block = MarketplaceRequestJob(
                        second as MutableState<*>,
                        sixth as MarketplaceRepository,
                        seventh as String,
                        third as MutableState<*>,
                        fourth as MutableState<*>,
                        null
                    )
                )
                (first as DeviceActionTask).invoke()
            }
        }
    }
}
