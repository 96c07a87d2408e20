/*
 * Pairs a work spec id with its progress data.
 */
package app.dispatch

import androidx.work.Data

class WorkProgress(val workSpecId: String, val progress: Data)
