package activityresult

// activityresult.RegistryOwner = ActivityResultRegistryOwner (registry() = activityResultRegistry, in app/ui/compose2/ActivityMembers.kt)
typealias RegistryOwner = androidx.activity.result.ActivityResultRegistryOwner
