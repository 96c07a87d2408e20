/*
 * Runs one repository call chosen by variant: 0 calls the repository's load, and any other value
 * calls the api prefetch.
 */
package chat

class PrefetchCoroutine(
    private val variant: Int,
    private val viewModel: ChatViewModel,
) {
    @Suppress("unused")
    suspend operator fun invoke(): Any? {
        val repository = viewModel.repository
        return when (variant) {
            0 -> repository.load()
            else -> repository.api.prefetch()
        }
    }
}
