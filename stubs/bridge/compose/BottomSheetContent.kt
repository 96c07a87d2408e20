package compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Lambda

/**
 * compose.BottomSheetContent = a composable lambda built by hand (`new BottomSheetContent(block,
 * tracked, key)`), as f1.a_2; the Java callers cannot see the app.ui.compose typealias.
 */
class BottomSheetContent(block: Any, tracked: Boolean, key: Int) :
    Lambda<Any?>((block as? FunctionBase<*>)?.arity ?: 2),
    ComposableLambda by composableLambdaInstance(key, tracked, block)
