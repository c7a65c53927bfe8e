/*
 * Drives a report order from validation through payment. checkOrderState checks how many documents
 * are selected and that a status description is filled in, then calls createReportOrder. That call
 * reformats birth dates and posts the created order to orderInfo. reportOrderPay then reads that
 * order's id, so it relies on orderInfo already being set; a failed payment replaces it with an
 * empty OrderInfoBean. Separately, getRtAndQaItem fills the purchase notes text from the content
 * list.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.decodeNewlines
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.ContentBean
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.IntentionUser
import com.evdavo.whitepeachplanet.model.entity.OrderInfoBean
import com.evdavo.whitepeachplanet.model.entity.PayStatus
import com.evdavo.whitepeachplanet.model.entity.ReportMoreBean
import com.evdavo.whitepeachplanet.model.entity.ReportOrderRequest
import com.evdavo.whitepeachplanet.model.enums.AnswerReportContentEnums
import com.evdavo.whitepeachplanet.model.enums.AnswerReportOrderEnums
import com.evdavo.whitepeachplanet.model.enums.AnswerReportRequestTypeEnums
import com.evdavo.whitepeachplanet.model.enums.ReportTitleEnums
import com.evdavo.whitepeachplanet.utils.DateUtils

import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.net.utils.Utils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

import kotlinx.coroutines.delay

class ReportOrderConfirmViewModel : BaseViewModel(Utils.getApp()) {
    var statusDescription = mutableStateOf("")
    var documents = mutableStateOf<List<DocumentEntityItem>>(listOf())
    var reportInfo = mutableStateOf(ReportMoreBean())
    var orderInfo = MutableLiveData<OrderInfoBean>()
    var payStatus = MutableLiveData<PayStatus>()
    var purchaseNotes = mutableStateOf("")
    /**
     * Reset to false at the start of every check and set to true only when the status description
     * is empty.
     */
    val orderCheckState = mutableStateOf(false)
    fun checkOrderState(many: Boolean = false) {
        launchWithDefaults {
            orderCheckState.value = false
            // Suspends briefly between the reset and any later write, so the false and a following
            // true are not set back to back.
            delay(8L)
            val size = documents.value.size
            // With many, at least 2 documents are needed, otherwise at least 1. For example,
            // many=true with 1 document shows a toast and returns without creating an order or
            // touching orderCheckState.
            if (many && size < 2) {
                "档案人数不能少于2".showToastWithDefaults()
                return@launchWithDefaults
            } else if (!many && size < 1) {
                "请选择档案".showToastWithDefaults()
                return@launchWithDefaults
            }
            if (statusDescription.value.isEmpty()) {
                "请填写现状描述".showToastWithDefaults()
                orderCheckState.value = true
                return@launchWithDefaults
            }
            // Casts the application context to App<*> to read the intention user, which is passed
            // on to the order request.
            val intentionUser = (Utils.getContext() as App<*>).viewModel.getIntentionUser()
            createReportOrder(statusDescription.value, intentionUser)
        }

    }

    fun createReportOrder(desc: String, intentionUser: IntentionUser? = null) {
        val reportOrderRequest = ReportOrderRequest().apply {
            //把当前选中的档案的生辰传一下
            documents.value.forEach {
                val birth = it.birth
                // Rewrites each non-null birth date in place with DateUtils.toFullDateTime, so the
                // items held in documents carry the converted value afterwards. Documents with no
                // birth or no date are sent unchanged.
                if (birth?.date != null) {
                    birth.date = birth.date?.let { date -> DateUtils.toFullDateTime(date) } ?: return@forEach
                }
            }
            userProfiles = documents.value
            // Sends an empty reportId when the report info has no typeId.
            reportId = reportInfo.value.typeId.orEmpty()
            description = desc
            this.intentionSellerUser = intentionUser
        }
        launchRequest(
            request = {
                API.service.createReportOrder(reportOrderRequest)
            },
            success = {
                onOrderCreated(it)
            })
    }

    private fun onOrderCreated(it: OrderInfoBean) {
        // reportOrderPay reads orderInfo.value, so payment sees this order only after the posted
        // value has been applied.
        orderInfo.postValue(it)
    }

    fun getSharePreference(): IShare {
        return SharedPreferencesUtil.getInstance()
    }

    fun getRtAndQaItem() {
        launchRequest(
            request = {
                API.service.getRtAndQaItem(AnswerReportRequestTypeEnums.REPORT_CONTENT.type)
            },
            success = {
                onContentLoaded(it)
            })
    }

    private fun onContentLoaded(it: ContentBean) {
        // Checks every default item. If several match, the last one wins; if none match,
        // purchaseNotes keeps its previous text.
        it.default.forEach { bean ->
            if (bean.typeId == AnswerReportContentEnums.RP_PURCHASE_NOTES.typeId) {
                purchaseNotes.value = bean.typeName.decodeNewlines()
            }
        }
    }

    /**
     * Returns the title of the first entry whose typeName matches, and falls back to the
     * TITLE_ME_TYPE title when none does.
     */
    fun resolveReportTitle(typeName: String): String =
        ReportTitleEnums.entries.firstOrNull { it.typeName == typeName }?.title
            ?: ReportTitleEnums.TITLE_ME_TYPE.title

    fun reportOrderPay() {
        launchRequest(
            request = {
                API.service.getPayStatus(
                    orderInfo.value?.id.orEmpty(),
                    AnswerReportOrderEnums.ORDER_REPORT_TYPE.type
                )
            },
            success = { onPayStatus(it) },
            error = { onPayError(it) }
        )
    }

    private fun onPayError(it: ResponseThrowable) {
        //支付失败,需要把当前未支付的订单设置为空
        orderInfo.postValue(OrderInfoBean())
    }

    private fun onPayStatus(it: PayStatus) {
        // Error code 1007 shows a fixed balance toast and does not post payStatus. Any other
        // result shows the server message and posts the status.
        if (it.errorCode == 1007) {
            "钱包余额不足".showToastWithDefaults()
        } else {
            it.msg.showToastWithDefaults()
            payStatus.postValue(it)
        }
    }
}
