package a0

// a0.l_2 = MutableInteractionSource (a0.l_2() builds one).
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias l_2 = MutableInteractionSource
fun l_2(): MutableInteractionSource = MutableInteractionSource()
