package app.data.dto

import kotlinx.serialization.KSerializer

/**
 * A message pushed over the order chat socket has the shape of an order chat message.
 */
typealias ServiceChatMessageDto = ServiceOrderMessageDto

object ServiceChatMessageDtoSerializer : KSerializer<ServiceChatMessageDto> by ServiceOrderMessageDto.serializer()
