package com.garvabex.app.data.marketplace;

import app.marketplace.PaginationDto;
import app.marketplace.PaginationDtoSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Companion of app.marketplace.PaginationDto (PaginationDto.Companion): kotlinx.serialization finds
 * the class's serializer through it.
 */
public final class PaginationDto$Companion {
    public final KSerializer<PaginationDto> serializer() {
        return PaginationDtoSerializer.INSTANCE;
    }
}
