package g8

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.about.AboutSheetContent

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/**
 * g8.AppInfoSheetContent: the content of DeviceWizardUi.AppInfoDialog's sheet, AboutSheetContent on the dialog's
 * values in the order the dialog passes them (close action, app name, build label, version, context,
 * the version info that is copied, and the "copied" flag the version tap sets).
 */
class AppInfoSheetContent(
    private val onDismiss: () -> Any?,
    private val appName: String,
    private val buildLabel: String?,
    private val version: String,
    private val context: Context,
    private val versionInfo: String,
    private val copied: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        unchecked<(AppInfoSheetContent, Composer, Int) -> Unit>(body)(this, composer, 0)
    }

    @Composable
    internal fun Content() {
        AboutSheetContent({ onDismiss() }, appName, buildLabel, version, context, versionInfo, unchecked(copied))
    }
}

private val body: @Composable (AppInfoSheetContent) -> Unit = ::AboutSheetBody

@Composable
private fun AboutSheetBody(content: AppInfoSheetContent) = content.Content()
