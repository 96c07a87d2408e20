/*
 * Holds TDS history screen state: loading, error, points, summary and bucket, defaulting "raw".
 */
package app.device.ui

import app.data.tds.TdsHistorySummaryDto

data class TdsHistoryUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val points: List<TdsHistoryPoint> = emptyList(),
    val summary: TdsHistorySummaryDto? = null,
    val bucket: String = "raw",
)
