package app.device.ui

/** The picked salt-stock control point; its id is the point id the points view model fetches by. */
data class PointsItem(val id: Int)
