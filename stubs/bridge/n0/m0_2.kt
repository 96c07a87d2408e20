package n0

/**
 * n0.m0_2 = the when-mappings of the selection magnifier over Handle (j0.b0_2): Cursor 1,
 * SelectionStart 2, SelectionEnd 3, by Handle.ordinal.
 */
object m0_2 {
    @JvmField
    val `$SwitchMap$j0$b0_2`: IntArray = IntArray(androidx.compose.foundation.text.Handle.values().size).also {
        it[androidx.compose.foundation.text.Handle.Cursor.ordinal] = 1
        it[androidx.compose.foundation.text.Handle.SelectionStart.ordinal] = 2
        it[androidx.compose.foundation.text.Handle.SelectionEnd.ordinal] = 3
    }
}
