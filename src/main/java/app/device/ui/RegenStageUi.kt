/*
 * Named stage with minutes; the short constructor assigns a random UUID id.
 */
package app.device.ui

import java.util.UUID

data class RegenStageUi(val id: String, val name: String, val minutes: Int) {
    constructor(name: String, minutes: Int) : this(UUID.randomUUID().toString(), name, minutes)
}
