/*
 * Shows a refreshable list of order chat sessions and opens an order's group chat when a session
 * row is tapped. The rows come from viewModel.sessionsData, which is observed as Compose state.
 * onResume, pull-to-refresh and the IM message listener all call getSessionData to reload that
 * data. A tap asks the view model for order detail. The observer set up in initListeners turns
 * that detail into a BusinessChatBundle and launches ChatServiceActivity. The message listener is
 * added on first compose and removed in onDestroy.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.ChatServiceActivity
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.MessageReportBean
import com.evdavo.whitepeachplanet.model.entity.SessionBean
import com.evdavo.whitepeachplanet.model.entity.getOrderState
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.evdavo.whitepeachplanet.view.DotTextView
import com.evdavo.whitepeachplanet.viewmodel.OrderSessionViewModel
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.base.widget.RefreshLoadingState
import evdavo.taobaibai.base.widget.SwipeListRefresh
import evdavo.taobaibai.baselibrary.widget.EmptyContentLayout

/**
 * 消息会话 fragment
 */
class MessageSessionFragment : BaseComposeViewModelFragment<OrderSessionViewModel>() {


    /**
     * Message reports 数据
     */
    var messageReports by mutableStateOf<List<MessageReportBean>>(emptyList())
    /**
     * Loading state handed to SwipeListRefresh. It is held in mutableStateOf, so assigning a new
     * RefreshLoadingState triggers recomposition.
     */
    var refreshState by mutableStateOf(RefreshLoadingState())




    /**
     * Any non-null batch of incoming messages reloads the whole session list, whatever the
     * messages contain. A null batch is ignored.
     */
    private val messageListener = EMMessageListener { messages -> // 当收到新消息时重新加载会话列表
        messages?.let { viewModel.getSessionData() }
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume means a return from the chat screen shows fresh sessions. The
        // IM_ORDER_GROUP counts are refreshed at the same time.
        viewModel.getSessionData()
        MessageCenter.getInstance()
            .refreshCounts(MessageCenterTypeEnums.IM_ORDER_GROUP)
    }

