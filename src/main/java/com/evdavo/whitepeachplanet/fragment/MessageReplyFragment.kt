/*
 * Shows reply messages in a paged list backed by MessageViewModel. initView subscribes to the view
 * model's LiveData and requests the first REFRESH load of REPLY messages, then initReply wires
 * pull-to-refresh and load-more to further loads of the same type. Full results replace the
 * adapter contents, paged results are appended, and each refresh result closes the matching
 * refresh-layout animation. Tapping reply records the row and opens a dialog whose callback posts
 * the text and mentioned users against the recorded item, while tapping a row's detail opens the
 * article.
 */
package com.evdavo.whitepeachplanet.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.MessageReplyAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.databinding.FragmentMessageReplyBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.MessageReplyDialog
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.ClearMessageCountEvent
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.`fun`.openArticleDetail
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.model.entity.RefreshResult
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus

/**
 * Lists the reply messages; a reply is posted against the item that was recorded when its reply
 * action was tapped.
 */
class MessageReplyFragment : BaseViewModelLoadingFragment<FragmentMessageReplyBinding,MessageViewModel>() {
    private lateinit var messageReplyAdapter: MessageReplyAdapter
    /**
     * Set by replyClick and read when the dialog is shown.
     */
    private var selectedPosition = 0
    private var selectedItem: MessageCommunityItemBean? = null

    private var replyDialog: MessageReplyDialog ?= null

    override fun initViews() {
    }

    override fun onLoadingShown() {
    }

    override fun onLoadError(throwable: Throwable) {
        // A failed load switches the state layout to its error state, whose view is then set up by
        // the onError handler registered in initView.
        binding?.stateLayout?.showError(GlobalStateBean.errorNoOrderData)
    }

    override fun onLoadingHidden() {
        binding?.stateLayout?.showContent()
    }

    override fun getLayoutId(): Int {
        return R.layout.p3
    }


    override fun initView() {
        // A full result list replaces everything the adapter holds; paged results below are
        // appended instead.
        viewModel.communityMessages.observe(this, Observer {
            setReplyList(it)
        })

        viewModel.communityMessagesMore.observe(this, Observer {
            appendReplyList(it)
        })

        viewModel.hxUsers.observe(this, Observer {
            onPairChanged(it)
        })

        viewModel.refreshResult.observe(this, Observer {
            handleRefreshResult(it)
        })

        // The first load is a REFRESH, so its completion also ends the refresh animation and
        // clears the message count in handleRefreshResult.
        viewModel.loadMessageList(MessageEnum.REPLY,RefreshTypeEnum.REFRESH)
        binding?.stateLayout?.onError {
            setupErrorView(this, it)
        }
        initReply()

    }

    private fun initReply() {
        binding?.let {
            val refresh = it.refreshLayout
            refresh.setOnRefreshListener { onRefresh(it) }
            refresh.setOnLoadMoreListener { onLoadMore(it) }

            // Bound method references route each tap to replyClick or detailClick with the row
            // position and its item.
            messageReplyAdapter = MessageReplyAdapter(
                replyClick = ::replyClick,
                detailClick = ::detailClick
            )

            it.rvMessage.adapter = messageReplyAdapter

            messageReplyAdapter.setEmptyView(R.layout.F2)

            messageReplyAdapter.emptyLayout?.findViewById<ImageView>(R.id.r6)
                ?.setImageResource(R.mipmap.ud)

            messageReplyAdapter.emptyLayout?.findViewById<TextView>(R.id.nl)?.text =
                getString(R.string.C2)
            // Position the empty-state content through its constraint bias
            messageReplyAdapter.emptyLayout?.findViewById<LinearLayout>(R.id.S8)?.let { view ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                // A bias of 0.3 places the empty-state content about 30% of the way down its
                // constrained space instead of centred at the default 0.5.
                params.verticalBias = 0.3f
                // The params must be assigned back so the layout picks up the changed bias.
                view.layoutParams = params
            }
        }
    }

    private fun postComment(users: List<AtUser>, content: String) {
        // The item recorded when the reply action was tapped; nothing is posted if none was recorded.
        val current = selectedItem
        current?.let {
            viewModel.postReply(content, it, users)
        }
    }

    private fun detailClick(position: Int, item: MessageCommunityItemBean) {
        openArticleDetail(requireContext(), position, item)
    }

    /**
     * Both the position and the item are recorded: showDialog reads the row at the position, and
     * postComment posts against the item.
     */
    private fun replyClick(position: Int, m: MessageCommunityItemBean) {
        selectedPosition = position
        selectedItem = m
        showDialog()
    }

    private fun showDialog() {
        // Nothing opens if the adapter no longer has a row at the recorded position, for example
        // after a refresh shrank the list.
        val current = messageReplyAdapter.data.getOrNull(selectedPosition) ?: return
        val hint = "回复 ${current.senderName}"
        // The callback forwards the mentioned users and the typed text to postComment, which posts
        // against selectedItem.
        replyDialog = DialogUtils.instance.showMessageReplyDialog(
            context = requireContext(),
            hint = hint,
            callback = { users, text ->
                postComment(users, text)
            }
        )
    }

    private fun setReplyList(data: List<MessageCommunityItemBean>) {
        messageReplyAdapter.setList(data)
    }
    private fun appendReplyList(data: List<MessageCommunityItemBean>) {
        messageReplyAdapter.addData(data)
    }

    private fun onPairChanged(data: Pair<Boolean, List<HxUserInfo>>) {

    }
    private fun handleRefreshResult(result: RefreshResult) {
        when (result.refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> {
                binding?.refreshLayout?.finishRefresh()
                // Every finished refresh also posts ClearMessageCountEvent on the default EventBus
                // for its subscribers.
                EventBus.getDefault().post(ClearMessageCountEvent())
            }
            RefreshTypeEnum.LOAD_MORE -> {
                // Arguments are no delay, success, and a no-more-data flag that is the inverse of
                // hasMore, so hasMore = false makes the layout stop offering load-more.
                binding?.refreshLayout?.finishLoadMore(0, true, !result.hasMore)
            }
        }
    }
    private fun setupErrorView(view: View, data: Any?) {
        view.bindGlobalState(data)

        // The error view's retry control is debounced, so a rapid double tap starts a single
        // reload.
        view.findViewById<View>(R.id.mj).setDebouncedClickWithDefaults {
            retryLoad(it)
        }
    }
    private fun retryLoad(view: View) {
        Log.i("hgy1","点击tv_action")
        // Retrying repeats the initial REFRESH load rather than a load-more.
        viewModel.loadMessageList(MessageEnum.REPLY,RefreshTypeEnum.REFRESH)
    }
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadMessageList(MessageEnum.REPLY,RefreshTypeEnum.REFRESH)
    }
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.loadMessageList(MessageEnum.REPLY,RefreshTypeEnum.LOAD_MORE)
    }
}
