/*
 * Retries a failed call up to maxRetryCount more times, each time resending the same request from
 * the chain. Once retries run out, the last exception becomes a synthetic response rather than
 * being thrown, so callers get a Response for every failure that reaches this interceptor.
 */
package evdavo.taobaibai.net.network.interceptor

import evdavo.taobaibai.net.utils.PlantLogUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class RetryInterceptor(var maxRetryCount: Int = 3) : Interceptor {
    private var retryCount = 0
    var logTag: String = RetryInterceptor::class.java.simpleName

    /**
     * 生成一个模拟超时响应
     */
    fun buildTimeoutResponse(chain: Interceptor.Chain): Response {
        // The status is 200, so the failure shows only in the JSON body's code 1002, not in the
        // HTTP status.
        val code = 200
        val message = "响应超时"
        val builder = Response.Builder()
        builder.request(chain.request())
        builder.protocol(Protocol.HTTP_1_1)
        builder.code(code).message(message)
        builder.body(ResponseBody.create(null, "{ \"msg\":\"网络异常\", \"code\": 1002}"))
        return builder.build()
    }

    /**
     * Every branch returns the same synthetic response; the branches differ only in whether a
     * stack trace is printed, which SocketTimeoutException skips.
     */
    private fun handleException(chain: Interceptor.Chain, e: Exception): Response {
        val response = when (e) {
            is ConnectException -> {
                e.printStackTrace()
                buildTimeoutResponse(chain)
            }
            is UnknownHostException -> {
                e.printStackTrace()
                buildTimeoutResponse(chain)
            }
            is SocketTimeoutException -> {
                buildTimeoutResponse(chain)
            }
            else -> {
                e.printStackTrace()
                buildTimeoutResponse(chain)
            }
        }
        return response
    }

    private fun proceedWithRetry(chain: Interceptor.Chain): Response = proceedWithRetry(chain, 0)

    private tailrec fun proceedWithRetry(chain: Interceptor.Chain, retryCount: Int): Response {
        val builder = chain.request()

        return try {
             chain.proceed(builder)
        } catch (e: Exception) {
            // retryCount is counted per request, so maxRetryCount caps retries for each call
            // made through this interceptor.
            if (maxRetryCount > retryCount) {
                PlantLogUtils.logWarn(logTag, "retry request $retryCount")
                proceedWithRetry(chain, retryCount + 1)
            } else {
                handleException(chain, e)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = proceedWithRetry(chain)
}
