/*
 * Holds the arguments of one ChatScreen call so that it can be run again later. Each invocation
 * receives a composer from the caller and calls ChatScreen again with the same stored values, so
 * every repeat renders the same inputs.
 */
package chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.NotificationPermissionRequest
import app.data.dto.ServiceEngineerDto
import app.screens.ChatScreen
import app.ui.ActionHandler

// Restart block that re-invokes ChatScreen with the captured arguments.
internal class ChatScreenLambda(
    private val `$title`: String,
    private val `$onBack`: Function1<Any?, Any?>,
    private val `$engineer`: ServiceEngineerDto?,
    private val `$items`: List<Any?>,
    private val `$selected`: Set<Any?>,
    private val `$status`: String,
    private val `$enabled`: Boolean,
    private val `$filter`: NotificationPermissionRequest,
    private val `$onAction`: Function0<Any?>,
    private val `$theme`: ActionHandler,
    private val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Forwards every captured argument in ChatScreen's parameter order, followed by the composer
     * passed to this call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on come from the stored $$changed with its lowest bit set (a stored 4
        // becomes 5), run through Compose's updateChangedFlags, rather than from the changed
        // argument of invoke.
        ChatScreen(
            `$title`,
            `$onBack`,
            `$engineer`,
            `$items`,
            `$selected`,
            `$status`,
            `$enabled`,
            `$filter`,
            `$onAction`,
            `$theme`,
            composer,
            updateChangedFlags(`$$changed` or 1)
        )
    }
}
