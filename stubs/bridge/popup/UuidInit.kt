package popup

import java.util.UUID

// popup.UuidInit.instance = the init of Dialog's saved dialog id (a random UUID).
object UuidInit {
    @JvmField val instance: () -> UUID = { UUID.randomUUID() }
}
