package app.chat

import app.data.dto.ServiceEngineerOrderRowDto

/** The engineer's order row under the name the order callbacks read. */
internal val ServiceEngineerOrderRowDto.orderId: String get() = id
