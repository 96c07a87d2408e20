// i0.d_2 = androidx.compose.foundation.shape.RoundedCornerShape (the class beside RoundedCornerShapeKt, e_2).
package i0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
