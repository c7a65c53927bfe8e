/*
 * Backs the refund screen by loading the refund configuration, running a once-per-second
 * countdown, submitting a refund request with optional pictures, and making a test payment call.
 * Results reach the UI only through LiveData posts, so work can run in coroutines while observers
 * get values on the main thread. To submit, it adds handlers to a PublishHandler builder, with the
 * picture upload first when there are pictures and the refund request after it, then runs them
 * with executeAll. The countdown job is kept in a field so that each new start replaces the
 * previous one.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.OrderFundConfigBean
import com.evdavo.whitepeachplanet.model.entity.ReFundBean
import com.evdavo.whitepeachplanet.view.publish.PublishHandler
import com.evdavo.whitepeachplanet.view.publish.TextRequestHandler
import com.evdavo.whitepeachplanet.view.publish.UploadPictureHandler
import com.ypx.imagepicker.bean.ImageItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RefundViewModel: BaseViewModel(){

    val fundConfigLiveData = MutableLiveData<OrderFundConfigBean>()
    val payResultLiveData  = MutableLiveData<Pair<Boolean,String>>()

    fun getRefundInfo(type: Int, orderId: String){
        launchWithNullableResult({
            API.instance.getService().getRefundConfig(type, orderId)
        },{
            fundConfigLiveData.postValue(it)
        })
    }

    val countdownLiveData = MutableLiveData<Long>()

    lateinit var countDownJob:Job
    fun startCountdown(publishTime: Long?) {
        // Cancelling first keeps at most one countdown loop running, and the isInitialized check
        // avoids reading the lateinit field before the first start.
        if (::countDownJob.isInitialized) {
            countDownJob.cancel()
        }
        // A null publishTime starts no new loop, so any previous countdown just stays cancelled.
        publishTime ?.also { time->
            countDownJob = launchIO {
                delay(1000)
                while (true){
                    countdownLiveData.postValue(time + 1000)
                    delay(1000)
                }
            }
        }
    }

    fun submit(
        imageItems: List<ImageItem>,
        context: Context,
        orderId: String,
        reason: String
    ) {
        launchWithDefaults {
            val reFundBean = ReFundBean(orderId, reason)

            val builder = PublishHandler.Builder(context, 0)

            // One item or none uploads nothing. With 3 items, the else branch uploads the first 2
            // paths.
            if (imageItems.size > 1) {
                val uploadList = ArrayList<String>()

                // a full list of 9 keeps every item, otherwise the trailing placeholder is dropped
                if(imageItems.size == 9 && !TextUtils.isEmpty(imageItems[8].path)){
                    uploadList.addAll(imageItems.map { it.path })
                }else{
                    uploadList.addAll(imageItems.map { it.path })
                    uploadList.removeLast()
                }

                // The callback fills reFundBean.images with the URLs of the uploaded pictures.
                val uploadHandler =
                    UploadPictureHandler(uploadList) { list ->
                        reFundBean.images = list.map { image -> image.url }
                    }

                builder.add(uploadHandler)
            }

            val textRequestHandler = TextRequestHandler(
                API.instance.getService().applyForRefund(reFundBean),
                { str ->
                    payResultLiveData.postValue(Pair(false,str.orEmpty()))
                },
                {
                    payResultLiveData.postValue(Pair(true,"提交成功"))
                }
            )

            builder.add(textRequestHandler).executeAll()
        }
    }

    fun testPay(orderId :String){
        launchWithNullableResult({
             API.instance.getService().testPay(orderId)
        },{
            showToastWithDefaults("支付成功")
        })
    }
}
