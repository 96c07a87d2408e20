package app.device

/** A form field as its text change reports it: the key it is saved under. */
class EditableField(val key: String)
