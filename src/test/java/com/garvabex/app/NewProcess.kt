package com.garvabex.app

import app.di.AppContainer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each test is a new process of the app: the container is a static singleton, so one built by an
 * earlier test's FlowXApplication would hold that test's application and server. Robolectric calls
 * this before it creates the test's application (registered in META-INF/services).
 */
class NewProcess : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppContainer.instance = null
    }
}
