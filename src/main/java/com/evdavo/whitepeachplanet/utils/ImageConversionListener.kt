package com.evdavo.whitepeachplanet.utils

/**
 * 图片转换监听器
 */
interface ImageConversionListener {

    /**
     * 转换成功
     */
    fun onConversionSuccess(path: String)

    /**
     * 转换异常
     */
    fun onConversionFailure(path: String)

}
