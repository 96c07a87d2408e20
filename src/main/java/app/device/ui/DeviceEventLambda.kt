/*
 * Holds an integer kind and five untyped values, and on invoke casts those values to the types the
 * chosen action expects. The actions are removing a device, saving a picked date as device params,
 * validating and saving a schedule through RegenSettingsViewModel, and copying a picked date range
 * into states. The rest turn off the PIN, forward to a popup or, for any other kind, return a
 * value built from range and locale fields. Constructors only fill fields; all work happens in
 * invoke.
 */
package app.device.ui

import app.security.PinStorage
import app.security.prefs
import app.security.setPinEnabled
import app.settings.SettingsResultLambda
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.functions.Function0
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.material3.SelectableDates
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

// Screen actions selected by [kind]; each constructor fills the fields its action reads.
class DeviceEventLambda : Function0<Any> {
    /**
     * kind is fixed at construction and must match the field types, or the casts in invoke throw
     * ClassCastException.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val source: Any?
    @JvmField val state: Any?
    @JvmField val secondaryState: Any?
    @JvmField val extra: Any?

    constructor(
        kind: Int,
        target: Any?,
        source: Any?,
        state: MutableState<*>,
        secondaryState: MutableState<*>,
        extra: MutableState<*>,
    ) {
        this.kind = kind
        this.target = target
        this.source = source
        this.state = state
        this.secondaryState = secondaryState
        this.extra = extra
    }

    /**
     * Fixes kind 2; days arrive through source and the result counter through extra, which are the
     * slots case 2 reads them from.
     */
    constructor(
        viewModel: RegenSettingsViewModel,
        timeState: MutableState<*>,
        errorState: MutableState<*>,
        daysState: MutableIntState,
        resultState: MutableIntState,
    ) {
        this.kind = 2
        this.target = viewModel
        this.state = timeState
        this.secondaryState = errorState
        this.source = daysState
        this.extra = resultState
    }

    /**
     * Takes the same fields as the first constructor, but with kind last and extra before state;
     * argument order is the only difference.
     */
    constructor(
        target: Any?,
        source: Any?,
        extra: Any?,
        state: Any?,
        secondaryState: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.target = target
        this.source = source
        this.extra = extra
        this.state = state
        this.secondaryState = secondaryState
    }

    /**
     * Fixes kind 1 and stores the picker in extra.
     */
    constructor(
        pickerState: DatePickerState,
        viewModel: DeviceDetailViewModel,
        device: DeviceDto,
        state: MutableState<*>,
        secondaryState: MutableState<*>,
    ) {
        this.kind = 1
        this.extra = pickerState
        this.target = viewModel
        this.source = device
        this.state = state
        this.secondaryState = secondaryState
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The dialog flag is cleared before removeDevice is called. extra is passed
                // through as a callback, and secondaryState is wrapped in StateUpdateLambda(2).
                val dialogState = this.state as MutableState<Boolean>
                dialogState.value = false
                (this.target as DeviceDetailViewModel).removeDevice(
                    (this.source as DeviceDto).id,
                    this.extra as () -> Unit,
                    StateUpdateLambda(2, this.secondaryState as MutableState<Boolean>),
                )
            }
            // millis / 1000 truncates, so 90_500 ms becomes "90". If c() yields null nothing is
            // saved, but secondaryState is still set false.
            1 -> {
                // Installation date is sent as epoch seconds in a string
                (this.extra as DatePickerState).c()?.let { millis -> saveDeviceParams(this.target as DeviceDetailViewModel, this.source as DeviceDto, this.state as MutableState<Boolean>, JsonObject(mapOf("resinInstallationDate" to JsonPrimitive((millis / 1000).toString())))) }
                (this.secondaryState as MutableState<Boolean>).value = false
            }
            2 -> {
                val errorState = this.secondaryState as MutableState<String?>
                val rawTime = (this.state as MutableState<String>).value
                // The raw text goes through gg.i_2.c1 before matching, and that processed string
                // is what gets saved.
                val time = gg.i_2.c1(rawTime).toString()
                // Accepts H:MM or HH:MM up to 23:59: "2:00", "02:00" and "23:59" pass. "24:00",
                // "2:0" and "02:60" fail and set the error text.
                val timePattern = Pattern.compile("^([01]?\\d|2[0-3]):[0-5]\\d$")
                if (!timePattern.matcher(time).matches()) {
                    errorState.value = "\u0423\u043a\u0430\u0436\u0438\u0442\u0435 \u0432\u0440\u0435\u043c\u044f \u0432 \u0444\u043e\u0440\u043c\u0430\u0442\u0435 \u0427\u0427:\u041c\u041c (\u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440 02:00)"
                } else {
                    val viewModel = this.target as RegenSettingsViewModel
                    // The day count is read from source and passed through zb.b_2.M with bounds 1
                    // and 90 before saving.
                    val days = zb.b_2.M((this.source as MutableIntState).e(), 1, 90)
                    val onResult = SettingsResultLambda(this.extra as MutableIntState, errorState, 1)
                    val onError = ValueSetterLambda(13, errorState as MutableState<Any?>)
                    // SaveScheduleTask gets the validated time, the bounded days, the view model
                    // and two callbacks built on extra and errorState.
                    ig.z_2.q(androidx.lifecycle.y0_2.h(viewModel), null, SaveScheduleTask(time, days, viewModel, onResult, onError, null), 3)
                }
            }
            3 -> {
                val zone = this.source as ZoneId
                val rangeState = this.target as DateRangePickerState
                // Each end is converted to a LocalDate in the given zone on its own. A null start
                // or end leaves that state unchanged, while extra is set false either way.
                val startMillis = rangeState.d()
                if (startMillis != null) {
                    val startDate = Instant.ofEpochMilli(startMillis).atZone(zone).toLocalDate()
                    (this.state as MutableState<LocalDate?>).value = startDate
                }
                val endMillis = rangeState.c()
                if (endMillis != null) {
                    val endDate = Instant.ofEpochMilli(endMillis).atZone(zone).toLocalDate()
                    (this.secondaryState as MutableState<LocalDate?>).value = endDate
                }
                (this.extra as MutableState<Boolean>).value = false
            }
            8 -> {
                val pinStorage = this.target as PinStorage
                // The stored hash is removed with apply(), which writes in the background, before
                // setPinEnabled(false). Both flags and the status text are then set, and the
                // source callback runs last.
                val editor = pinStorage.prefs.edit()
                editor.remove("pinHash")
                editor.apply()
                pinStorage.setPinEnabled(false)
                ((this.state as MutableState<Boolean>)).value = false
                ((this.secondaryState as MutableState<Boolean>)).value = false
                ((this.extra as MutableState<String?>)).value = "PIN \u043e\u0442\u043a\u043b\u044e\u0447\u0451\u043d"
                (this.source as () -> Unit).invoke()
            }
            9 -> {
                (this.target as PopupLayout).k(this.source as () -> Unit, this.extra as PopupProperties, this.state as String, this.secondaryState as LayoutDirection)
            }
            else -> {
                // Any kind not handled above lands here, including 4 to 7. Such instances must
                // carry Long? values in target and source, an IntRange in extra, SelectableDates
                // in state and a Locale in secondaryState.
                return t0.q2_2(this.target as Long?, this.source as Long?, this.extra as IntRange, 0, this.state as SelectableDates, this.secondaryState as Locale)
            }
        }
        // Every branch except the else returns Unit.
        return Unit
    }
}
