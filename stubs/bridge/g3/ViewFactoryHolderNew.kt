package g3

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder

// `g3.p_2(context, factory, parent, registry, compositeKeyHash, owner)`: the compiled form builds the
// AndroidView holder through ViewFactoryHolder's public constructor (p_2 names its supertype).
internal fun p_2(
    context: Context,
    factory: (Context) -> View,
    parentContext: CompositionContext,
    registry: SaveableStateRegistry?,
    compositeKeyHash: Int,
    owner: Owner,
): ViewFactoryHolder<View> = ViewFactoryHolder(context, factory, parentContext, registry, compositeKeyHash, owner)
