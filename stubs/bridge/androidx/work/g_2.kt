package androidx.work

// androidx.work.g_2 = WorkManager's Data (the progress value of a work spec).
typealias g_2 = Data
