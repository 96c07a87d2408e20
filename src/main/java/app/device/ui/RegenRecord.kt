package app.device.ui

import app.regeneration.RegenerationEntryDto

/** The regeneration history shows the server's entries as they come. */
typealias RegenRecord = RegenerationEntryDto

/** Service operations are titled by their kind, everything else is a regeneration. */
val RegenerationEntryDto.title: String get() = kindLabel ?: "Регенерация"

val RegenerationEntryDto.startedAt: String get() = startDate

/** Null while the run has not finished. */
val RegenerationEntryDto.finishedAt: String? get() = endDate

val RegenerationEntryDto.completed: Boolean get() = isCompleted

/** duration is in seconds; whole minutes, rounded down. */
val RegenerationEntryDto.durationMinutes: Int get() = (duration / 60.0).toInt()

/** The failure reason of a failed run, otherwise the stage where an interrupted run stopped. */
val RegenerationEntryDto.note: String?
    get() = failReason?.takeIf { it.isNotBlank() }
        ?: interruptStage?.takeIf { it.isNotBlank() && !isCompleted }?.let { "Прервана на этапе: $it" }

val RegenerationEntryDto.noteIsError: Boolean get() = !failReason.isNullOrBlank()
