package app.regeneration

import java.time.ZoneId

/** Time zone in which regeneration times are shown. */
val REGEN_DISPLAY_ZONE: ZoneId = ZoneId.of("Europe/Moscow")
