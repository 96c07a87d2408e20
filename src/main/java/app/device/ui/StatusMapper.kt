package app.device.ui

import app.regeneration.RegenerationEntryDto

/** SaltCheckResult's companion: the salt check result of a finished regeneration entry. */
class StatusMapper {
    /** Null for rinses, fills and runs that have not finished. */
    fun fromEntry(entry: RegenerationEntryDto): SaltCheckResult? = ResultStatusResolver.resolveStatus(entry)
}
