package com.garvabex.app.data.marketplace;

import app.marketplace.SaltCarouselRulesDto;
import app.marketplace.SaltCarouselRulesDtoSerializer;
import kotlinx.serialization.KSerializer;

/**
 * Companion of app.marketplace.SaltCarouselRulesDto (SaltCarouselRulesDto.Companion):
 * kotlinx.serialization finds the class's serializer through it.
 */
public final class SaltCarouselRulesDto$Companion {
    public final KSerializer<SaltCarouselRulesDto> serializer() {
        return SaltCarouselRulesDtoSerializer.INSTANCE;
    }
}
