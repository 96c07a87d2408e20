package t0

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.unit.Density

/**
 * t0.z8_2 = SwipeToDismissBoxState's constructor, as its Saver's restore lambda calls it (initial
 * value, density, confirmValueChange, positionalThreshold); the callers hold the two functions
 * under erased types.
 */
@Suppress("UNCHECKED_CAST")
fun z8_2(
    initialValue: SwipeToDismissBoxValue,
    density: Density,
    confirmValueChange: Function1<*, *>,
    positionalThreshold: Function1<*, *>,
): SwipeToDismissBoxState = SwipeToDismissBoxState(
    initialValue,
    density,
    confirmValueChange as (SwipeToDismissBoxValue) -> Boolean,
    positionalThreshold as (Float) -> Float,
)
