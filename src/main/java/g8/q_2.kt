package g8

import app.about.SetupScreenLambda
import app.about.copiedToastPreview

/** g8.q_2.c: the title of the app info sheet's "copied" notice. */
object q_2 {
    @JvmField val c: Any = SetupScreenLambda.copiedToastPreview
}
