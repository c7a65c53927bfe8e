/*
 * Turns any request failure into a ResponseThrowable with a code and message, so callers handle a
 * single error type. The stack trace is printed first, then the first branch that matches the
 * exception type decides the result.
 */
package evdavo.taobaibai.base.basemvvm

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 登录失效、网络超时等统一处理
 */
object ExceptionHandle {

    fun toResponseThrowable(e:Throwable):ResponseThrowable{
        e.printStackTrace()
        return when(e){
            is HttpException -> {
                // A 401 status becomes TOKEN_ERROR; any other status, for example 500, becomes
                // HTTP_ERROR.
                if (e.code()==401){
                    ResponseThrowable(ERROR.TOKEN_ERROR)
                }else{
                    ResponseThrowable(ERROR.HTTP_ERROR)
                }
            }
            is JsonParseException
            , is JSONException
            , is ParseException
            , is MalformedJsonException->{
                ResponseThrowable(ERROR.PARSE_ERROR)
            }
            is ConnectException ->{
                // ConnectException extends SocketException, so this branch must stay above the
                // SocketException one, or connection failures would get code 1001.
                ResponseThrowable(ERROR.NETWORK_ERROR)
            }
            is SSLException->{
                ResponseThrowable(ERROR.SSL_ERROR)
            }
            is SocketTimeoutException ->{
                ResponseThrowable(ERROR.TIMEOUT_ERROR)
            }
            is UnknownHostException ->{
                ResponseThrowable(ERROR.TIMEOUT_ERROR)
            }
            is ResponseThrowable->{
                // An existing ResponseThrowable is returned unchanged.
                e
            }
            is CancellationException->{
                ResponseThrowable(2000, "")
            }
            is SocketException ->{
                ResponseThrowable(1001, "")
            }
            else->{
                // Any other error keeps its message under code 2000 when the message is non-empty.
                // A null or empty message falls back to UNKNOWN.
                if (e.message?.isNotEmpty() == true){
                    ResponseThrowable(2000, e.message!!)
                }else{
                    ResponseThrowable(ERROR.UNKNOWN)
                }
            }
        }
    }

}
