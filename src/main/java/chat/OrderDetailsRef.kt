package chat

/** The order the details screen shows (its engineer card reads the engineer's profile and username). */
typealias OrderDetails = app.data.dto.ServiceOrderDetailDto
