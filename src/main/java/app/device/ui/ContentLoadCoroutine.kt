/*
 * Runs one loading job inside a coroutine and stores its result in a Compose state. Kinds 0 to 2
 * load the cached TDS guide and fall back to the default guide when loading throws. Any other kind
 * asks the settings API for an app update and publishes it only when it passes the checks below.
 */
package app.device.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.billing.AppUpdateDto
import app.checkout.CharCase
import app.di.AppContainer
import guide.defaultTdsGuide
import com.garvabex.app.data.device.TdsGuideDto
import kotlinx.coroutines.CoroutineScope

public class ContentLoadCoroutine(
    public val context: Context,
    public val state: MutableState<Any?>,
    public val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> this.state.value = runCatching { AppContainer.getInstance(this.context).cacheStore.loadTdsGuide() }.getOrElse { defaultTdsGuide() }
            1 -> this.state.value = runCatching { AppContainer.getInstance(this.context).cacheStore.loadTdsGuide() }.getOrElse { defaultTdsGuide() }
            2 -> {
                val guide: TdsGuideDto = runCatching { AppContainer.getInstance(this.context).cacheStore.loadTdsGuide() }.getOrElse { defaultTdsGuide() }
                // Reading the field also initialises ScreenConstants.
                ScreenConstants.index
                this.state.value = guide
            }
            else -> {
                // Any exception from the request becomes null, so a failed check leaves the state
                // unchanged.
                val update: AppUpdateDto? = runCatching {
                    AppContainer.getInstance(this.context).settingsStore.api.checkForUpdate("android", "1.0.19", CharCase.clientId(this.context))
                }.getOrNull()
                // An update that is missing, not marked available, or has a blank message is
                // ignored.
                if (update != null && update.updateAvailable && update.message.isNotBlank()) {
                    val targetVersion = update.targetVersion
                    val prefs = this.context.getSharedPreferences("flowx_app_update", 0)
                    // Show the update unless this version is snoozed and the snooze has not run out.
                    if (prefs.getString("snooze_version", "") != targetVersion || prefs.getLong("snooze_until", 0L) <= System.currentTimeMillis()) {
                        // For example, with snooze_until at 1,000 and the clock at 2,000 the
                        // snooze has run out, so the update is shown even for the snoozed version.
                        this.state.value = update
                    }
                }
            }
        }
    }
}
