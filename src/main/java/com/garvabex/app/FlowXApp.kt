package com.garvabex.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.ScreenLambda

// The root composable MainActivity sets as its content: ScreenLambda's second variant, a Surface in
// the theme's background colour around the themed body that draws app.device.AppEntry.
@Composable
fun FlowXApp() {
    ScreenLambda.secondVariant.invoke(currentComposer, 0)
}
