// j0 = androidx.compose.foundation.text: KeyboardOptions (n0_2), KeyboardActions (l0_2).
package j0

typealias n0_2 = androidx.compose.foundation.text.KeyboardOptions
typealias l0_2 = androidx.compose.foundation.text.KeyboardActions
