package app.data.dto

import kotlinx.serialization.KSerializer

object ServiceSlotDtoSerializer : KSerializer<ServiceSlotDto> by ServiceSlotDto.serializer()
