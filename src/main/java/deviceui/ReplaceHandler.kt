package deviceui

/** The replace action the cartridge dialog confirms with: (cartridgeId, capacity in litres). */
typealias ReplaceHandler = (Any?, Any?) -> Unit
