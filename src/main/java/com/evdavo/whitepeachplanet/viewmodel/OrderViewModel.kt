/*
 * Fetches order data (type trees, appointment dates and times, order lists, prices, details, chat
 * groups and records) and runs order actions such as create, pay, cancel, delete and evaluate.
 * Each public method hands a service call and a success handler to launchRequest, and a private
 * handler usually posts the result to a MutableLiveData field. Some methods pass the result to the
 * caller's callback instead. orderTypes and countDownJob are state that carries over between
 * calls. loadOrderDetail starts the time ticker through startCountdown when the detail carries a
 * current time.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.app.Dialog

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.CommonServices
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.CreateOrderResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.EvaluateRequest
import com.evdavo.whitepeachplanet.model.entity.Order
import com.evdavo.whitepeachplanet.model.entity.OrderChatBean
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.model.entity.OrderListItem
import com.evdavo.whitepeachplanet.model.entity.OrderPayBean
import com.evdavo.whitepeachplanet.model.entity.OrderPriceBean
import com.evdavo.whitepeachplanet.model.entity.OrderType
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.utils.DateUtils

import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.net.utils.RequestConverter

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class OrderViewModel : BaseViewModel() {
    val firstTypes = MutableLiveData<List<OrderType>>()
    val orderDates = MutableLiveData<OrderDate>()
    val createdOrderId = MutableLiveData<String>()
    val appointedTimes = MutableLiveData<OrderDate.AppointedTimeInDay>()
    val priceLiveData = MutableLiveData<OrderPriceBean>()
    var orderDetail = MutableLiveData<OrderDetailResponse.OrderDetail>()
    /**
     * Each loadFirstTypes call appends its filtered batch here, and nothing in this class clears
     * it, so it holds every batch loaded so far.
     */
    val orderTypes = mutableListOf<OrderType>()
    val appointments = mutableListOf<OrderDate.Appointment>()

    /**
     * The Boolean is true when the page returned items. morePageOrders receives (false, empty
     * list) when a later page comes back empty, while firstPageOrders is only ever posted with
     * true.
     */
    val firstPageOrders = MutableLiveData<Pair<Boolean, List<OrderListItem>>>()
    val morePageOrders = MutableLiveData<Pair<Boolean, List<OrderListItem>>>()
    val paySuccess = MutableLiveData<Boolean>()
    /**
     * The Boolean is the showError argument given to loadChatGroupId, passed through unchanged so
     * the observer decides whether to report a failure.
     */
    val groupIdResult = MutableLiveData<Pair<Boolean, String>>()

    val evaluateDone = MutableLiveData<Unit>()
    val cancelDone = MutableLiveData<Unit>()
    val deleteDone = MutableLiveData<Unit>()

    val countdown = MutableLiveData<Date>()
    val recordList = MutableLiveData<List<DocumentEntityItem>>()
    /**
     * Assigned only when startCountdown parses a date, which is why every access first checks
     * isInitialized.
     */
    lateinit var countDownJob: Job

    fun loadFirstTypes(typeId: Long) {
        launchRequest(
            {
                API.getService<CommonServices>().getGoodTypes(typeId, 0)
            }, {
            // The response list is copied because filterTypesWithChildren removes entries in place
            // from the list it receives.
            onFirstTypesLoaded(it.toMutableList())
        })
    }

    private fun onFirstTypesLoaded(list: MutableList<OrderType>) {
        //过滤掉只有第一级类型，没有二级、三级的数据
        val types = filterTypesWithChildren(list)
        orderTypes.addAll(types)
        // firstTypes gets only this call's batch, while orderTypes above keeps the running total.
        firstTypes.postValue(types)
    }

    fun loadOrderDate(userId: Long, days: Int) {
        launchRequest(
            {
                API.getService<CommonServices>().getAppointmentInfo(userId, days)
            }, { orderDate ->
            onOrderDateLoaded(orderDate)
        })
    }

    private fun onOrderDateLoaded(orderDate: OrderDate) {
        orderDates.postValue(orderDate)
    }

    fun loadOrderDetail(orderId: String) {
        launchRequest(
            {
                API.getService<CommonServices>().getOrderDetail(orderId)
            }, { orderDetail ->
            onOrderDetailLoaded(orderDetail)
        })
    }

    private fun onOrderDetailLoaded(orderDetail: OrderDetailResponse.OrderDetail) {
        // When currentTime is null no ticker is started, and any ticker from an earlier detail
        // keeps running.
        orderDetail.currentTime?.let {
            startCountdown(it)
        }
        finishEvent.postValue(Unit)
        this.orderDetail.postValue(orderDetail)
    }

    /**
     * @param page : 页码
     * @param buyerId : 买家ID
     * @param status : 订单状态，-1 表示不传，查全部
     * @param role : 身份角色
     */
    fun loadOrderList(page: Int, buyerId: Long?, status: Int, role: String) {
        // For example, page 2, buyerId 7 and status -1 give {current=2, size=20, userId=7}. The
        // page size is always 20, and status is left out for -1.
        val map = hashMapOf<String, Any>()
        map["current"] = page
        map["size"] = 20

        buyerId?.let {
            map["userId"] = it
        }
        if (status != -1)
            map["status"] = status

        val body = mapToRequestBody(map)

        launchRequest({
            // Only an exact match with the Customer role's data uses the buyer endpoint, and any
            // other role string falls through to the astrologer list.
            if (role == UserRoleEnum.Customer.data)
                API.getService<CommonServices>().getBuyerOrderList(body)
            else
                API.getService<CommonServices>().getAstrologerOrderList(body)
        }, { list -> onOrderListLoaded(page, list) })
    }

    private fun onOrderListLoaded(page: Int, list: List<OrderListItem>) {
        // An empty first page posts startEvent instead of firstPageOrders, so firstPageOrders
        // observers are not notified when there are no orders at all.
        if (list.isEmpty()) {
            if (page == 1) {
                startEvent.postValue(Unit)
            } else {
                morePageOrders.postValue(Pair(false, emptyList()))
            }

        } else {
            if (page == 1)
                firstPageOrders.postValue(Pair(true, list))
            else
                morePageOrders.postValue(Pair(true, list))

            // finishEvent is posted only for a non-empty page, after the list has been posted.
            finishEvent.postValue(Unit)
        }
    }

    var priceBean: OrderPriceBean? = null

    fun loadPrice(
        firstTypeId: String,
        secondTypeId: String,
        thirdTypeId: String,
        deliverTypeId: String,
        sellerUserId: Long
    ) {
        // All five values go into the body unchecked, so empty id strings are sent as they are.
        val map = hashMapOf<String, Any>()
        map["firstTypeId"] = firstTypeId
        map["secondTypeId"] = secondTypeId
        map["thirdTypeId"] = thirdTypeId
        map["deliverTypeId"] = deliverTypeId
        map["sellerUserId"] = sellerUserId
        val body = mapToRequestBody(map)
        launchRequest({
            API.getService<CommonServices>().getSku(body)
        }, { bean -> onPriceLoaded(bean) })
    }

    private fun onPriceLoaded(bean: OrderPriceBean) {
        priceLiveData.postValue(bean)
    }

    fun loadRecordList(idList: List<String>?, callback: ((List<DocumentEntityItem>) -> Unit)) {
        // A null id list is sent as an empty list. The result goes only to the callback and never
        // to recordList.
        val body = RequestConverter.entityToRequestBody(idList ?: listOf<String>())
        launchRequest({
            API.getService<RecordService>()
                .listRecordDetails(body)
        }, { list ->
            callback.invoke(list)
        })
    }

    fun cancelOrder(orderId: String) {
        launchRequest({
            API.getService<CommonServices>()
                .cancelOrder(orderId)
        }, { onOrderCancelled(it) })
    }

    private fun onOrderCancelled(s: String) {
        // The server's string reply is ignored, and only the completion signal is posted.
        cancelDone.postValue(Unit)
    }

    fun payOrder(orderId: String) {
        launchRequest({
            API.getService<CommonServices>().getOrderPayInfo(orderId)
        }, { onPayResult(it) })
    }

    private fun onPayResult(bean: OrderPayBean) {
        // A null errorCode counts as a successful payment. Otherwise the server message, if there
        // is one, is shown as a toast and paySuccess is not posted.
        if (bean.errorCode == null) {
            paySuccess.postValue(true)
        } else {
            bean.msg?.showToastWithDefaults()
        }
    }

    fun checkMessage(orderId: String, callback: ((Boolean) -> Unit)) {
        launchRequest({
            // The Boolean from the server goes straight to the caller's callback, and this class
            // stores nothing.
            API.getService<CommonServices>().checkOrderMsg(orderId)
        }, { callback.invoke(it) })
    }

    fun checkOrderRefund(orderId: String, callback: ((Boolean) -> Unit)) {
        launchRequest({
            API.getService<CommonServices>().checkRefundStatus(orderId)
        }, { callback.invoke(it) })
    }

    /**
     * 创建订单
     */
    fun createOrder(order: Order) {
        launchRequest({
            API.getService<CommonServices>().createOrder(order)
        }, { data -> onOrderCreated(data) })
    }

    private fun onOrderCreated(data: CreateOrderResponse) {
        // Only the new order's id is published, and the rest of the response is dropped.
        createdOrderId.postValue(data.id)
    }

    fun deleteOrder(orderId: String) {
        launchRequest({
            API.getService<CommonServices>()
                .deleteOrder(orderId)
        }, { onOrderDeleted(it) })
    }

    private fun onOrderDeleted(it: Any) {
        deleteDone.postValue(Unit)
    }

    /**
     * 开始订单计时，每秒把时间加一秒并发布
     */
    fun startCountdown(createTime: String?) {
        // The previous ticker is cancelled first so that only one loop posts to countdown at a
        // time, even when the new date cannot be parsed.
        if (this::countDownJob.isInitialized)
            countDownJob.cancel()

        // When createTime is null, or parseDate yields null, nothing is posted and no ticker
        // starts. Because the earlier job was already cancelled above, the ticker stays stopped.
        val createDate = createTime?.let { DateUtils.parseDate(it) }
        createDate?.let {
            // A copy of the parsed date is posted because the loop below keeps mutating the
            // original Date object.
            countdown.postValue(Date(it.time))

            countDownJob = launchIO {
                while (true) {
                    // After each one-second wait a new Date, one second later, is posted.
                    // For example, 10:00:00 is posted at once, then 10:00:01 after one second,
                    // 10:00:02 after two. The loop ends only when the job is cancelled.
                    delay(1000L)
                    // The parsed Date is advanced in place, and each post gets a new Date copy so
                    // values already posted do not change.
                    it.time += 1000
                    countdown.postValue(Date(it.time))
                }
            }
        }
    }

    fun testPay(orderId: String) {
        launchRequest({ API.getService<CommonServices>().testPay(orderId) }, {
            onTestPaid(it)
        })
    }

    /**
     * The response is ignored, and success is reported through the same paySuccess signal that
     * payOrder uses.
     */
    private fun onTestPaid(it: Any) {
        paySuccess.postValue(true)
    }

    fun evaluateOrder(evaluateRequest: EvaluateRequest, dialog: Dialog) {
        // The dialog is dismissed on both success and error, but evaluateDone is posted only on
        // success.
        launchRequest({ API.getService<CommonServices>().evaluateOrder(evaluateRequest) },
            success = {
                onOrderEvaluated(dialog, it)
            },
            error = {
                onEvaluateFailed(dialog, it)
            })
    }

    private fun onEvaluateFailed(dialog: Dialog, it: ResponseThrowable) {
        // The error is not reported, and the only effect is closing the dialog.
        dialog.dismiss()
    }

    private fun onOrderEvaluated(dialog: Dialog, it: String) {
        evaluateDone.postValue(Unit)
        dialog.dismiss()
    }

    /**
     * 过滤掉没有子类别的类别
     */
    fun filterTypesWithChildren(orderTypeListParam: MutableList<OrderType>): MutableList<OrderType> {
        //从后往前进行过滤
        for (i in orderTypeListParam.indices.reversed()) {
            // Going from the back means removeAt never shifts an index still to be visited. For
            // example, [A(with children), B(none), C(empty)] removes C at i=2 and then B at i=1,
            // returning the same list object as [A].
            val second = orderTypeListParam[i].childType

            if (second == null || second.isEmpty()) {
                orderTypeListParam.removeAt(i)
            }
        }

        return orderTypeListParam
    }

    fun loadAppointedTime(userId: Long, date: String) {
        launchRequest({ API.getService<CommonServices>().getAppointedTime(userId, date) },
            success = {
                onAppointedTimeLoaded(date, it)
            })
    }

    private fun onAppointedTimeLoaded(date: String, it: OrderDate.AppointedTimeInDay) {
        // Every appointed period in the response gets the date that was requested, parsed by
        // DateUtils.parseLocalDate. A null appointmentTimes list leaves the response untouched.
        it.appointmentTimes?.forEach { time ->
            if (!time.appointedPeriods.isNullOrEmpty()) {
                // The !! cannot throw here because the isNullOrEmpty check just above has already
                // excluded null.
                time.appointedPeriods!!.forEach { period ->
                    period.localDate = DateUtils.parseLocalDate(date)
                }
            }
        }


        appointedTimes.postValue(it)
    }

    fun loadChatGroupId(orderId: String, showError: Boolean = true) {
        launchRequest(
            {
                API.getService<CommonServices>().getOrderChatGroup(orderId)
            },
            success = {
                onChatGroupLoaded(showError, it)
            })
    }

    private fun onChatGroupLoaded(showError: Boolean, it: OrderChatBean) {
        // showError has no effect here and is only forwarded with the group id.
        groupIdResult.postValue(Pair(showError, it.groupId))
    }
}
