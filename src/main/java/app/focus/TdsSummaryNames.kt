package app.focus

import app.data.tds.TdsHistorySummaryDto

// The TDS summary as the history screen's summary card reads it (ScreenLambda kind 7).
internal val TdsHistorySummaryDto.count: Int get() = samples
internal val TdsHistorySummaryDto.startValue: Double? get() = first
internal val TdsHistorySummaryDto.endValue: Double? get() = last
internal val TdsHistorySummaryDto.average: Double? get() = avg
internal val TdsHistorySummaryDto.minimum: Double? get() = min
internal val TdsHistorySummaryDto.maximum: Double? get() = max
