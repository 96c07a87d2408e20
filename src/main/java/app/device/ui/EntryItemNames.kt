package app.device.ui

import app.address.AddressSuggestionLine

/** The suggestion row (DeviceListItems) names the suggestion's main line label (its caption: SearchCardSlots). */
val AddressSuggestionLine.label: String get() = primaryLine
