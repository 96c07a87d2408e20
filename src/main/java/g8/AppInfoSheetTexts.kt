package g8

import app.about.SetupScreenLambda
import app.about.copiedToastPreview

/** copiedNoticeTitle: the title of the app info sheet's "copied" notice. */
object AppInfoSheetTexts {
    @JvmField val copiedNoticeTitle: Any = SetupScreenLambda.copiedToastPreview
}
