/*
 * Runs a Retrofit call as one chain step and routes the response by its code to callBack or
 * onError.
 */
package com.evdavo.whitepeachplanet.view.publish

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.app.CODE
import retrofit2.Call
import retrofit2.await

class TextRequestHandler<T : Any, R : BaseGenericResponse<T>>(
    var call: Call<R>,
    var onError: ((String?) -> Unit)? = null,
    var callBack: (T?) -> Unit
) : PublishHandler() {

    @Throws(Throwable::class)
    override fun cancel() {
        // Stops the in-flight request, then lets the base class throw if this step is the running
        // one.
        call.cancel()
        super.cancel()
    }

    override suspend fun handlePublish() {
        with(call.await()) {
            // CODE_OK passes data, possibly null, to callBack; code 1000 also toasts msg before
            // calling onError; any other code only calls onError.
            when (code) {
                CODE.CODE_OK -> {
                    data?.let(callBack) ?: callBack(null)
                }
                1000 -> {
                    msg?.showToastWithDefaults()
                    onError?.invoke(msg)
                }
                else -> {
                    onError?.invoke(msg)

                }
            }
        }
    }
}
