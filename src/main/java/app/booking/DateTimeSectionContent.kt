package app.booking

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.device.sync.SliderValueLambda

/**
 * The settings form's working-day cards (HeaderContent): the working hours and the slot length,
 * or (kind 18) the break between visits and the day's limits on orders and hours.
 */
class DateTimeSectionContent private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: MutableIntState,
) {
    constructor(workStart: MutableState<String>, workEnd: MutableState<String>, slotMinutes: MutableIntState) :
        this(0, workStart, workEnd, slotMinutes)

    constructor(visitBuffer: MutableIntState, maxOrders: MutableIntState, maxHours: MutableIntState, kind: Int) :
        this(kind, visitBuffer, maxOrders, maxHours)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            val start = first as MutableState<String>
            val end = second as MutableState<String>
            OutlinedTextField(start.value, { start.value = it }, label = { Text("Начало работы") })
            OutlinedTextField(end.value, { end.value = it }, label = { Text("Конец работы") })
            Text("Слот: ${third.intValue} мин")
            Slider(third.intValue.toFloat(), SliderValueLambda(third, 5), valueRange = 15f..120f)
        } else {
            val buffer = first as MutableIntState
            val orders = second as MutableIntState
            Text("Перерыв между визитами: ${buffer.intValue} мин")
            Slider(buffer.intValue.toFloat(), SliderValueLambda(buffer, 6), valueRange = 0f..60f)
            OutlinedTextField(orders.intValue.toString(), SliderValueLambda(orders, 7), label = { Text("Заказов в день, не больше") })
            OutlinedTextField(third.intValue.toString(), SliderValueLambda(third, 8), label = { Text("Часов работы в день, не больше") })
        }
    }
}
