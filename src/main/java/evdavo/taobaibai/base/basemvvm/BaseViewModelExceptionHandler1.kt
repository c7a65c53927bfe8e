/*
 * Coroutine exception handler for a BaseViewModel that logs every uncaught exception with its
 * suppressed exceptions and stack trace. Only connection, network and HTTP errors are passed to
 * the model's exceptionLiveData; any other type is logged and then dropped.
 */
package evdavo.taobaibai.base.basemvvm

import android.accounts.NetworkErrorException
import android.util.Log
import java.net.ConnectException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class BaseViewModelExceptionHandler1(key: CoroutineExceptionHandler.Key, private val model: BaseViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("exceptionHandler", "Caught $exception with suppressed: ${exception.suppressed.contentToString()}")
        exception.printStackTrace()
        // postValue is used because the handler runs on whatever thread the failing coroutine
        // used.
        when (exception) {
            is ConnectException -> {
                model.exceptionLiveData.postValue(exception)
            }
            is NetworkErrorException -> {
                model.exceptionLiveData.postValue(exception)
            }
            is HttpException -> {
                model.exceptionLiveData.postValue(exception)
            }
        }
    }
}
