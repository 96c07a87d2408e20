package f0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.ui2.DeviceWizardUi

/** Restart lambda of DeviceWizardUi.Pager: runs it again with the captured arguments. */
class f_2(
    private val pageSpacing: Float,
    private val changed: Int,
    private val changed1: Int,
    private val contentPadding: b0.n1_2,
    private val nestedScrollConnection: b2.a_2,
    private val pageSize: j,
    private val state: b0_2,
    private val pageContent: f1.a_2,
    private val alignment: j1.h_2,
    private val modifier: j1.q_2,
    private val flingBehavior: z.h_2,
    private val snapPosition: z.o_2,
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
