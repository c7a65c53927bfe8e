/*
 * Holds the state for an astrologer list screen. Filter options, the nickname search and the page
 * number feed each list request, and results are published through LiveData. getPage fills the
 * caller's request from that state and posts either a fresh first page or the held list with new
 * records appended. For type "0" requests it also restarts a 60-second loop that calls
 * tickCallback. check asks the server to validate one record and posts it only on success. Callers
 * set page before getPage, since the merge depends on it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.AstrologerListBean
import com.evdavo.whitepeachplanet.model.entity.ConsultationCondition
import com.evdavo.whitepeachplanet.model.entity.RequestList
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AstrologerViewMode : BaseViewModel() {

    // 筛选条件数据
    var consultationCondition: ConsultationCondition? = null

    var conditionLiveData = MutableLiveData<ConsultationCondition>()
    // 当前选中的星座师
    var checkedRecordLiveData = MutableLiveData<AstrologerListBean.Record>()
    // 分页结果：第一个为列表、第二个为是否还有下一页、第三个为本次加载后的时间戳
    var pageResultLiveData = MutableLiveData<Triple<List<AstrologerListBean.Record>, Boolean, Long>>()

    // 当前页
    var page: Int = 1

    // 昵称搜索条件
    var nickname: String = ""

    // 每页数量
    private val pageSize: Int = 100

    /**
     * Writes the nickname, page size and filter fields into the given request in place and returns
     * that same object; with no consultationCondition the four filter fields become null.
     */
    private fun fillRequest(request: RequestList): RequestList {
        return request.apply {
            // 昵称
            nickname = this@AstrologerViewMode.nickname
            // 每页数量
            size = pageSize
            consultationDirectionList = consultationCondition?.consultationDirections
            consultationModeList = consultationCondition?.consultationModes
            consultationTypeList = consultationCondition?.consultationTypes
            sortType = consultationCondition?.sortType
        }
    }

    fun check(record: AstrologerListBean.Record){
        // The dialog is shown before launching, and the last handler passed below dismisses it
        // whatever the outcome.
        getUiChange().showDialogEvent.call()
        launchUI {
            handleNullableResponseException(
                { withContext(Dispatchers.IO) { API.instance.getService().checkCounselor(record.id.toString()) } },
                { response ->
                    if (response!!.success) {
                        // 检验成功
                        checkedRecordLiveData.postValue(record)
                    } else {
                        // A token error broadcasts instead of showing a message; other failures
                        // are rethrown as ResponseThrowable so they reach the showError handler.
                        if (response.code == ERROR.TOKEN_ERROR.code) {
                            sendTokenErrorBroadcast()
                        } else {
                            throw ResponseThrowable(response)
                        }
                    }
                },
                { responseThrowable ->
                    showError(responseThrowable.msg, responseThrowable.code)
                },
                { getUiChange().dismissDialogEvent.call() }, true
            )
        }
    }

    // 是否有筛选条件
    fun hasFilter(): Boolean {
        // True when any filter list or the sort type is non-empty; a null condition gives false.
        return consultationCondition?.consultationDirections?.isNotEmpty() == true ||
                consultationCondition?.consultationModes?.isNotEmpty() == true ||
                consultationCondition?.consultationTypes?.isNotEmpty() == true ||
                consultationCondition?.sortType?.isNotEmpty() == true
    }

    // 加载筛选条件
    fun getCondition() {
        launchWithResult(
            { API.instance.getService().getConsultationCondition() },
            { conditionLiveData.postValue(it) }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the 60-second loop together with the view model.
        timerJob?.cancel()
    }

    fun getPage(requestList: RequestList) {
        launchWithResult(
            {
                // fillRequest mutates requestList itself, so the call below sends the filled
                // object.
                fillRequest(requestList)
                API.instance.getService().getCounselorPage(requestList)
            },
            { bean ->
                val empty = bean.records.isNullOrEmpty()
                if (page==1){
                    val items = bean.records ?: emptyList()
                    // With pageSize 100, a first page of 100 records reports more to load, while
                    // 99 reports none.
                    val hasMore = items.size >= pageSize
                    pageResultLiveData.postValue(
                        Triple(
                            items,
                            hasMore,
                            Date().time
                        )
                    )
                }else{
                    // Later pages append to the list currently held, so 100 old records plus 40
                    // new posts 140, with hasMore true because the batch was non-empty.
                    val old = pageResultLiveData.value?.first
                    val all = if (old != null) old + (bean.records ?: emptyList()) else emptyList()
                    pageResultLiveData.postValue(
                        Triple(
                            all,
                            !empty,
                            Date().time
                        )
                    )
                }
                // Only type "0" requests restart the loop, so each such load resets the 60-second
                // countdown.
                if (requestList.type == "0"){
                    restartTimer()
                }
            },
            {
                // A failed later page steps the page back, so the next load-more asks for it again.
                if (page > 1) page--
                defaultErrorHandler(it.msg, it.code)
            }
        )
    }

    // 外部设置的定时回调（可选）
    var tickCallback: (() -> Unit)? = null
    private var timerJob: Job? = null

    // 重启定时器，避免同一时刻存在多个定时器
    private fun restartTimer() {
        timerJob?.cancel()
        // A null tickCallback is replaced by an empty lambda, which startTimer then stores back.
        startTimer(tickCallback ?: {})
    }

    // 每 60s 执行一次回调
    private fun startTimer(callback: () -> Unit) {
        tickCallback = callback
        timerJob?.cancel()
        // Each round waits before calling, so the first call comes 60 seconds after start;
        // tickCallback is read on every round, so a callback assigned later is picked up.
        timerJob = viewModelScope.launch {
            while (isActive) {
                delay(60_000)
                tickCallback?.invoke()
            }
        }
    }

}
