// Members of material3's sheet state under the names the i2 files call.
package i2

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDraggableState

// SheetState.b = anchoredDraggableState; AnchoredDraggableState.d = confirmValueChange
internal val SheetState.b: AnchoredDraggableState<SheetValue> get() = anchoredDraggableState
internal val <T> AnchoredDraggableState<T>.d: (T) -> Boolean get() = confirmValueChange
