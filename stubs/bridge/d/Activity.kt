package d

// d.h_2 = ActivityResultLauncher (the launcher rememberLauncherForActivityResult returns); y0 = launch, in the a-f member template.
typealias h_2 = androidx.activity.result.ActivityResultLauncher<Any?>
