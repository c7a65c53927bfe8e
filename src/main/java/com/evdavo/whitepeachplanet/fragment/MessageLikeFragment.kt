/*
 * Displays the "likes" message list with pull-to-refresh and load-more, with data supplied by
 * MessageViewModel. initRefreshView, called from initViews, creates the adapter, its empty view
 * and the refresh listeners. initView starts the first load and observes the view model.
 * refreshResult stops the refresh or load-more spinner, communityMessages replaces the list and
 * communityMessagesMore appends to it. A failed load switches the state layout to an error view
 * whose retry control issues a new refresh.
 */
package com.evdavo.whitepeachplanet.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MessageLikeAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentMessageReplyBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.ClearMessageCountEvent
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.`fun`.openArticleDetail
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import org.greenrobot.eventbus.EventBus

class MessageLikeFragment : BaseViewModelLoadingFragment<FragmentMessageReplyBinding, MessageViewModel>() {

    /**
     * Assigned only in initRefreshView. Reading it earlier, for example from a list observer,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var messageAdapter: MessageLikeAdapter

    var unreadCount: Int = 0

    override fun getLayoutId2(): Int {
        return R.layout.p3
    }

    override fun onLoadingShown() {
    }

    override fun onLoadingHidden() {
        // Shows content whenever loading ends, even for an empty list, in which case the adapter's
        // empty view is what appears.
        binding?.stateLayout?.showContent()
    }

    override fun onLoadError(throwable: Throwable) {
        // Every load failure shows the same errorNoOrderData state, which the onError block in
        // initView then binds.
        binding?.stateLayout?.showError(GlobalStateBean.errorNoOrderData)
    }

    override fun initViews() {
        initRefreshView()
    }

    override fun initView() {
        // The first request is issued before the observers are registered. LiveData still delivers
        // the latest value to an observer added later.
        viewModel.loadMessageList(MessageEnum.LIKES, RefreshTypeEnum.REFRESH)
        viewModel.refreshResult.observe(this) { state ->
            when (state.refreshTypeEnum) {
                RefreshTypeEnum.REFRESH -> {
                    binding?.refreshLayout?.finishRefresh()
                    // 确认已阅，刷新消息数
                    EventBus.getDefault().post(ClearMessageCountEvent())
                }
                // Stops load-more with no delay and success set to true. The third argument is
                // !hasMore, so hasMore = false marks the list as having no more data.
                RefreshTypeEnum.LOAD_MORE -> binding?.refreshLayout?.finishLoadMore(
                    0,
                    true,
                    !state.hasMore
                )
            }
        }
        viewModel.communityMessages.observe(this) {
            // setList replaces the whole list, which matches a REFRESH result.
            messageAdapter.setList(it)
        }
        viewModel.communityMessagesMore.observe(this) {
            // The !! throws if a null page is posted.
            messageAdapter.addData(it!!)
        }
        // Runs each time the error state is shown. It binds the state and wires the R.id.mj view
        // to repeat a REFRESH of LIKES.
        binding?.stateLayout?.onError { o ->
            bindGlobalState(o)
            findViewById<View>(R.id.mj).setDebouncedClickWithDefaults {
                viewModel.loadMessageList(MessageEnum.LIKES, RefreshTypeEnum.REFRESH)
            }
        }
    }

    fun initRefreshView() {
        binding?.apply {
            // Both gestures call the same loader and differ only in RefreshTypeEnum. The result
            // comes back through refreshResult.
            refreshLayout.setOnRefreshListener { viewModel.loadMessageList(MessageEnum.LIKES, RefreshTypeEnum.REFRESH) }
            refreshLayout.setOnLoadMoreListener { viewModel.loadMessageList(MessageEnum.LIKES, RefreshTypeEnum.LOAD_MORE) }
            rvMessage.adapter = MessageLikeAdapter(::detailClick).also { messageAdapter = it }
            messageAdapter.apply {
                // The empty view gets its own image and text. Its container is moved to
                // verticalBias 0.3. The cast assumes that container sits in a ConstraintLayout and
                // throws ClassCastException otherwise.
                setEmptyView(R.layout.F2)
                emptyLayout?.findViewById<ImageView>(R.id.r6)?.setImageResource(R.mipmap.ud)
                emptyLayout?.findViewById<TextView>(R.id.nl)?.text = getString(R.string.C2)
                emptyLayout?.findViewById<LinearLayout>(R.id.S8)?.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        verticalBias = 0.3f
                    }
                }
            }
        }
    }

    /**
     * Passed to the adapter as the item-click handler. requireContext throws if the fragment is no
     * longer attached.
     */
    private fun detailClick(position: Int, bean: MessageCommunityItemBean) {
        openArticleDetail(requireContext(), position, bean)
    }
}
