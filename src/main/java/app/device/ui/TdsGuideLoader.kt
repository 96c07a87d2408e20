package app.device.ui

import android.content.Context
import app.di.AppContainer
import com.garvabex.app.data.device.TdsGuideDto
import guide.defaultTdsGuide

/** The server's TDS guide; any failure gives the built-in one. */
suspend fun loadTdsGuide(context: Context): TdsGuideDto =
    runCatching { AppContainer.getInstance(context).cacheStore.loadTdsGuide() }.getOrElse { defaultTdsGuide() }
