/*
 * Manages a room's queue of connection requests. It loads two paged lists: every waiting entry,
 * and only the entries sent with feeStatus 1. Both lists share one fetch method that is steered by
 * the isAll flag and keeps a page counter, total, snapshot list and loading state for each list.
 * It also publishes the caller's own queue state through stateLiveData. The invite, apply and
 * cancel actions each finish by calling refreshConnections, which reloads both lists from page 1
 * and re-queries that state.
 */
package com.evdavo.whitepeachplanet.viewmodel.connection

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWait
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionWaitState
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel

import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.utils.showToast
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.net.utils.LogUtils

class ConnectionWaitViewModel : BaseViewModel() {
    val pageSize = 20
    var listPage = 1
    val listTotal: MutableIntState = mutableIntStateOf(0)
    val connectionList: SnapshotStateList<ConnectionWait> = mutableStateListOf()
    /**
     * Backed by Compose state, so assigning a new RefreshLoadingState through listLoadingState is
     * observed. feeLoadingState below is a plain field, so replacing it is not.
     */
    private var listLoadingStateState by mutableStateOf(RefreshLoadingState())

    var listLoadingState: RefreshLoadingState
        get() = listLoadingStateState
        set(value) {
            listLoadingStateState = value
        }

    var feePage = 1
    val feeTotal: MutableIntState = mutableIntStateOf(0)
    val feeList: SnapshotStateList<ConnectionWait> = mutableStateListOf()
    var feeLoadingState = RefreshLoadingState()
    /**
     * Declared as MutableLiveData but built as a SingleLiveEvent, so each posted state goes out as
     * a one-shot event.
     */
    val stateLiveData: MutableLiveData<ConnectionWaitState> = SingleLiveEvent()
    val successEvent = SingleLiveEvent<Boolean>()

    fun ignoreInviteConnection(sessionOrderId: String) {
        launchWithNullableResult({
            API.commonServices().ignoreOrderSession(sessionOrderId)
        }, {
            // Ignoring an entry only fires successEvent and does not reload the lists, unlike the
            // other actions.
            successEvent.value = true

        })
    }

    fun inviteConnection(connectionWait: ConnectionWait) {
        launchWithNullableResult({
            API.commonServices().inviteUserToSession(connectionWait.id)
        }, {
            // The lists are reloaded for the invited entry's own roomId.
            refreshConnections(connectionWait.roomId)
        })
    }


    fun postConnectionWait(roomId: Long) {
        launchWithNullableResult({
            API.commonServices().applyTrialSession(createRequestBody(hashMapOf("roomId" to roomId.toString())))
        }, {
            LogUtils.log(javaClass.simpleName, "postConnectionWait: $it")
            showToast("排麦成功")
            refreshConnections(roomId)
        })
    }

    fun queryConnectionList(roomId: Long, isRefresh: Boolean) {
        // The page counter moves before the request is sent, and the error path steps it back.
        if (isRefresh) {
            // For example, loading more while on page 3 requests page 4, and a failure puts
            // listPage back to 3.
            listPage = 1
        } else {
            listPage++
        }
        fetchConnectionPage(
            true,
            hashMapOf(
                "roomId" to roomId.toString(),
                "current" to listPage.toString(),
                "pageSize" to pageSize.toString()
            ),
            isRefresh
        )
    }

    /**
     * Sends one page request for either list: isAll true targets connectionList and its state,
     * false targets feeList. The body must already carry the current page, because the error path
     * rolls back listPage or feePage on the assumption that the caller advanced it.
     */
    fun fetchConnectionPage(
        isAll: Boolean,
        body: HashMap<String, String>,
        isRefresh: Boolean
    ) {
        val requestBody = createRequestBody(body)
        launchWithNullableResult({
            API.commonServices().getSessionOrderList(requestBody)
        }, { data ->

            val connectionList = data?.records ?: arrayListOf()
            LogUtils.log(javaClass.simpleName, "queryConnectionList: $connectionList")
            // The local connectionList shadows the property, hence this.connectionList here. On a
            // refresh the old items are cleared first, so page 1 replaces the list while later
            // pages append to it.
            if (isAll) {
                listTotal.intValue = data?.total ?: 0
                if (isRefresh) {
                    listLoadingState.showContent(connectionList.isNotEmpty())
                    this.connectionList.clear()
                }
                // Receives whether this page had any records. A null response counts as an empty
                // page with total 0.
                listLoadingState.finishLoadMore(connectionList.isNotEmpty())
                this.connectionList.addAll(connectionList)
            } else {
                feeTotal.intValue = data?.total ?: 0
                // Uses feePage == 1 instead of isRefresh. This matches because
                // queryFeeConnectionList resets feePage to 1 exactly when refreshing.
                if (feePage == 1) {
                    feeLoadingState.showContent(connectionList.isNotEmpty())
                    feeList.clear()
                }
                feeLoadingState.finishLoadMore(connectionList.isNotEmpty())
                feeList.addAll(connectionList)
            }
        }, { throwable ->
            if (isAll) {
                // A failed first page is reported through showContent. A failed later page ends
                // the load-more and steps the counter back so the same page can be requested
                // again.
                if (listPage == 1) {
                    listLoadingState.showContent(false)
                } else {
                    listLoadingState.finishLoadMore(false)
                    listPage--
                }
                // Writes the same items back into the snapshot list, which records a state change
                // for Compose readers even though the contents stay the same.
                val loadedConnections = connectionList.toList()
                connectionList.clear()
                connectionList.addAll(loadedConnections)
            } else {
                if (feePage == 1) {
                    feeLoadingState.showContent(true)
                } else {
                    feeLoadingState.finishLoadMore(false)
                    feePage--
                }
                val loadedFees = feeList.toList()
                feeList.clear()
                feeList.addAll(loadedFees)
            }
        })
    }

    fun queryConnectionWaitState(roomId: Long) {
        launchWithNullableResult({
            API.commonServices().querySessionOrder(createRequestBody(hashMapOf("roomId" to roomId.toString())))
        }, {
            LogUtils.log(javaClass.simpleName, "queryConnectionWaitState: $it")
            // postValue lets the result be delivered from a background thread.
            stateLiveData.postValue(it)
        })
    }

    fun queryFeeConnectionList(roomId: Long, isRefresh: Boolean) {
        if (isRefresh) {
            feePage = 1
        } else {
            feePage++
        }
        fetchConnectionPage(
            false,
            hashMapOf(
                "roomId" to roomId.toString(),
                "current" to feePage.toString(),
                "pageSize" to pageSize.toString(),
                "feeStatus" to "1"
            ),
            isRefresh
        )
    }

    /**
     * Starts three independent requests, and they may complete in any order.
     */
    fun refreshConnections(roomId: Long) {
        queryConnectionList(roomId, true)
        queryFeeConnectionList(roomId, true)
        queryConnectionWaitState(roomId)
    }

    fun revokeConnectionWait(connectionWaitState: ConnectionWaitState) {
        launchWithNullableResult({
            API.commonServices().cancelOrderSession(connectionWaitState.sessionOrderId)
        }, {
            LogUtils.log(javaClass.simpleName, "revokeConnectionWait: $it")
            refreshConnections(connectionWaitState.roomId)
        })
    }
}