    /**
     * Both parameters default to null so the preview can render an empty row. Each text then falls
     * back to an empty string and the avatar falls back to the default image.
     */
    @Composable
    @Preview
    fun sessionItem(bean: SessionBean? = null, function: ((SessionBean?) -> Unit)? = null) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noDoubleClickableModifier {
                    // The tapped bean is passed through unchanged, so the callback must handle
                    // null.
                    function?.invoke(bean)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default avatar is shown while loading and also when the image fails to load, for
            // example when headImage is null.
            AsyncImage(
                bean?.headImage,
                contentDescription = "",
                modifier = Modifier
                    .padding(12.dp)
                    .size(49.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(R.mipmap.ic_default_avatar),
                error = painterResource(R.mipmap.ic_default_avatar)
            )
            // weight(1f) takes up the remaining width, which keeps the time and unread column
            // pinned to the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = bean?.name?:"",
                    fontSize = 15.sp,
                    color = PlanetTheme.colors.textPrimary
                )

                Text(
                    text = bean?.desc?:"",
                    fontSize = 13.sp,
                    color = PlanetTheme.colors.textSecondary,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }

            Column(modifier = Modifier.padding(end = 12.dp)) {
                Text(
                    text = bean?.time?:"",
                    fontSize = 13.sp,
                    color = PlanetTheme.colors.textTertiary
                )

                // factory builds the DotTextView only once. update runs again on recomposition, so
                // the badge follows the current bean's unRead count and shows 0 when it is null.
                AndroidView(
                    factory = { context ->
                        DotTextView(context)
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 7.dp)
                        .align(Alignment.End), // 水平靠右对齐
                    update = { view ->
                        view.setNum(bean?.unRead ?: 0)
                    }
                )
            }


        }
    }

    @Composable
    fun sessionList(refreshCall:()->Unit,
                    function: ((SessionBean?) -> Unit)? = null,
    ) {
        // This local shadows the messageReports field. Its value stays null until the LiveData
        // emits, and only the first element of that value is used as the list.
        val messageReports = viewModel.sessionsData.observeAsState()
        // This runs on every recomposition of sessionList, not only after a load.
        refreshState.finishLoadMore(false)
        SwipeListRefresh(
            list = messageReports.value?.first,
            loadingState = refreshState,
            onRefresh = {
                refreshCall()
            },
            onLoad = {
                refreshState.startRefresh(false)
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            emptyContent = {
                EmptyContentLayout(
                    icon = R.mipmap.ic_empty_session,
                    text = getString(R.string.empty_session_hint),
                    weight = 0.5f
                )
            }) { index, item ->

            sessionItem(item,function)
        }
    }

    /**
     * Pull-to-refresh reloads the sessions. A tap requests order detail for the row's groupId and
     * orderId, both null if the bean is null. The result comes back through orderDetailData, which
     * is observed in initListeners.
     */
    @Composable
    override fun Content() {

        sessionList(refreshCall = {
            //刷新事件

            viewModel.getSessionData()

        }) {
            viewModel.getOrderDetail(conversationId = it?.groupId, orderId = it?.orderId)
        }


    }

    /**
     * Called from onFirstCompose. It registers the IM listener and the order detail observer that
     * performs navigation.
     */
    fun initListeners() {
        EMClient.getInstance().chatManager().addMessageListener(messageListener)

        // 添加订单详情观察者
        observeData(viewModel.orderDetailData) { (groupId, orderDetail) ->

            val deliverystate = getOrderState(orderDetail.status)


            // The group name is the buyer nickname, then "-", then the seller nickname, for
            // example "A-B".
            val groupName = orderDetail.buyerNickname + "-" + orderDetail.sellerNickname

            // Both lists use the same order: own id, counterpart id, counterpart nickname,
            // counterpart IM username, counterpart avatar. When the current user is the buyer, the
            // counterpart is the seller; otherwise it is the buyer.
            val params = if (LoginUtils.isCurrentUser(orderDetail.buyerUserId)) {
                listOf(
                    orderDetail.buyerUserId.toString(),
                    orderDetail.sellerUserId.toString(),
                    orderDetail.sellerNickname,
                    orderDetail.sellerHxUsername,
                    orderDetail.sellerAvatar
                )
            } else {
                listOf(
                    orderDetail.sellerUserId.toString(),
                    orderDetail.buyerUserId.toString(),
                    orderDetail.buyerNickname,
                    orderDetail.buyerHxUsername,
                    orderDetail.buyerAvatar
                )
            }

            // The values are read by position, so the two lists above must keep the same element
            // order.
            val userId = params[0]
            val toUserId = params[1]
            // A null nickname or avatar becomes an empty string. hxUserName is passed through as
            // it is.
            val toName = params[2] ?: ""
            val hxUserName = params[3]
            val heardUrl = params[4] ?: ""

            // Surrounding spaces are trimmed, so " chat " still selects SERVICE_CHAT. Any other
            // value, including an empty one, selects SERVICE_VOICE.
            val chatType = if (orderDetail.deliverType.typeId.trim() == "chat") {
                ChatBusinessTypeEnum.SERVICE_CHAT
            } else {
                ChatBusinessTypeEnum.SERVICE_VOICE
            }
            // sourceId is taken from LoginUtils.getUserId(), not from params[0].
            val businessChatBundle = BusinessChatBundle(
                conversationId = groupId,
                chatType = EMMessage.ChatType.GroupChat,
                sourceId = LoginUtils.getUserId(),
                toNickName = toName,
                toId = "$toUserId",
                toAvatar = heardUrl,
                shouldShowCallView = false,
                groupName = groupName,
                orderId = orderDetail.orderId,
                orderStateEnum = deliverystate?.state,
                receiveHxUserName = hxUserName,
                businessTypeEnum = chatType.data

            )
            // requireActivity throws if the fragment is no longer attached when the detail
            // arrives.
            ChatServiceActivity.launch(requireActivity(), businessChatBundle)
        }
    }

    /**
     * Listener setup is tied to the first composition instead of onResume, so it happens once per
     * composition setup.
     */
    override fun onFirstCompose() {
        initListeners()
    }


    @Composable
    @Preview
    override fun composeContent() {
        // Only delegates to the base implementation; the @Preview annotation lets it render in the
        // IDE.
        super.composeContent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops incoming messages from calling getSessionData on this
        // fragment's view model after it is destroyed.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
    }
}
