package activitycompose

// activitycompose.ActivityResultLocals.registryOwner = the CompositionLocal behind LocalActivityResultRegistryOwner (private there)
object ActivityResultLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField val registryOwner: androidx.compose.runtime.CompositionLocal<androidx.activity.result.ActivityResultRegistryOwner?> =
        androidx.activity.compose.LocalActivityResultRegistryOwner::class.java.getDeclaredField("LocalComposition")
            .apply { isAccessible = true }.get(null) as androidx.compose.runtime.CompositionLocal<androidx.activity.result.ActivityResultRegistryOwner?>
}
