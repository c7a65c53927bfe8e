package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.activity.MyGroupActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.compose.GroupItemContent
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

/**
 * Lists groups for the type passed to newInstance. Search text arrives through the activity's
 * errorTip, and membership changes reload the list.
 */
class MyGroupFragment : BaseComposeViewModelFragment<GroupViewModel>() {

    /**
     * The same RefreshLoadingState instance is handed to SwipeListRefresh, so calls on it here
     * drive the list's refresh and load-more indicators.
     */
    val refreshState by mutableStateOf(RefreshLoadingState())

    /**
     * Lazy, so arguments are read only after the fragment has them. The value is 0 when no type
     * was supplied.
     */
    val fragmentType by lazy { readTypeArg() }
    var searchText = ""

    companion object {

        const val TYPE_KEY = "type"

        /**
         * The type goes into the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(type: Int): MyGroupFragment {
            val fragment = MyGroupFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bundle.getInt also returns 0 for a missing key. A missing bundle and a missing key therefore
     * both give 0.
     */
    private fun readTypeArg() = arguments?.getInt(TYPE_KEY) ?: 0

    /**
     * The text is kept in searchText, and the list reloads from the first page with this filter.
     */
    private fun onSearchTextChanged(text: String) {
        searchText = text
        viewModel.loadTeamList(RefreshTypeEnum.REFRESH, fragmentType, text)
    }

    /**
     * The emitted value is ignored. Any membership change reloads the list with an empty search,
     * not with searchText.
     */
    private fun onDataChanged(integer: Int?) {
        viewModel.loadTeamList(RefreshTypeEnum.REFRESH, fragmentType, "")
    }

    private fun onRefreshResult(
        hasMore: State<RefreshResult?>, pair: Pair<RefreshTypeEnum, *>
    ) {
        // When no RefreshResult has arrived yet, hasMore defaults to true, so more pages are still
        // assumed.
        when (pair.first) {
            RefreshTypeEnum.REFRESH -> {
                val refreshResult = hasMore.value
                refreshState.finishLoadMore(refreshResult?.hasMore ?: true)
            }

            RefreshTypeEnum.LOAD_MORE -> {
                val refreshResult = hasMore.value
                refreshState.startRefresh(refreshResult?.hasMore ?: true)
            }
        }
    }

    /**
     * Both pull-to-refresh and load-more pass searchText, so paging keeps the current filter.
     */
    private fun requestRefresh() = viewModel.loadTeamList(RefreshTypeEnum.REFRESH, fragmentType, searchText)

    private fun requestLoadMore() = viewModel.loadTeamList(RefreshTypeEnum.LOAD_MORE, fragmentType, searchText)

    @Composable
    override fun Content() {
        val groupListResult = viewModel.groupListResult.observeAsState()
        val refreshResult = viewModel.refreshResult.observeAsState()
        // Before the first result, the list is empty, which makes SwipeListRefresh show its empty
        // content.
        val dataList = groupListResult.value?.second?.toMutableList() ?: emptyList()

        viewModel.groupListResult.observeData { pair -> onRefreshResult(refreshResult, pair) }

        renderGroupList(dataList, { requestRefresh() }, { requestLoadMore() })
    }

    @Preview
    @Composable
    override fun composeContent() {
        super.composeContent()
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
     * first load is an unfiltered refresh.
     */
    override fun onFirstCompose() {
        (requireActivity() as MyGroupActivity).activeViewModel.errorTip.observe(viewLifecycleOwner) {
            onSearchTextChanged(
                it
            )
        }
        viewModel.teamMembershipState.observeData { type -> onDataChanged(type) }
        viewModel.loadTeamList(RefreshTypeEnum.REFRESH, fragmentType, "")
    }

    @Composable
    fun renderGroupList(
        dataList: List<Group>,
        refreshCall: () -> Unit,
        loadCall:()->Unit
    ) {
        SwipeListRefresh(loadingState = refreshState,
            onRefresh = { refreshCall.invoke() },
            onLoad = { loadCall.invoke() },
            itemContent = { idx, item ->
                Log.e("item", "item " + item)
                GroupItemContent(requireContext(), item, exitClick = { showExitConfirm(item,it) })
            },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            list = dataList,
            emptyContent = {
                val hint = if (fragmentType == 2) "当前尚未加入小组" else "暂无创建小组"
                EmptyContentLayout(R.mipmap.d, hint)
            })
    }

    /**
     * Leaving takes two confirmations, a plain dialog and then a titled one, before exitTeam is
     * called.
     */
    private fun showExitConfirm(item: Group, group: Group) {
        DialogUtils.instance.showConfirmDialog(requireContext(), "退出小组") {
            showExitDialog(item)
        }
    }

    private fun showExitDialog(item: Group) {
        DialogUtils.instance.createTitleOnShowDialog(requireContext(), "是否确认退出小组", "确认退出") {
            exitGroup(item)
        }
    }

    private fun exitGroup(item: Group) {
        viewModel.exitTeam(item.teamId, LoginUtils.userId.toLong())
    }
}
