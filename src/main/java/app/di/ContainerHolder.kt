/*
 * Creates the process-wide AppContainer on demand. getInstance reads the volatile instance and, if
 * it is null, checks again under a lock before building and storing one; from delegates to
 * getInstance.
 */
package app.di

import android.content.Context

open class ContainerHolder {
    fun from(context: Context): AppContainer = getInstance(context)

    // Callers reach the container as ContainerHolder.getInstance(context).
    companion object : ContainerHolder()

    fun getInstance(context: Context): AppContainer {
        return AppContainer.instance ?: synchronized(this) {
            AppContainer.instance ?: AppContainer(context).also {
                AppContainer.instance = it
            }
        }
    }
}
