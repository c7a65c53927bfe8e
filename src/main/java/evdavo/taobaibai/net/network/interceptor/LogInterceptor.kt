/*
 * Routes OkHttp request and response logs to PlantLogUtils, and only when DebugConstant allows
 * logging.
 */
package evdavo.taobaibai.net.network.interceptor

import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.PlantLogUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 日志拦截器，仅在 debug 模式下启用
 */
class LogInterceptor : HttpLoggingInterceptor.Logger {
    /**
     * One shared HttpLoggingInterceptor at BODY level, which passes headers and bodies to log.
     */
    companion object {
        /**
         * 网络请求日志输出
         */
        @JvmField
        val httpLoggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(LogInterceptor())
            .setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    override fun log(message: String) {
        if (DebugConstant.isLogEnabled()) {
            val msg = message
            // Messages of 1,048,576 characters or more are dropped, not truncated.
            if (msg.length < 1024 * 1024) {
                PlantLogUtils.logInfo("OkHttp", msg)
            }
        }
    }
}
