package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.about.SetupScreenLambda
import app.about.topicPreview
import help.HelpConfigResponse

/**
 * NavigationRoutes kind 4, as the support form (SupportFormLambda case 0) builds it: the content of its topic
 * menu, a read-only "Тема" field showing [topicLabel] over the help config's subjects; choosing one puts its id
 * in [topic] and closes the menu. Nothing can be chosen while the ticket is being sent.
 */
@Suppress("UNUSED_PARAMETER")
fun NavigationRoutes(
    kind: Int,
    topicLabel: String?,
    config: HelpConfigResponse?,
    submitting: MutableState<Any?>,
    expanded: MutableState<Any?>,
    topic: MutableState<Any?>,
): (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit = { scope, composer, _ ->
    (topicMenu as ComposableLambda).invoke(scope, topicLabel, config, submitting, expanded, topic, composer, 0)
}

private val topicMenu: @Composable ExposedDropdownMenuBoxScope.(
    String?, HelpConfigResponse?, MutableState<Any?>, MutableState<Any?>, MutableState<Any?>,
) -> Unit = { topicLabel, config, submitting, expanded, topic ->
    val enabled = submitting.value != true
    OutlinedTextField(
        value = topicLabel ?: "",
        onValueChange = {},
        readOnly = true,
        enabled = enabled,
        label = SetupScreenLambda.topicPreview,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value == true) },
        modifier = Modifier.fillMaxWidth().menuAnchor(),
    )
    ExposedDropdownMenu(expanded = expanded.value == true && enabled, onDismissRequest = { expanded.value = false }) {
        for (option in config?.subjectOptions.orEmpty()) {
            DropdownMenuItem(
                text = { Text(option.label) },
                onClick = {
                    topic.value = option.id
                    expanded.value = false
                },
            )
        }
    }
}
