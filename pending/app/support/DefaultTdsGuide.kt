package app.support

import com.garvabex.app.data.device.TdsGuideDto

/** The built-in TDS guide (SupportUtils.getDefaultTdsGuide) under the name the guide loader calls. */
fun defaultTdsGuide(): TdsGuideDto = SupportUtils.getDefaultTdsGuide()
