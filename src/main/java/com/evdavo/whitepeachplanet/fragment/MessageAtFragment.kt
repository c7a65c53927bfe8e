/*
 * Shows the current user's mention messages in a refreshable, pageable list, driven by
 * MessageViewModel with the MENTION type. Each load is tagged REFRESH or LOAD_MORE. refreshResult
 * tells the fragment which swipe indicator to close, communityMessages replaces the list, and
 * communityMessagesMore appends to it. The loading callbacks from the base fragment switch
 * stateLayout between its error and content views, and the error view's retry button repeats the
 * refresh. The adapter is created in initRefreshView, so it must exist before either message
 * LiveData emits.
 */
package com.evdavo.whitepeachplanet.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MessageAtAdapter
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

class MessageAtFragment : BaseViewModelLoadingFragment<FragmentMessageReplyBinding, MessageViewModel>() {

    lateinit var messageAdapter : MessageAtAdapter
    private var page = 0

    override fun onLoadingShown() {

    }

    override fun onLoadError(throwable: Throwable) {
        // Every load failure shows the same shared error state, whatever the throwable is.
        binding?.stateLayout?.showError(GlobalStateBean.errorNoOrderData)
    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }

    override fun initView() {
        viewModel.loadMessageList(MessageEnum.MENTION, RefreshTypeEnum.REFRESH)
        viewModel.refreshResult.observe(this) {
            when(it.refreshTypeEnum){
                RefreshTypeEnum.REFRESH -> {
                    binding?.refreshLayout?.finishRefresh()
                    // 更新未读消息数量
                    EventBus.getDefault().post(ClearMessageCountEvent())
                }
                RefreshTypeEnum.LOAD_MORE -> {
                    // No delay and a successful finish; when hasMore is false the footer switches
                    // to its no-more-data state.
                    binding?.refreshLayout?.finishLoadMore(0, true, !it.hasMore)
                }
            }
        }
        viewModel.communityMessages.observe(this){
           messageAdapter.setList(it)
        }
        viewModel.communityMessagesMore.observe(this) {
            // The non-null assertion throws if the ViewModel ever posts null for a further page.
            messageAdapter.addData(it!!)
        }

        binding?.stateLayout?.onError { view, any ->
            view.bindGlobalState(any)
            // The retry button inside the error view restarts from a full refresh rather than the
            // page that failed.
            view.findViewById<View>(R.id.mj).setDebouncedClickWithDefaults {
                viewModel.loadMessageList(MessageEnum.MENTION, RefreshTypeEnum.REFRESH)
            }
        }
    }

    override fun initViews() {
        initRefreshView()
    }

    override fun getLayoutId2(): Int {
        return R.layout.p3
    }

    fun initRefreshView(){
        binding?.apply {
            refreshLayout.setOnRefreshListener {
                viewModel.loadMessageList(MessageEnum.MENTION, RefreshTypeEnum.REFRESH)
            }
            refreshLayout.setOnLoadMoreListener {
                viewModel.loadMessageList(MessageEnum.MENTION, RefreshTypeEnum.LOAD_MORE)
            }
            // The adapter is stored in the lateinit field at the same time, so the observers in
            // initView can reach it.
            rvMessage.adapter = MessageAtAdapter(::detailClick).also { messageAdapter = it }
            messageAdapter.setEmptyView(R.layout.F2)
            val emptyView = messageAdapter.emptyLayout
            // The empty view exists only after setEmptyView, so these lookups must come after it.
            emptyView?.findViewById<ImageView>(R.id.r6)?.setImageResource(R.mipmap.ud)
            emptyView?.findViewById<TextView>(R.id.nl)?.text = getString(R.string.C2)
            emptyView?.findViewById<LinearLayout>(R.id.S8)?.let{
                // The cast requires the empty layout's root to be a ConstraintLayout; any other
                // parent makes it throw ClassCastException.
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                // A bias of 0.3 shifts the block left of centre.
                layoutParams.horizontalBias = 0.3f // 0.0表示最左边，0.5表示中间，1.0表示最右边

                // 应用修改后的布局参数
                it.layoutParams = layoutParams
            }
        }
    }

    /**
     * Hands the clicked item and its position to openArticleDetail.
     */
    private fun detailClick(position: Int, data: MessageCommunityItemBean) {
        openArticleDetail(requireContext(), position, data)
    }
}
