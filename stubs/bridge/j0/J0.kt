// j0 = androidx.compose.foundation.text: KeyboardOptions (n0_2).
package j0

typealias n0_2 = androidx.compose.foundation.text.KeyboardOptions

// KeyboardOptions(keyboardType, imeAction)$default as R8 left it: mask bit 2 = keyboardType, bit 3 = imeAction
fun n0_2(keyboardType: Int, imeAction: Int, dflt: Int): androidx.compose.foundation.text.KeyboardOptions {
    val types = androidx.compose.ui.text.input.KeyboardType
    val actions = androidx.compose.ui.text.input.ImeAction
    return androidx.compose.foundation.text.KeyboardOptions(
        keyboardType = if (dflt and 4 != 0) types.Unspecified else when (keyboardType) {
            1 -> types.Text; 2 -> types.Ascii; 3 -> types.Number; 4 -> types.Phone; 5 -> types.Uri; 6 -> types.Email
            7 -> types.Password; 8 -> types.NumberPassword; 9 -> types.Decimal; else -> types.Unspecified
        },
        imeAction = if (dflt and 8 != 0) actions.Unspecified else when (imeAction) {
            0 -> actions.None; 1 -> actions.Default; 2 -> actions.Go; 3 -> actions.Search; 4 -> actions.Send
            5 -> actions.Previous; 6 -> actions.Next; 7 -> actions.Done; else -> actions.Unspecified
        }
    )
}
