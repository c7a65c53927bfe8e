/*
 * Shows a pull-to-refresh list of team applications for one type and team, and lets the user audit
 * each entry. newInstance puts type and teamId into the arguments, and onFirstCompose reads them
 * back, starts the first fetch and sets up two observers: the host activity's errorTip value
 * becomes the search keyword, and selectedTeam removes the audited item from the local list.
 * Content watches the view model's list and refresh result, updates the shared loadingState and
 * passes refresh and load-more callbacks to showApproveList. After an audit, UpdateApproveEvent is
 * posted, and fragments whose type is "1" reload.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.activity.MyApproveActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.UpdateApproveEvent
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import com.evdavo.whitepeachplanet.view.compose.ApproveItemContent
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("MutableCollectionMutableState")
class MyApproveFragment : BaseComposeViewModelFragment<GroupViewModel>() {

    /**
     * The same state object lasts for the fragment's lifetime; Content changes it through
     * finishLoadMore and startRefresh instead of replacing it.
     */
    val loadingState by mutableStateOf(RefreshLoadingState())
    var page = 1
    var type = ""
    var teamId = ""
    var keyword = ""

    companion object {
        const val TYPE_KEY = "type"
        const val TEAM_ID_KEY = "teamId"

        /**
         * A key missing from the arguments is read back as an empty string in onFirstCompose.
         */
        fun newInstance(type: String, teamId: String): MyApproveFragment {
            return MyApproveFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE_KEY, type)
                    putString(TEAM_ID_KEY, teamId)
                }
            }
        }
    }

    @Composable
    override fun Content() {
        val allState = viewModel.teamListResult.observeAsState()
        val listRefreshState: State<RefreshResult?> = viewModel.refreshResult.observeAsState()
        // A mutable copy of the list, or null before the first result; an empty list is shown in
        // that case.
        val dataAllList = allState.value?.second?.toMutableList()
        // With no result yet, the branch falls back to REFRESH, and hasMore falls back to true, so
        // the first composition calls finishLoadMore(true).
        val refreshType = allState.value?.first ?: RefreshTypeEnum.REFRESH
        when (refreshType) {
            RefreshTypeEnum.REFRESH -> {
                loadingState.finishLoadMore(listRefreshState.value?.hasMore ?: true)
            }
            RefreshTypeEnum.LOAD_MORE -> loadingState.startRefresh(
                listRefreshState.value?.hasMore ?: true
            )
        }
        showApproveList(
            dataList = dataAllList ?: emptyList(),
            refreshCall = { viewModel.getApplyTeam(RefreshTypeEnum.REFRESH, teamId, type, keyword) },
            loadCall = { viewModel.getApplyTeam(RefreshTypeEnum.LOAD_MORE, teamId, type, keyword) }
        )
    }

    @Preview
    @Composable
    override fun composeContent() {
        super.composeContent()
    }

    override fun onFirstCompose() {
        // Arguments are read before the observers and the first fetch because all of them use type
        // and teamId; the cast below throws if the host is not MyApproveActivity.
        type = arguments?.getString(TYPE_KEY) ?: ""
        teamId = arguments?.getString(TEAM_ID_KEY) ?: ""

        // Reload the list with the keyword supplied by the host activity
        (requireActivity() as MyApproveActivity).activeViewModel.errorTip.observe(viewLifecycleOwner) {
            // The keyword is stored before the request so later refresh and load-more calls keep
            // the same filter.
            keyword = it
            viewModel.getApplyTeam(RefreshTypeEnum.REFRESH, teamId, type, keyword)
        }

        viewModel.getApplyTeam(RefreshTypeEnum.REFRESH, teamId, type, keyword)

        // Drop the handled application from the list and notify the other tabs
        viewModel.selectedTeam.observe(viewLifecycleOwner) { selectedTeam ->
            val teamList = viewModel.teamListResult.value?.second?.toMutableList()
            // remove relies on TeamInfo equality and drops only the first match; if the item is
            // absent, the list stays unchanged, and with no list loaded an empty list is posted.
            teamList?.remove(selectedTeam)
            // Posting with REFRESH sends Content back through its REFRESH branch; postValue
            // delivers the change on the main thread later, not right away.
            viewModel.teamListResult.postValue(Pair(RefreshTypeEnum.REFRESH, teamList?.toList() ?: emptyList()))
            // Every subscriber receives this event, including this fragment, and those with type
            // "1" refetch from the server.
            EventBus.getDefault().post(UpdateApproveEvent())
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun onMessageEvent(event: UpdateApproveEvent) {
        // Fragments of any other type keep their locally edited list.
        if (type == "1") {
            viewModel.getApplyTeam(RefreshTypeEnum.REFRESH, teamId, type, keyword)
        }
    }

    @Composable
    fun showApproveList(
        dataList: List<TeamInfo>,
        refreshCall: () -> Unit,
        loadCall: () -> Unit,
    ) {
        // The empty-state text depends on type: "0" gets one message and every other type gets the
        // other.
        SwipeListRefresh(
            list = dataList,
            loadingState = loadingState,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            onRefresh = { refreshCall() },
            onLoad = { loadCall() },
            emptyContent = {
                EmptyContentLayout(
                    icon = R.mipmap.ic_empty,
                    text = if (type == "0") "暂无待审核申请" else "暂无历史审核申请"
                )
            },
            itemContent = { _, item ->
                ApproveItemContent(
                    item = item,
                    itemClick = {
                        DialogUtils.instance.showTeamApplyDialog(
                            context = requireContext(),
                            item = item,
                            sureItemClick = {
                                HashMap<String, Any?>().apply {
                                    // The dialog's actions send the same body as the inline
                                    // buttons below: auditStatus 1 for sure and 2 for cancel, with
                                    // the item id as a string, turned into a request body for
                                    // auditApply.
                                    put("auditStatus", 1)
                                    put("teamApplyId", item.id.toString())
                                }.also { data -> viewModel.auditApply(item, BaseViewModel.mapToRequestBody(data)) }
                            },
                            cancelItemClick = {
                                HashMap<String, Any?>().apply {
                                    put("auditStatus", 2)
                                    put("teamApplyId", item.id.toString())
                                }.also { data -> viewModel.auditApply(item, BaseViewModel.mapToRequestBody(data)) }
                            }
                        )
                    },
                    sureItemClick = {
                        HashMap<String, Any?>().apply {
                            put("auditStatus", 1)
                            put("teamApplyId", item.id.toString())
                        }.also { data -> viewModel.auditApply(item, BaseViewModel.mapToRequestBody(data)) }
                    },
                    cancelItemClick = {
                        HashMap<String, Any?>().apply {
                            put("auditStatus", 2)
                            put("teamApplyId", item.id.toString())
                        }.also { data -> viewModel.auditApply(item, BaseViewModel.mapToRequestBody(data)) }
                    }
                )
            }
        )
    }
}
