@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("MergedStatics")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package a.a_2

// Statics R8 merged into a.a_2 (typealias ActivityResultContract), in compiled form.
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

/** navArgument(name, builder). */
fun c0(name: String, builder: (NavArgumentBuilder) -> Unit): NamedNavArgument = navArgument(name, builder)

/** LazyVerticalGrid; R8 removed reverseLayout (default bit 4). */
fun i(columns: GridCells, modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
      horizontalArrangement: Arrangement.Horizontal?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any,
      composer: Composer, changed: Int, dflt: Int) =
    Composables.lazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
        flingBehavior, userScrollEnabled, content, composer, changed, dflt)

/** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy); prefetchState is a LazyLayoutPrefetchState or null. */
fun h(itemProvider: Function0<*>, modifier: Modifier?, prefetchState: Any?, measurePolicy: Function2<*, *, *>,
      composer: Composer, changed: Int) =
    Composables.lazyLayout(itemProvider, modifier, prefetchState, measurePolicy, composer, changed)

/** collectIsFocusedAsState(interactionSource). */
fun C(interactionSource: InteractionSource, composer: Composer, changed: Int): State<Boolean> =
    Composables.collectIsFocusedAsState(interactionSource, composer, changed)
