package app.ui.compose2

// activityresult.RegistryOwner (ActivityResultRegistryOwner): registry() = activityResultRegistry
internal fun androidx.activity.result.ActivityResultRegistryOwner.registry() = activityResultRegistry

// AndroidWindowInsets (WindowInsetsHolder.ime / navigationBars): currentInsets() = its current Insets
internal fun androidx.compose.foundation.layout.AndroidWindowInsets.currentInsets(): androidx.core.graphics.Insets = insets

// unit.Density: toDp(px) = the Dp value of px pixels, unboxed
internal fun androidx.compose.ui.unit.Density.toDp(px: Int): Float = with(this) { px.toDp().value }
