package z0

import androidx.compose.runtime.collection.MutableVector

// z0.d_2 = compose-runtime MutableVector; `z0.d_2(content)` starts it empty over the given array.
typealias d_2<T> = MutableVector<T>

fun <T> d_2(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)
