package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.actions.ScreenActions
import app.content.ContentState

/**
 * The screen of the scrolling column that SupportFormLambda's last case lays out; that case only hands it on to
 * its content slot. Nothing builds that case and no file calls a member.
 */
class ComposeScreenLambda

/**
 * ScreenSlotLambda kind 7, the content slot of that column over the values it hands on. No file shows what the
 * slot draws, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun ScreenSlotLambda(
    state: ContentState, navigation: NavigationLambda, first: State<Any?>, second: State<Any?>, actions: ScreenActions,
    screen: ComposeScreenLambda, kind: Int,
): (Composer, Int) -> Unit = { _, _ -> }
