package com.evdavo.whitepeachplanet.utils

/**
 * Forwards each ILog call to evdavo.taobaibai.net.utils.PlantLogUtils, not the same-named class
 * in this package, so the qualified names must stay.
 */
class PlantLog : ILog {

    override fun logInfo(tag: String, vararg info: Any) =
        evdavo.taobaibai.net.utils.PlantLogUtils.logInfo(tag, *info)

    override fun logDebug(tag: String, vararg info: Any) =
        evdavo.taobaibai.net.utils.PlantLogUtils.logDebug(tag, *info)

    override fun logError(tag: String, vararg info: Any) =
        evdavo.taobaibai.net.utils.PlantLogUtils.logError(tag, *info)

    override fun logMessage(tag: String, msg: String) =
        evdavo.taobaibai.net.utils.PlantLogUtils.logMessage(tag, msg)


}
