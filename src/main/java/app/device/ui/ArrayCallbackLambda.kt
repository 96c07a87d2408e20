package app.device.ui

import app.launcher.ArrayLauncher
import kotlin.jvm.internal.Lambda

class ArrayCallbackLambda(
    val target: ArrayLauncher,
    val args: Array<String>,
    val kind: Int
) : Lambda<Unit>(0), () -> Unit {
    /**
     * Launches the target with args. Every kind value takes the same path.
     */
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
