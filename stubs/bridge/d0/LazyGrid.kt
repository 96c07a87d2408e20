package d0

// d0 = compose foundation lazy grid: LazyGridScope (i_2); d0.a_2(count) = GridCells.Fixed.
import androidx.compose.foundation.lazy.grid.GridCells

typealias i_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
fun a_2(count: Int): GridCells = GridCells.Fixed(count)
