package activitycompose

// activitycompose.LauncherKeyInit.instance = the init of rememberLauncherForActivityResult's saved key (a random UUID)
object LauncherKeyInit {
    @JvmField val instance: () -> String = { java.util.UUID.randomUUID().toString() }
}
