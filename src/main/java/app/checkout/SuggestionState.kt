package app.checkout

import app.marketplace.CategoryDto

/** The category suggestions offered as chips; choosing one selects its category id. */
class SuggestionState(val suggestions: List<CategoryDto>)
