package com.evdavo.whitepeachplanet.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.databinding.RecycleItemSlideMenu2Binding
import com.evdavo.whitepeachplanet.ext.onSingleClick
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getMessagePreview
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.EMConversationBean
import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class SlideAdapter2(data: MutableList<EMConversationBean>) :
    BaseQuickAdapter<EMConversationBean, BaseDataBindingHolder<RecycleItemSlideMenu2Binding>>(R.layout.v5, data) {
    var fireVisible: Boolean = false
    var editMode: Boolean = false
    var positionCallback: ((Int) -> Unit)? = null

    override fun convert(
        holder: BaseDataBindingHolder<RecycleItemSlideMenu2Binding>,
        item: EMConversationBean
    ): Unit = when (item.conType) {
            1 -> bindAiItem(holder, item)
            2 -> bindSystemItem(holder, item)
            else -> bindNormalMsg(holder, item)
        }

    fun bindAiItem(holder: BaseDataBindingHolder<RecycleItemSlideMenu2Binding>, item: EMConversationBean) {
        holder.dataBinding?.apply {
            ivTitle.load(R.mipmap.r9)
            swipeMenuLayout.setSwipeEnable(false)
            tvDescribe.text = item.lastAIMsg ?: "来和小安打个招呼吧"
            ivFire.visibility = View.GONE
            tvFireNums.visibility = View.GONE
            tvNames.text = item.nickName
            holder.dataBinding?.tvNums?.setNum(0)
            holder.dataBinding?.tvTimes?.text = formatTime((item.upToDateTime ?: 0L))
            clLayout.onSingleClick {
                FragmentWithActivity.launch(it.context, FragmentWithActivity.TYPE_AI_CHAT)
            }
            tvDelete.onSingleClick {

            }
        }
    }

    fun bindSystemItem(holder: BaseDataBindingHolder<RecycleItemSlideMenu2Binding>, item: EMConversationBean) {
        holder.dataBinding?.apply {
            ivTitle.load(R.mipmap.kd)
            swipeMenuLayout.setSwipeEnable(false)
            tvDescribe.text = item.lastAIMsg ?: ""
            ivFire.visibility = View.GONE
            tvFireNums.visibility = View.GONE
            tvNames.text = item.nickName
            holder.dataBinding?.tvNums?.setNum(item.unReadMsgCount())
            holder.dataBinding?.tvTimes?.text = formatTime((item.upToDateTime ?: 0L))
            clLayout.onSingleClick {
                FragmentWithActivity.launch(it.context, FragmentWithActivity.TYPE_SYSTEM_MESSAGE)
                positionCallback?.invoke(holder.layoutPosition)
            }
            tvDelete.onSingleClick {

            }
        }
    }

    fun bindNormalMsg(holder: BaseDataBindingHolder<RecycleItemSlideMenu2Binding>, item: EMConversationBean) {
        holder.dataBinding?.apply {
            ivTitle.load(item.avatar ?: "") {
                placeholder(R.mipmap.ob)
                transformations(RoundedCornersTransformation(8f))
            }
            swipeMenuLayout.setSwipeEnable(true)
            tvNames.text = item.nickName
            if (fireVisible) {
                if (item.level == "1") {
                    ivFire.visibility = View.VISIBLE
                    tvFireNums.visibility = View.VISIBLE
                    ivFire.setImageResource(R.mipmap.g2)
                    tvFireNums.text = item.day
                    tvFireNums.setTextColor(getColorRes(R.color.g0))
                } else if (item.level == "2") {
                    ivFire.visibility = View.VISIBLE
                    tvFireNums.visibility = View.VISIBLE
                    ivFire.setImageResource(R.mipmap.Wf)
                    tvFireNums.text = item.day
                    tvFireNums.setTextColor(getColorRes(R.color.K0))
                } else {
                    ivFire.visibility = View.GONE
                    tvFireNums.visibility = View.GONE
                }
            }
        }

        item.conversation?.lastMessage?.let {
            item.conversation?.lastMessage?.body?.let { body ->
                var preview = getMessagePreview(context, body as? EMCustomMessageBody)?.take(100)
                // No preview for the last message: use the last of the messages loaded from the local database
                if (TextUtils.isEmpty(preview)) {
                    val messages = item.conversation?.loadMoreMsgFromDB(item.conversation?.lastMessage?.msgId, 10)
                    if (messages.isNullOrEmpty().not()) {
                        preview = getMessagePreview(
                            context,
                            messages?.getOrNull(messages.size - 1)?.body as EMCustomMessageBody
                        )
                    }
                }

                holder.dataBinding?.tvDescribe?.text = preview
            }

            item.conversation?.lastMessage?.let {
                val time = it.msgTime
                Log.i(Constants.TAG, "tvTimes = $time")
                var timeShowMessage = formatTime(time)
                var lastMessage =
                    getMessagePreview(context, item.conversation?.lastMessage?.body as? EMCustomMessageBody)
                if (TextUtils.isEmpty(lastMessage)) {
                    val messages = item.conversation?.loadMoreMsgFromDB(item.conversation?.lastMessage?.msgId, 10)
                    if (messages.isNullOrEmpty().not()) {
                        val message = messages?.getOrNull(messages.size - 1)
                        val messageTime = message?.msgTime
                        timeShowMessage = formatTime(messageTime!!)
                    }
                }
                holder.dataBinding?.tvTimes?.text = timeShowMessage
            }
        }


        holder.dataBinding?.tvNums?.setNum(item.unReadMsgCount())
        holder.dataBinding?.apply {
            tvDelete.onSingleClick {
                Log.i(Constants.TAG, "delete coversion2 ")
                val conversationId: String? = item.conversation?.conversationId()
                EMClient.getInstance().chatManager()
                    .deleteConversation(
                        conversationId,
                        false
                    )

                EMClient.getInstance().chatManager()
                    .deleteConversationFromServer(conversationId, item.conversation?.type, false, object :
                        EMCallBack {
                        override fun onSuccess() {
                            Log.i(Constants.TAG, "delete success ")

                        }

                        override fun onError(code: Int, error: String?) {
                            Log.i(Constants.TAG, "delete fail ")
                        }

                    })

                removeAt(holder.layoutPosition)
                notifyDataSetChanged()
                MessageCenter.getInstance()
                    .refreshByTypes(MessageCenterTypeEnums.IM_SINGLE)
            }
            clLayout.onSingleClick {
                val message = item.conversation?.latestMessageFromOthers
                if (message?.body != null) {
                    val body = item.conversation?.latestMessageFromOthers?.body as EMCustomMessageBody
                    val bundle = BusinessChatBundle(
                        item.conversation?.latestMessageFromOthers?.conversationId() ?: "",
                        chatType = EMMessage.ChatType.Chat,
                        toNickName = body.params["nickName"] ?: "",
                        sourceId = LoginUtils.getUserId(),
                        toId = body.params["userId"] ?: "",
                        toAvatar = item.avatar ?: ""
                    )
                    ChatActivity.start(it.context, chat = bundle)
                } else {
                    val bundle = BusinessChatBundle(
                        item.conversation?.conversationId() ?: "",
                        chatType = EMMessage.ChatType.Chat,
                        toNickName = item.nickName ?: "",
                        sourceId = LoginUtils.getUserId(),
                        toId = item.userId,
                        toAvatar = item.avatar ?: ""
                    )
                    ChatActivity.start(it.context, chat = bundle)
                }


            }

        }

    }

    fun formatTime(timestamp: Long): String {
        val currentTimestamp = System.currentTimeMillis()
        val timeDifference = currentTimestamp - timestamp

        val oneDay = TimeUnit.DAYS.toMillis(1)
        val oneYear = TimeUnit.DAYS.toMillis(365)

        return when {
            timeDifference >= oneYear -> {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                dateFormat.format(Date(timestamp))
            }

            timeDifference >= oneDay -> {
                val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                dateFormat.format(Date(timestamp))
            }

            else -> {
                val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
                dateFormat.format(Date(timestamp))
            }
        }
    }
}
