/*
 * Renders one small Compose element, or applies one list update, chosen by an index fixed at
 * construction, and reads or writes a single shared MutableState. Button cases only write true or
 * false into that state. Cases 12 to 14, 20, 22 and 28 read the state to draw a dropdown arrow, a
 * title, an editable field or an error. Cases 23 and 24 draw nothing and replace one element of a
 * list. Each index expects the state to hold a specific type, so the caller must pair index and
 * state correctly.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.TdsGuideDto
import theme.FxAccent
import theme.FxPrimaryText
import theme.FxSecondaryText

// Cases 23 and 24 receive (index, text); all other cases are composable content.
class ChatComponentsKt(private val index: Int, private val state: MutableState<Any?>) : @Composable (Any?, Any?) -> Unit {
	/**
	 * Both arguments are ignored except in cases 23 and 24. Each case casts the state to its own
	 * type: Boolean for 12 and 13, TdsGuideDto for 14, String for 20 and 22, List<String> for 23
	 * and 24, and UiState for 28. A wrong type or a null in the state throws ClassCastException or
	 * NullPointerException during composition.
	 */
	@Composable
	@OptIn(ExperimentalMaterial3Api::class)
	@Suppress("UNCHECKED_CAST")
	override operator fun invoke(first: Any?, second: Any?) {
		when (index) {
			// Every confirm-labelled button writes true and every cancel-labelled button writes
			// false; the buttons do nothing beyond that write.
			0 -> {
				TextButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			1 -> {
				OutlinedButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			2 -> {
				OutlinedButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			3 -> {
				OutlinedButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			4 -> {
				OutlinedButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			5 -> {
				OutlinedButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			6 -> {
				Button(onClick = { state.value = true }) { Text("OK") }
			}
			
			7 -> {
				TextButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			8 -> {
				TextButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			9 -> {
				TextButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			10 -> {
				TextButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			11 -> {
				TextButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			12 -> {
				// The arrow's direction follows the Boolean in the state, so toggling the state
				// elsewhere flips it on the next recomposition.
				ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
			}
			
			13 -> {
				ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
			}
			
			14 -> {
				Text(text = (state.value as TdsGuideDto).aboutTitle)
			}
			
			15 -> {
				OutlinedButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			16 -> {
				TextButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			17 -> {
				TextButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			18 -> {
				TextButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			19 -> {
				TextButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			20 -> {
				// The field is controlled, so each keystroke goes into the state and is displayed
				// from there. The Decimal keyboard type is only a hint and does not filter what is
				// typed.
				OutlinedTextField(value = state.value as String, onValueChange = { state.value = it }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
			}
			
			21 -> {
				TextButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			22 -> {
				OutlinedTextField(value = state.value as String, onValueChange = { state.value = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Значение") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), singleLine = true)
			}
			
			23 -> {
				// Casting through Number accepts any numeric index, so 2.0 becomes 2. An index
				// outside the list throws IndexOutOfBoundsException.
				val position = (first as Number).toInt()
				val name = second as String
				// A copy is edited and stored, which leaves the previous list unchanged; for
				// example, ["a","b"] with (1, "c") stores a new list ["a","c"].
				val names = (state.value as List<String>).toMutableList()
				names[position] = name
				state.value = names
			}
			
			24 -> {
				val position = (first as Number).toInt()
				val kg = second as String
				val names = (state.value as List<String>).toMutableList()
				names[position] = kg
				state.value = names
			}
			
			25 -> {
				OutlinedButton(onClick = { state.value = true }) { Text("OK") }
			}
			
			26 -> {
				OutlinedButton(onClick = { state.value = false }) { Text("Отмена") }
			}
			
			27 -> {
				Button(onClick = { state.value = true }) { Text("OK") }
			}
			
			28 -> {
				// The !! throws when the error is null, so this case must only be shown while an
				// error is set.
				val error = (state.value as UiState).error!!
				Text(text = error)
			}
			
			else -> {
				// The fallback applies to every index outside 0 to 28, negatives included, and its
				// button writes true like the other confirm buttons.
				Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
					Text(text = "Заполните профиль", color = FxPrimaryText, fontWeight = FontWeight.Medium)
					Text(text = "Имя и фамилия показываются клиентам в каталоге и в заявках.", color = FxSecondaryText, style = MaterialTheme.typography.bodySmall)
					Button(
						onClick = { state.value = true },
						modifier = Modifier.fillMaxWidth(),
						shape = RoundedCornerShape(14),
						colors = ButtonDefaults.buttonColors(containerColor = FxAccent)
					) { Text("Заполнить") }
				}
			}
		}
	}
	
}
