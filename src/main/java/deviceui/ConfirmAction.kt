package deviceui

/**
 * Confirm action of the cartridge replace dialog: (resource, cartridge code, error, confirm-shown, kind).
 * It is the refill form's validation: a blank code or a resource that is not above zero sets the
 * error, otherwise the error is cleared and the final confirmation is shown.
 */
typealias ConfirmAction = app.device.ui.RefillFormAction
