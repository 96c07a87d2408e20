package f0

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import app.device.ui2.DeviceWizardUi

/** Restart lambda of DeviceWizardUi.Pager: runs it again with the captured arguments. */
class PagerRestart(
    private val pageSpacing: Float,
    private val changed: Int,
    private val changed1: Int,
    private val contentPadding: PaddingValues,
    private val nestedScrollConnection: NestedScrollConnection,
    private val pageSize: PageSize,
    private val state: PagerState,
    private val pageContent: f1.a_2,
    private val alignment: Alignment.Horizontal,
    private val modifier: Modifier,
    private val flingBehavior: SnapFlingBehavior,
    private val snapPosition: SnapPosition,
    private val userScrollEnabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DeviceWizardUi.Pager(
            pageSpacing, updateChangedFlags(changed or 1), updateChangedFlags(changed1), contentPadding,
            nestedScrollConnection, pageSize, state, pageContent, alignment, modifier, composer, flingBehavior,
            snapPosition, userScrollEnabled
        )
    }
}
