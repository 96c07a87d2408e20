@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package d0

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope

// d0.i_2(content) built as a class = the lazy grid's interval content (it implements LazyGridScope).
fun i_2(content: Function1<Any?, Unit>): Any = LazyGridIntervalContent(content as LazyGridScope.() -> Unit)
