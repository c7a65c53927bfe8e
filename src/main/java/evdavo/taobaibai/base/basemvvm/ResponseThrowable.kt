/*
 * Exception that carries a numeric code and message. It is built from an ERROR entry, a code and
 * message pair, a server response body or a Retrofit HttpException, and each constructor sets msg
 * to the exception's message.
 */
package evdavo.taobaibai.base.basemvvm

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import retrofit2.HttpException

class ResponseThrowable : Exception {

    var code: Int? = -1
    var msg: String? = null

    constructor(error: ERROR) : super(error.msg) {
        this.code = error.code
        this.msg = error.msg
    }

    constructor(code: Int, msg: String) : super(msg) {
        this.code = code
        this.msg = msg
    }

    constructor(base: BaseGenericResponse<*>) : super(base.msg) {
        this.code = base.code
        this.msg = base.msg
    }

    constructor(e: HttpException) : this(e.code(), e.message())

    companion object {
        fun network(e: Throwable) = ResponseThrowable(ERROR.NETWORK_ERROR)

        // Keeps UNKNOWN's code and uses its message when the cause has no message of its own.
        fun unknown(e: Throwable) = ResponseThrowable(ERROR.UNKNOWN.code, e.message ?: ERROR.UNKNOWN.msg)
    }

    /**
     * 是否可重试
     */
    fun isRetryable(): Boolean = false
}
