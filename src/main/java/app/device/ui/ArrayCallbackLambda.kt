/*
 * Launches the stored launcher with the stored string array when invoked; both kind branches do
 * the same launch, so kind does not change behavior.
 */
package app.device.ui

import androidx.activity.result.ActivityResultLauncher
import kotlin.jvm.internal.Lambda

class ArrayCallbackLambda(
    val target: ActivityResultLauncher<Array<String>>,
    val args: Array<String>,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                target.launch(args)
                return
            }
            else -> {
                target.launch(args)
                return
            }
        }
    }
}
