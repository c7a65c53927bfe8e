/*
 * Base view model that runs Retrofit calls in coroutines and turns their generic responses into
 * either success data or an error message and code. callWithResult passes the awaited call to
 * launchWithResult. callWithNullableResult awaits the call on the IO dispatcher inside launchUI,
 * then sorts the response into success, token error or a thrown failure. When showLoading is set,
 * the dialog opened at the start is dismissed in the completion step before onComplete runs. The
 * request body helpers serialize a string or a map as an application/json body.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.app.CODE
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.await

open class BaseViewModel :
    evdavo.taobaibai.base.basemvvm.BaseViewModel, LifecycleObserver {

    val errorCode: Int = -1000

    constructor() : super()

    constructor(application: Application) : super(application)

    /**
     * Messages are posted to the same showDialog channel that callWithNullableResult uses to open
     * its loading dialog.
     */
    override fun showMessage(message: String) {
        uiChange.showDialog.postValue(message)
    }

    fun launchCoroutine(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return launchUI(block)
    }

    /**
     * On success this yields data with a null message. On failure it shows any non-empty msg as a
     * toast and yields null with msg; for example, a code other than CODE_OK with msg "" gives
     * (null, "") and shows no toast.
     */
    fun <T> toResultPair(response: BaseGenericResponse<T?>): Pair<T?, String?> {
        return if (response.code == CODE.CODE_OK) {
            response.data to null
        } else {
            response.msg?.takeIf { it.isNotEmpty() }?.let {
                showToastWithDefaults(it)
            }
            null to response.msg
        }
    }

    /**
     * Only code 1000 is toasted and logged, and every other code is dropped silently, so callers
     * who need to handle other codes must pass their own onError.
     */
    fun defaultErrorHandler(msg: String, code: Int) {
        if (code == 1000) {
            if (msg.isNotEmpty()) {
                showToastWithDefaults(msg)
            }
            Log.e("error", "code :" + code + " msg:" + msg)
        }
    }

    fun defaultCompleteHandler() {}

    /**
     * A missing throwable msg becomes "" and a missing code becomes -1 before onError receives
     * them.
     */
    fun <T, R : BaseGenericResponse<T?>> callWithResult(
        call: () -> Call<R>,
        onSuccess: (T?) -> Unit,
        onError: (String, Int) -> Unit = this::defaultErrorHandler,
        onComplete: () -> Unit = this::defaultCompleteHandler,
        showLoading: Boolean = false
    ) {
        launchWithResult(
            { call().await() },
            onSuccess,
            { throwable -> onError(throwable.msg ?: "", throwable.code ?: -1) },
            onComplete,
            showLoading
        )
    }

    /**
     * T is reified so that the as? T cast below is checked at runtime. The lambdas are noinline
     * because they are passed into other functions rather than inlined.
     */
    inline fun <reified T, R : BaseGenericResponse<T?>> callWithNullableResult(
        noinline call: () -> Call<R>,
        noinline onSuccess: (T?) -> Unit,
        noinline onError: (String, Int) -> Unit = this::defaultErrorHandler,
        noinline onComplete: () -> Unit = this::defaultCompleteHandler,
        showLoading: Boolean = false
    ) {
        // The dialog opens before the coroutine starts, and the completion lambda closes it only
        // under the same flag.
        if (showLoading) {
            uiChange.showDialog.call()
        }
        launchUI {
            handleNullableResponseException(
                { withContext(Dispatchers.IO) { call().await() } },
                { response ->
                    coroutineScope {
                        if (response.success) {
                            // Data that is not a T is passed on as null
                            onSuccess(response.data as? T)
                        } else if (response.code == ERROR.TOKEN_ERROR.code) {
                            // A token error sends the broadcast and calls neither onSuccess nor
                            // onError.
                            sendTokenErrorBroadcast()
                        } else {
                            // Any other failure is thrown as a ResponseThrowable wrapping the
                            // response, which leaves handleNullableResponseException to route it.
                            throw ResponseThrowable(response)
                        }
                    }
                },
                { errorResponse ->
                    onError(errorResponse.msg ?: "", errorResponse.code ?: -1)
                },
                {
                    if (showLoading) {
                        uiChange.dismissDialog.call()
                    }
                    onComplete()
                },
                showLoading
            )
        }
    }

    /**
     * Lets callers outside the lifecycle run onCleared, which in turn runs the parent class's
     * cleanup.
     */
    fun release2() {
        onCleared()
    }

    companion object {
        fun stringToRequestBody(model: String): RequestBody =
            model.toRequestBody("application/json".toMediaTypeOrNull())

        /**
         * JSONObject turns each entry into a JSON member, so mapOf("id" to 7) becomes {"id":7}.
         */
        fun mapToRequestBody(map: Map<*, *>): RequestBody {
            val model = JSONObject(map).toString()
            return model.toRequestBody("application/json".toMediaTypeOrNull())
        }

        /**
         * Same result as mapToRequestBody under another name.
         */
        fun createRequestBody(map: Map<*, *>): RequestBody = mapToRequestBody(map)
    }

    fun stringToRequestBody(model: String): RequestBody =
        model.toRequestBody("application/json".toMediaTypeOrNull())

    fun mapToRequestBody(map: Map<*, *>): RequestBody {
        val model = JSONObject(map).toString()
        return model.toRequestBody("application/json".toMediaTypeOrNull())
    }

    override fun onCleared() {
        super.onCleared()
    }
}
