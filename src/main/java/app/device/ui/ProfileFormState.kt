package app.device.ui

/** The profile form's state as its save button's label reads it (SaveButtonLabel): a save is running. */
class ProfileFormState(val saving: Boolean)
