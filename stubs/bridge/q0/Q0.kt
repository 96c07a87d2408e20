// q0.a = TextStyle.copy(...)$default as R8 left it: (style, color, fontSize, fontWeight, fontStyle, letterSpacing,
// lineHeight?, ..., mask). The callers only give color (bit 0), fontSize (bit 1) and fontWeight (bit 2).
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

fun a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, unused1: Any?, unused2: Long, unused3: Long,
    unused4: Any?, unused5: Any?, dflt: Int
): TextStyle = style.copy(
    color = if (dflt and 1 != 0) style.color else Color(color.toULong()),
    fontSize = if (dflt and 2 != 0) style.fontSize else TextUnit(fontSize),
    fontWeight = if (dflt and 4 != 0) style.fontWeight else fontWeight
)
