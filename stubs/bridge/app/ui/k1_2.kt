package app.ui

/** The engineer-card click callback of the service screens (ItemClickAction, LazyItemContent). */
typealias k1_2 = (app.data.dto.ServiceEngineerDto) -> Unit
