@file:JvmName("BridgeUiMaterialize")
package androidx.compose.ui

import androidx.compose.runtime.Composer

// Composer.materializeModifier as compiled-form code imports it (the library keeps it from source callers).
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
