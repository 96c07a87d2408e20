package app.dispatch

import androidx.work.g_2

/**
 * Pairs a work spec id with the progress value reported for it.
 */
class WorkProgress(val workSpecId: String, val progress: g_2)
