@file:JvmName("UStatics")
package a2.g_2

import androidx.compose.runtime.State

// U(state) = a Boolean state's value, as ClientFormContent reads a form's busy flag.
fun U(state: State<*>): Boolean = state.value as Boolean
