/*
 * Handles uncaught coroutine exceptions for a BaseViewModel in the same way: it logs them and
 * forwards only ConnectException, NetworkErrorException and HttpException to exceptionLiveData.
 * Other exceptions reach nothing but the log.
 */
package evdavo.taobaibai.base.basemvvm

import android.accounts.NetworkErrorException
import android.util.Log
import java.net.ConnectException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class BaseViewModelExceptionHandler2(key: CoroutineExceptionHandler.Key, private val model: BaseViewModel) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("exceptionHandler", "Caught $exception with suppressed: ${exception.suppressed.contentToString()}")
        exception.printStackTrace()
        // Subclasses of these three types also match and are posted.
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
