package app.device.ui

/** A device parameter's explanation: its title, the description below it and a note (blank: none). */
data class ParameterInfo(
    val title: String,
    val description: String,
    val note: String,
)

/** The measured values of a parameter; the title colour follows lastValue, else average. */
data class ParameterStats(
    val lastValue: Double?,
    val average: Double?,
)

/** What the parameter info screen shows beside the text: the stats, null while none are loaded. */
data class ParameterInfoState(
    val stats: ParameterStats?,
)
