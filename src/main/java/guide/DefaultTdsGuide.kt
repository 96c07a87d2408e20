package guide

import app.support.SupportUtils
import com.garvabex.app.data.device.TdsGuideDto

/** The built-in TDS guide, shown until the server's guide is loaded or when loading fails. */
fun defaultTdsGuide(): TdsGuideDto = SupportUtils.getDefaultTdsGuide()
