// p2.u_2 = androidx.compose.ui.semantics.SemanticsProperties (R8 field names follow the declaration order
// of the product's compose-ui, which had no ContentType/ContentDataType: i = 8th Disabled, D = 29th Error).
package p2

import androidx.compose.ui.semantics.SemanticsProperties

object u_2 {
    @JvmField val i = SemanticsProperties.Disabled
    @JvmField val D = SemanticsProperties.Error
}
