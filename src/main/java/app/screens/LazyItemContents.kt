package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.data.dto.ServiceEngineerDto
import app.ui.k1_2
import chat.LazyItemContent

/**
 * The item content of one engineer section in compiled form, as NavGraphLambda builds it:
 * `LazyItemContent(items, callback, variant)` gives the lambda that draws the item at an index.
 */
@Suppress("UNCHECKED_CAST")
fun LazyItemContent(items: ArrayList<*>, callback: Any, variant: Int): @Composable LazyItemScope.(Int) -> Unit =
    { index -> LazyItemContent(variant, items as ArrayList<ServiceEngineerDto>, callback as k1_2, index) }
