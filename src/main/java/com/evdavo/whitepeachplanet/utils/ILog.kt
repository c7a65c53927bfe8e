package com.evdavo.whitepeachplanet.utils

/**
 * 通用日志接口
 *
 * 提供统一的日志输出能力，支持 info / debug / error 三个级别。
 */
interface ILog {
    /**
     * 输出 info 级别日志
     * @param tag 日志标签
     * @param args 日志参数列表
     */
    fun logInfo(tag: String, vararg args: Any)

    /**
     * 输出 debug 级别日志
     * @param tag 日志标签
     * @param args 日志参数列表
     */
    fun logDebug(tag: String, vararg args: Any)

    /**
     * 输出 error 级别日志
     * @param tag 日志标签
     * @param args 日志参数列表
     */
    fun logError(tag: String, vararg args: Any)

    /**
     * 输出自定义日志
     * @param tag 日志标签
     * @param message 日志消息内容
     */
    fun logMessage(tag: String, message: String)
}
