/*
 * Fetches a room's waiting connection users page by page and checks whether a session order
 * exists, pushing results into caller-supplied Compose state or a SingleLiveEvent. The interface
 * overrides fetch the application-wide view model and delegate to public overloads that take an
 * explicit view model, whose launchRequest runs the network call. Paging uses the mutable
 * currentPage with a fixed pageSize of 20, and nothing here advances currentPage, so callers set
 * it before each query. Responses are converted by private BaseViewModel extensions run in the
 * success and error callbacks.
 */
package com.evdavo.whitepeachplanet.viewmodel.connection

import androidx.compose.runtime.MutableState
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWait
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWaitState
import com.evdavo.whitepeachplanet.model.entity.connection.UserSort
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.Utils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel as AppBaseViewModel

class UserApplyImpl : IUserApply {
    override val pageSize: Int = 20
    override var currentPage: Int = 1


    private fun BaseViewModel.updateConnectionList(
        liveAllConnectionList: MutableState<Pair<Int, List<UserSort>>>,
        data: BasePageData<ConnectionWait>?
    ) {
        // A null response yields an empty list and total 0, so the state is still set and the
        // shown list clears.
        val records = data?.records ?: ArrayList()
        val total = data?.total ?: 0
        // userId goes into UserSort as text, e.g. userId 42 becomes "42".
        val userSorts = records.map { UserSort(it.curAnonymousStatus, it.userAvatar, "${it.userId}") }

        LogUtils.info(this.javaClass.simpleName, "queryConnectionListImpl: $userSorts")
        // The first value is the server's total across all pages, not the size of this page.
        liveAllConnectionList.value = Pair(total, userSorts)
    }

    private fun BaseViewModel.handleWaitState(
        singleLiveEvent: SingleLiveEvent<Boolean>,
        state: ConnectionWaitState?
    ) {
        // A null state counts as having no session order, so observers receive false.
        singleLiveEvent.value = state?.isHaveSessionOrderId() ?: false
        LogUtils.info(this.javaClass.simpleName, "queryConnectionWaitState: $state")
    }

    private fun BaseViewModel.handleWaitError(
        singleLiveEvent: SingleLiveEvent<Boolean>,
        throwable: ResponseThrowable
    ) {
        // Any request failure sends false, the same value observers get when no session order
        // exists.
        singleLiveEvent.value = false
    }

    /**
     * 查询连接列表-分页
     */
    override fun queryConnectionList(
        roomId: Long?,
        liveAllConnectionList: MutableState<Pair<Int, List<UserSort>>>
    ) {
        // 创建参数
        val req = HashMap<String, String>().apply {
            // A null roomId is sent as the text "null" by the string template.
            put("roomId", "$roomId")
            put("current", currentPage.toString())
            put("pageSize", pageSize.toString())
        }
        requestConnectionList(req, liveAllConnectionList)
    }

    /** 发起请求并更新列表状态 */
    fun requestConnectionList(
        req: HashMap<String, String>,
        liveAllConnectionList: MutableState<Pair<Int, List<UserSort>>>
    ) {
        val viewModel = (Utils.getApp() as MyApplication).viewModel
        queryConnectionListImpl(viewModel, req, liveAllConnectionList)
    }

    /** 执行连接查询网络请求 */
    fun queryConnectionListImpl(
        viewModel: BaseViewModel,
        req: HashMap<String, String>,
        liveAllConnectionList: MutableState<Pair<Int, List<UserSort>>>
    ) {
        val body = BaseViewModel.mapToRequestBody(req)
        viewModel.launchRequest(
            request = {
                API.commonServices.getSessionOrderList(body)
            },
            success = { data -> viewModel.updateConnectionList(liveAllConnectionList, data) }
        )
    }

    /** 执行等待状态查询网络请求 */
    fun queryConnectionWaitState(
        viewModel: BaseViewModel,
        roomId: Long,
        singleLiveEvent: SingleLiveEvent<Boolean>
    ) {
        viewModel.launchRequest(
            request = {
                val req = mapOf("roomId" to roomId.toString())
                val body = BaseViewModel.mapToRequestBody(req)
                API.commonServices.querySessionOrder(body)
            },
            success = { state -> viewModel.handleWaitState(singleLiveEvent, state) },
            error = { throwable -> viewModel.handleWaitError(singleLiveEvent, throwable) }
        )
    }

    override fun queryConnectionWaitState(roomId: Long, singleLiveEvent: SingleLiveEvent<Boolean>) {
        // Utils.getApp() must be a MyApplication, or this cast throws ClassCastException.
        val viewModel = (Utils.getApp() as MyApplication).viewModel
        queryConnectionWaitState(viewModel, roomId, singleLiveEvent)
    }
}
