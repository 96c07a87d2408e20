package app.entries

/** A row of the address suggestion list (DeviceListItems kind 0): the suggestion line. */
typealias EntryItem = app.address.AddressSuggestionLine
