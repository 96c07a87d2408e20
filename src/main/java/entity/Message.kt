package entity

/** A message of the customer's order chat. */
typealias Message = app.data.dto.ServiceOrderMessageDto
