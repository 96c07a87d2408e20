/*
 * Chooses one api fetch by variant and skips the network call when enabled is false.
 */
package chat

import app.data.dto.ServiceEngineerDto

class LoadListCoroutine(
    private val variant: Int,
    private val enabled: Boolean,
    private val viewModel: ChatViewModel,
) {
    @Suppress("unused")
    suspend operator fun invoke(): Any? {
        val service = viewModel.repository.api
        return when (variant) {
            // When disabled, variants 0 and 1 return an empty list but any other variant returns
            // null.
            0 -> if (enabled) service.fetchList() else emptyList<ServiceEngineerDto>()
            1 -> if (enabled) service.fetchEngineers() else emptyList<ServiceEngineerDto>()
            else -> if (enabled) service.fetchPreferences() else null
        }
    }
}
