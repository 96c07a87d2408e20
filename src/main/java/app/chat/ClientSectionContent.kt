package app.chat

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The settings form's first card (HeaderContent): the engineer's first and last name and bio. */
internal class ClientSectionContent(
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val bio: MutableState<String>,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        OutlinedTextField(firstName.value, { firstName.value = it }, label = { Text("Имя") })
        OutlinedTextField(lastName.value, { lastName.value = it }, label = { Text("Фамилия") })
        OutlinedTextField(bio.value, { bio.value = it }, label = { Text("О себе") })
    }
}
