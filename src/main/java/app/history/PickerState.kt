package app.history

/** What the history screens' date-range picker shows: nothing, the picker, or one of its ends. */
sealed interface PickerState

data object PickerHidden : PickerState

data object PickerOpen : PickerState

data object StartPicker : PickerState

data object EndPicker : PickerState
