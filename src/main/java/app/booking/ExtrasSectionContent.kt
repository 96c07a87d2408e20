package app.booking

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.device.sync.SliderValueLambda

/** The settings form's service-area card (HeaderContent): the cities, the base point and the radius. */
class ExtrasSectionContent(
    private val cityTags: MutableState<String>,
    private val latitude: MutableState<String>,
    private val longitude: MutableState<String>,
    private val radius: MutableIntState,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        OutlinedTextField(cityTags.value, { cityTags.value = it }, label = { Text("Города") })
        OutlinedTextField(latitude.value, { latitude.value = it }, label = { Text("Широта") })
        OutlinedTextField(longitude.value, { longitude.value = it }, label = { Text("Долгота") })
        OutlinedTextField(radius.intValue.toString(), SliderValueLambda(radius, 9), label = { Text("Радиус выезда, км") })
    }
}
