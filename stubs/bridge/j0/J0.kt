// j0 = androidx.compose.foundation.text: KeyboardOptions (n0_2), KeyboardActions (l0_2).
package j0

typealias n0_2 = androidx.compose.foundation.text.KeyboardOptions
typealias l0_2 = androidx.compose.foundation.text.KeyboardActions

// internal to compose-foundation: LegacyTextFieldState (o0), HandleState (c0_2), Handle (b0_2)
internal typealias o0 = androidx.compose.foundation.text.LegacyTextFieldState
internal typealias c0_2 = androidx.compose.foundation.text.HandleState
internal typealias b0_2 = androidx.compose.foundation.text.Handle
