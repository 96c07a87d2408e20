/*
 * Handles a tap in the update dialog: every kind records the offered version with
 * `CharCase.rememberVersion` and then hides the dialog by setting the shared state to null, and
 * kind 0 also opens the store link first.
 */
package update.prompt

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.billing.AppUpdateDto
import util.CharCase

internal class UpdateDialogAction(
    private val context: Context,
    private val updateInfo: AppUpdateDto,
    private val dialogVisible: MutableState<Boolean?>,
    /** 0 — запомнить версию и открыть ссылку на магазин; иначе — только запомнить версию. */
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                CharCase.rememberVersion(context, updateInfo.targetVersion)
                val target = updateInfo.storeUrl.trim()
                if (target.length > 0) {
                    // A failed launch, such as no app for the link, is swallowed, so the dialog
                    // still closes.
                    runCatching {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
                    }
                }
                dialogVisible.value = null
            }
            else -> {
                CharCase.rememberVersion(context, updateInfo.targetVersion)
                dialogVisible.value = null
            }
        }
    }
}
