/*
 * Loads and saves a goods item's order settings for the UI through the shared `API` service and
 * exposes the results as LiveData. `getOrderOtherSetting` fills `otherSetting`, and
 * `getOrderSetting` fills `goodsList`. `updateSetting` only shows a toast on success. Each call is
 * independent, so they can be made in any order.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.OrderOtherSettingBean
import com.evdavo.whitepeachplanet.model.entity.OrderSetting
import com.evdavo.whitepeachplanet.model.entity.OrderSettingGoodsBean
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class OrderSettingViewModel : BaseViewModel() {

    /**
     * Written with `postValue`, so it can be set from a background coroutine.
     */
    val goodsList = MutableLiveData<List<OrderSettingGoodsBean>>()
    val otherSetting = MutableLiveData<OrderOtherSettingBean>()
    /**
     * Wraps the posting step so it can be passed as the `launchRequest` success callback.
     */
    private fun postGoodsList(data : List<OrderSettingGoodsBean>){
        goodsList.postValue(data)
    }

    /**
     * The response string is ignored; the toast text is always the same.
     */
    private fun showUpdateSuccess(data: String){
        showToastWithDefaults("修改成功")
    }

    /**
     * Runs the request on `Dispatchers.IO` without a loading dialog.
     */
    fun getOrderOtherSetting(goodsId: Long) {
        launchUI {
            handleNullableResponseException(
                block = {
                    withContext(Dispatchers.IO) {
                        API.instance.service.getAppointmentSettings(goodsId)
                    }
                },
                success = {
                    coroutineScope {
                        if (it!!.success) {
                            // A successful response without an `OrderOtherSettingBean` still posts
                            // a default-constructed bean, so observers are updated either way.
                            if (it.data is OrderOtherSettingBean) {
                                otherSetting.postValue(it.data!!)
                            } else {
                                otherSetting.postValue(OrderOtherSettingBean())
                            }
                        } else {
                            // A token error sends a broadcast instead of throwing.
                            if (it.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            }else{
                                throw ResponseThrowable(it)
                            }
                        }
                    }
                },
                error = {
                    showError(it.msg, it.code)
                },
                complete = {
                    if (false) uiChange.dismissDialog.call()
                },
                isShowDialog = false
            )
        }
    }

    fun getOrderSetting(scenicId: Int, goodsId: Long) {
        launchRequest(
            request = { API.instance.service.getChildGoodsByType(scenicId, goodsId) },
            success = { postGoodsList(it) }
        )
    }

    fun updateSetting(setting: OrderSetting) {
        launchRequest(
            request = { API.instance.service.saveAppointmentSetting(setting) },
            success = { showUpdateSuccess(it) },
            showLoading = true
        )
    }
}
