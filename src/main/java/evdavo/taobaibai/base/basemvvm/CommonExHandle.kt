/*
 * Maps any Throwable to a ResponseThrowable, signals token errors by broadcast and HTTP errors
 * through exceptionLiveData, then logs the code and message.
 */
package evdavo.taobaibai.base.basemvvm

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal suspend fun commonExHandle(
    scope: CoroutineScope,
    e: Throwable,
    baseViewModel: BaseViewModel,
    error: suspend (CoroutineScope, ResponseThrowable) -> Unit
) {
    var throwable = ExceptionHandle.toResponseThrowable(e)
    if (throwable.code == ERROR.TOKEN_ERROR.code) {
        baseViewModel.sendTokenErrorBroadcast()
    } else if (throwable.code == ERROR.HTTP_ERROR.code) {
        baseViewModel.exceptionLiveData.postValue(throwable)
    }
    Log
        .e("sss", "${throwable.code}${throwable.msg}")
    // This runs for every code, including token errors.
    error(scope, throwable)
}
