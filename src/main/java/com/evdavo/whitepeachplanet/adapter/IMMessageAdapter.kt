/*
 * Shows a chat conversation as a RecyclerView list, drawing each message in `data` as one row.
 * getItemViewType reads a message's type from MessageUtils and its direction (sent or received),
 * then maps it to one of twelve view-type constants. onCreateViewHolder inflates the matching
 * layout and wraps it in the matching inner holder, and onBindViewHolder hands that holder the
 * WrapEMMessage at the same position. The holders are inner classes, so each bind reads the
 * adapter's current showSenderName, myUsername and messageItemListener and reports taps back
 * through that listener. The adapter never notifies itself, so code that changes `data` must call
 * the RecyclerView notify methods.
 */
package com.evdavo.whitepeachplanet.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.chat.VoiceWrapEMMessage
import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.AnimaUtils
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.utils.HXHelper
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.utils.loadRoundedImage
import com.evdavo.whitepeachplanet.view.QuoteMessageView
import com.evdavo.whitepeachplanet.view.VoicePlayerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.net.utils.LogUtils

/**
 * Keeps `context` as a public property. Rows inflate from the parent's context and load images
 * with each view's own context.
 */
class IMMessageAdapter(val context: Activity) :
    RecyclerView.Adapter<IMMessageAdapter.MessageViewHolder>() {

    /**
     * This is the backing list for getItemCount, getItemViewType and onBindViewHolder, all indexed
     * by adapter position. Anyone who adds, removes or replaces entries must also notify the
     * adapter, or RecyclerView will bind stale positions.
     */
    val data: MutableList<WrapEMMessage> = mutableListOf()
    /**
     * Read only inside LeftTextVh.bind and LeftImageVh.bind. Changing it affects only rows bound
     * after the change.
     */
    var showSenderName = false

    fun createDeleteMessage(): EMMessage {
        val emMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val body = EMCustomMessageBody("delete")
        val params = HashMap<String, String>()
        params["msgType"] = "delete"
        body.setParams(params)
        emMessage.addBody(body)
        return emMessage
    }

    /**
     * Holders call every method here with `?.`. With no listener set, taps do nothing, long
     * presses are not consumed and voice rows are treated as not playing.
     */
    interface MessageItemListener {
        /**
         * Asked during voice binds with the message id and the holder's layoutPosition. The answer
         * sets the initial play state of VoicePlayerView.
         */
        fun isVoicePlaying(messageId: String, position: Int): Boolean
        fun onAvatarClick(direction: EMMessage.Direct)
        fun onImageClick(message: EMMessage)
        /**
         * The returned Boolean becomes the long-click listener's result: true consumes the press,
         * false lets it continue.
         */
        fun onItemLongClick(emMessage: WrapEMMessage, position: Int, contentView: View): Boolean
        /**
         * Receives the wrapper and the layoutPosition read at the moment the retry icon is tapped.
         */
        fun onRetryClick(message: WrapEMMessage, position: Int)
        fun onSignClick()
    }

    /**
     * Read once, when the adapter is built, from the logged-in Hyphenate user. OrderSignView
     * compares it with buyerHxUsername to decide whether the current user is the Customer. A later
     * change of login is not seen by an adapter that already exists.
     */
    private val myUsername: String = EMClient.getInstance().currentUser
    var messageItemListener: MessageItemListener? = null

    // ========== ViewHolder 定义 ==========

    abstract inner class MessageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Called from onBindViewHolder for fresh and recycled holders alike. So each
         * implementation must set, on every path, any view state it changes on some path;
         * otherwise a reused row keeps the last message's state.
         */
        abstract fun bind(message: WrapEMMessage)
        /**
         * Does nothing by default. Only the two voice holders override it, to refresh the play
         * animation from VoiceWrapEMMessage.isAnimPlaying without redoing a full bind.
         */
        open fun bindVoice(message: VoiceWrapEMMessage) {

        }
    }

    // 文本消息（我发的）
    inner class RightTextVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.right_avatar)
        private val content = itemView.findViewById<TextView>(R.id.right_content)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)
        /**
         * Retry icon: shown only after a send finishes in FAIL status, and tapping it reports
         * onRetryClick.
         */
        private val statusIcon = itemView.findViewById<ImageView>(R.id.retry_icon)
        /**
         * Spinner shown with a rotate animation while the wrapper state is "loading_state".
         */
        private val statusLoadIcon = itemView.findViewById<ImageView>(R.id.send_loading)
        private val quoteLayout =
            itemView.findViewById<ConstraintLayout>(R.id.quote_layout)

        private val quoteView = itemView.findViewById<QuoteMessageView>(R.id.quote_view)

        /**
         * Binds a sent text row in this order: avatar, content text, optional quote block,
         * send-state icons, time label, then click listeners.
         */
        override fun bind(wrapMsg: WrapEMMessage) {
            val emMessage = wrapMsg.emMessage
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            // Click and long-click listeners are replaced on every bind, so a recycled holder
            // always reports its current message, not the one it showed before.
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(wrapMsg.emMessage.direct())
            }
            content.text = MessageUtils.getContent(emMessage)
            // A non-empty quote id shows the quote block. The quoted message is fetched from the
            // local chat manager and replaced with createDeleteMessage() when it cannot be found.
            val quoteId = MessageUtils.getQuoteMessageId(emMessage);
            if (!TextUtils.isEmpty(quoteId)) {
                quoteLayout.visibility = View.VISIBLE
                var quoteEmMessage = EMClient.getInstance().chatManager().getMessage(quoteId)
                if (quoteEmMessage == null) {
                    quoteEmMessage = createDeleteMessage()
                }
                quoteView.bindMessage(quoteEmMessage)
            }else{
                // The quote block is hidden in the else branch so a recycled row does not keep the
                // previous message's quote.
                quoteLayout.visibility = View.GONE
            }
            // Two wrapper states are handled. "loading_state" hides the retry icon and spins the
            // loader. "complete_state" stops and hides the loader and shows retry only for
            // EMMessage.Status.FAIL. Any other state leaves both icons as the previous bind left
            // them.
            if (wrapMsg.state == "loading_state") {
                statusIcon.visibility = View.INVISIBLE
                statusLoadIcon.visibility = View.VISIBLE
                AnimaUtils.startRotateAnimation(statusLoadIcon)
            } else if (wrapMsg.state == "complete_state") {
                statusLoadIcon.clearAnimation()
                statusLoadIcon.visibility = View.GONE
                statusIcon.visibility =
                    if (emMessage.status() == EMMessage.Status.FAIL) View.VISIBLE else View.INVISIBLE
            }
            // The time label is hidden only when getShowTime returns exactly "0". Any other value,
            // such as "1" or "", shows it.
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            // isVisible is read right after the assignment above, so the text is formatted only
            // when the label is actually shown.
            if (time.isVisible) {
                time.text =
                    DateUtils.formatDisplayTime(emMessage.msgTime)
            }
            statusIcon.setDebouncedClick {
                // layoutPosition is read when the tap happens, not at bind time, so it matches the
                // row's position at the time of the click.
                messageItemListener?.onRetryClick(wrapMsg, layoutPosition)
            }
            content.setOnLongClickListener {
                // Without a listener the expression falls back to false, so the long press is not
                // consumed.
                messageItemListener?.onItemLongClick(wrapMsg, layoutPosition, content) ?: false
            }
        }
    }

    // 文本消息（对方发的）
    inner class LeftTextVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.left_avatar)
        private val content = itemView.findViewById<TextView>(R.id.left_content)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)
        private val nickName = itemView.findViewById<AppCompatTextView>(R.id.tv_nick_name)
        private val quoteLayout =
            itemView.findViewById<ConstraintLayout>(R.id.quote_layout)

        private val quoteView = itemView.findViewById<QuoteMessageView>(R.id.quote_view)

        /**
         * Same flow as RightTextVh.bind, without send-state icons or retry, plus an optional
         * sender nickname.
         */
        override fun bind(message: WrapEMMessage) {
            val emMessage = message.emMessage
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(message.emMessage.direct())
            }
            // Visibility is set on every bind. The nickname text is only refreshed while it is
            // shown.
            nickName.isVisible = showSenderName
            if (showSenderName) {
                nickName.text = MessageUtils.getNickName(emMessage)
            }
            content.text = MessageUtils.getContent(emMessage)
            val quoteId = MessageUtils.getQuoteMessageId(emMessage);
            if (!TextUtils.isEmpty(quoteId)) {
                quoteLayout.visibility = View.VISIBLE
                var quoteEmMessage = EMClient.getInstance().chatManager().getMessage(quoteId)
                if (quoteEmMessage == null) {
                    quoteEmMessage = createDeleteMessage()
                }
                quoteView.bindMessage(quoteEmMessage)
            }else{
                quoteLayout.visibility = View.GONE
            }
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text =
                    DateUtils.formatDisplayTime(emMessage.msgTime)
            }
            content.setOnLongClickListener {
                messageItemListener?.onItemLongClick(message, layoutPosition, content) ?: false
            }
        }
    }

    // 图片消息（我发的）
    inner class RightImageVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.right_avatar)
        private val image = itemView.findViewById<ImageView>(R.id.right_image)
        private val status = itemView.findViewById<ImageView>(R.id.media_retry_icon)
        private val statusLoad = itemView.findViewById<ImageView>(R.id.send_loading)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)

        /**
         * Binds a sent image row: avatar, picture, send-state icons, time label and retry click,
         * with the same state rules as RightTextVh.
         */
        override fun bind(wrapMsg: WrapEMMessage) {
            val emMessage =
                wrapMsg.emMessage
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(wrapMsg.emMessage.direct())
            }
            // The picture source is chosen in order: remote URL, then the message content used as
            // an image source, then the ic_image_default drawable. For example, a remote URL of ""
            // and content of "" give the default drawable.
            val imgUrl = MessageUtils.getRemoteUrl(emMessage)
            if (TextUtils.isEmpty(imgUrl)) {
                if (TextUtils.isEmpty(MessageUtils.getContent(emMessage))) {
                    loadRoundedImage(image.context, R.drawable.ic_image_default, image)
                } else {
                    loadRoundedImage(image.context, MessageUtils.getContent(emMessage), image)
                }
            } else {
                loadRoundedImage(image.context, imgUrl, image)
            }
            image.setDebouncedClick {
                messageItemListener?.onImageClick(emMessage)
            }
            // Same "loading_state"/"complete_state" handling as the text row, applied to the media
            // retry icon and loader.
            if (wrapMsg.state == "loading_state") {
                status.visibility = View.INVISIBLE
                statusLoad.isVisible = true
                AnimaUtils.startRotateAnimation(statusLoad)
            } else if (wrapMsg.state == "complete_state") {
                statusLoad.clearAnimation()
                statusLoad.visibility = View.GONE
                status.visibility = if (wrapMsg.emMessage.status() == EMMessage.Status.FAIL)
                    View.VISIBLE else View.INVISIBLE
            }
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text = DateUtils.formatDisplayTime(
                    emMessage.msgTime
                )
            }
            status.setDebouncedClick {
                messageItemListener?.onRetryClick(wrapMsg, layoutPosition)
            }
        }
    }

    // 图片消息（对方发的）
    inner class LeftImageVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.left_avatar)
        private val image: ImageView = itemView.findViewById(R.id.left_image)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)
        private val nickName = itemView.findViewById<AppCompatTextView>(R.id.tv_nick_name)

        /**
         * Binds a received image row. The picture always comes from getRemoteUrl, with no content
         * or default-drawable fallback.
         */
        override fun bind(message: WrapEMMessage) {
            val emMessage = message.emMessage
            // Nickname visibility follows showSenderName, as in LeftTextVh.
            nickName.isVisible = showSenderName
            if (showSenderName) {
                nickName.text = MessageUtils.getNickName(emMessage)
            }
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(message.emMessage.direct())
            }
            loadRoundedImage(image.context, MessageUtils.getRemoteUrl(emMessage), image)
            // The image click passes the raw EMMessage, not the wrapper, to onImageClick.
            image.setDebouncedClick {
                messageItemListener?.onImageClick(emMessage)
            }
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text = DateUtils.formatDisplayTime(
                    emMessage.msgTime
                )
            }
        }
    }

    // 语音消息（我发的）
    inner class RightVoiceVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.right_avatar)
        private val voiceView = itemView.findViewById<VoicePlayerView>(R.id.voice_player)
        private val status = itemView.findViewById<ImageView>(R.id.media_retry_icon)
        private val statusLoad = itemView.findViewById<ImageView>(R.id.send_loading)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)

        /**
         * Binds a sent voice row: avatar, player, send-state icons, time label and retry click.
         */
        override fun bind(wrapMsg: WrapEMMessage) {
            val emMessage =
                wrapMsg.emMessage
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(wrapMsg.emMessage.direct())
            }
            // The player gets the message, the holder's layoutPosition and whether the listener
            // reports this message id as playing. With no listener the row starts as not playing.
            voiceView.bind(
                emMessage,
                layoutPosition,
                messageItemListener?.isVoicePlaying(
                    wrapMsg.emMessage.msgId,
                    layoutPosition
                ) ?: false,
            )
            // Same two-state send handling as the other sent rows.
            if (wrapMsg.state == "loading_state") {
                status.visibility = View.INVISIBLE
                statusLoad.isVisible = true
                AnimaUtils.startRotateAnimation(statusLoad)
            } else if (wrapMsg.state == "complete_state") {
                statusLoad.clearAnimation()
                statusLoad.visibility = View.GONE
                status.visibility = if (wrapMsg.emMessage.status() == EMMessage.Status.FAIL)
                    View.VISIBLE else View.INVISIBLE
            }
            val msgTime = wrapMsg.emMessage.msgTime
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text = DateUtils.formatDisplayTime(
                    emMessage.msgTime
                )
            }
            status.setDebouncedClick {
                messageItemListener?.onRetryClick(wrapMsg, layoutPosition)
            }
        }

        /**
         * Refreshes only the player's animation flag; the avatar, time and status icons are left
         * unchanged.
         */
        override fun bindVoice(message: VoiceWrapEMMessage) {
            super.bindVoice(message)
            voiceView.updatePlaying(message.isAnimPlaying)
        }
    }

    // 语音消息（对方发的）
    inner class LeftVoiceVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.left_avatar)
        private val voiceView = itemView.findViewById<VoicePlayerView>(R.id.voice_player)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)
        /**
         * The unread dot view on a received voice message.
         */
        private val isListened = itemView.findViewById<View>(R.id.unread_dot)

        /**
         * Binds a received voice row: avatar, player with its initial play state, time label and
         * unread dot.
         */
        override fun bind(wrapMsg: WrapEMMessage) {
            val emMessage =
                wrapMsg.emMessage
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(wrapMsg.emMessage.direct())
            }
            voiceView.bind(
                emMessage,
                layoutPosition,
                messageItemListener?.isVoicePlaying(
                    wrapMsg.emMessage.msgId,
                    layoutPosition
                ) ?: false,
            )
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text = DateUtils.formatDisplayTime(
                    emMessage.msgTime
                )
            }
            // The dot is shown while the Hyphenate isListened flag is false and hidden once the
            // message is marked listened.
            isListened.isVisible = !emMessage.isListened
        }

        /**
         * Like RightVoiceVh.bindVoice, it only forwards isAnimPlaying to the player.
         */
        override fun bindVoice(message: VoiceWrapEMMessage) {
            super.bindVoice(message)
            voiceView.updatePlaying(message.isAnimPlaying)
        }
    }

    // 通话记录（对方发的）
    inner class LeftCallVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.left_avatar)
        private val content = itemView.findViewById<TextView>(R.id.left_content)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)

        /**
         * Binds a received call-record row: avatar from getCustomAvatar, status text from
         * getCallStatusText, then the time label.
         */
        override fun bind(message: WrapEMMessage) {
            val emMessage = message.emMessage
            val userId = MessageUtils.getCustomBody(message.emMessage)?.params?.get("userId")
            MessageUtils.getAvatarAttribute(message.emMessage)
            loadRoundedImage(
                itemView.context,
                MessageUtils.getCustomAvatar(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(message.emMessage.direct())
            }
            content.text = MessageUtils.getCallStatusText(emMessage)
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text =
                    DateUtils.formatDisplayTime(emMessage.msgTime)
            }
        }
    }

    // 通话记录（我发的）
    inner class RightCallVh(itemView: View) : MessageViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.right_avatar)
        private val content = itemView.findViewById<TextView>(R.id.right_content)
        private val statusIcon = itemView.findViewById<ImageView>(R.id.retry_icon)
        private val statusLoadIcon = itemView.findViewById<ImageView>(R.id.send_loading)
        private val time = itemView.findViewById<TextView>(R.id.tv_time)

        /**
         * Binds a sent call-record row. The avatar comes from MessageUtils.getAvatarAttribute, the
         * text from getCallStatusText, and send state and retry follow the same rules as the text
         * rows.
         */
        override fun bind(wrapMsg: WrapEMMessage) {
            val emMessage = wrapMsg.emMessage
            loadRoundedImage(
                itemView.context,
                MessageUtils.getAvatarAttribute(emMessage),
                avatar
            )
            avatar.setDebouncedClick {
                messageItemListener?.onAvatarClick(wrapMsg.emMessage.direct())
            }
            content.text = MessageUtils.getCallStatusText(emMessage)
            if (wrapMsg.state == "loading_state") {
                statusIcon.visibility = View.INVISIBLE
                statusLoadIcon.visibility = View.VISIBLE
                AnimaUtils.startRotateAnimation(statusLoadIcon)
            } else if (wrapMsg.state == "complete_state") {
                statusLoadIcon.clearAnimation()
                statusLoadIcon.visibility = View.GONE
                statusIcon.visibility = if (emMessage.status() == EMMessage.Status.FAIL)
                    View.VISIBLE else View.INVISIBLE
            }
            time.visibility = if (MessageUtils.getShowTime(emMessage) != "0") View.VISIBLE
            else View.GONE
            if (time.isVisible) {
                time.text = DateUtils.formatDisplayTime(
                    emMessage.msgTime
                )
            }
            statusIcon.setDebouncedClick {
                messageItemListener?.onRetryClick(wrapMsg, layoutPosition)
            }
        }
    }

    /**
     * bind leaves the inflated item_chat_tips layout untouched, so the row shows whatever that
     * layout holds by default.
     */
    inner class ChatFinishView(itemView: View) :
        MessageViewHolder(itemView) {
        override fun bind(message: WrapEMMessage) {
        }
    }

    /**
     * Shows a tip line for customer-service commands. getItemViewType routes both
     * FINISH_CUSTOMER_TYPE messages and command messages whose action is in HXHelper chatActions
     * here.
     */
    inner class CustomerServiceView(itemView: View) :
        MessageViewHolder(itemView) {
        val textView = itemView.findViewById<AppCompatTextView>(R.id.tv_tips)

        override fun bind(message: WrapEMMessage) {
            // The command comes from the CMD body's action when there is one, otherwise from the
            // custom body's "msg_cmd" param. Both can be null.
            val cmd = MessageUtils.getCmdBody(message.emMessage)?.action()
                ?: MessageUtils.getCustomBody(message.emMessage)?.params?.get("msg_cmd")
            // The text comes from the "msg" message attribute, then the custom body's "msg" param,
            // and finally "" so it is never null.
            val content =
                message.emMessage.getStringAttribute("msg", null)
                    ?: MessageUtils.getCustomBody(message.emMessage)?.params?.get("msg") ?: ""
            // Text is set only for a command in chatActions or "msg_cmd_tips"; for any other
            // command the text is cleared and the tip is centred.
            val showMessage = if (HXHelper.getInstance().chatActions.contains(cmd)
                || cmd == "msg_cmd_tips"
            ) content else null
            if (showMessage != null) {
                // Only "customer_autoreply_offline_msg" is left-aligned; every other shown command
                // is centred.
                textView.gravity =
                    if (cmd == "customer_autoreply_offline_msg") Gravity.START else Gravity.CENTER
                textView.text = showMessage
            } else {
                textView.gravity = Gravity.CENTER
                textView.text = ""
            }
        }
    }

    inner class VoiceConnectionView(itemView: View) :
        MessageViewHolder(itemView) {
        val textView = itemView.findViewById<AppCompatTextView>(R.id.tv_tips)
        /**
         * Builds a one-line call-connection notice from the message content and the sender's
         * nickname.
         */
        override fun bind(message: WrapEMMessage) {
            val direction = message.emMessage.direct()
            val connectStatus = MessageUtils.getContent(message.emMessage)
            val nickName = MessageUtils.getNickName(message.emMessage)
            // Sent messages put "您" before the status. Received ones join nickname and status with
            // a space, so nickname "A" and content "B" give "A B".
            val showString = if (direction == EMMessage.Direct.SEND) {
                "您$connectStatus"
            } else {
                "${nickName} ${connectStatus}"
            }
            textView.text = showString
        }
    }

    inner class OrderSignView(itemView: View) : MessageViewHolder(itemView) {
        val title = itemView.findViewById<AppCompatTextView>(R.id.sign_title)
        val leftSignIcon = itemView.findViewById<View>(R.id.left_sign_icon)
        val righSignIcon = itemView.findViewById<View>(R.id.right_sign_icon)
        val statusText = itemView.findViewById<AppCompatTextView>(R.id.sign_status)
        val leftHead = itemView.findViewById<AppCompatImageView>(R.id.left_head)
        val rightHead = itemView.findViewById<AppCompatImageView>(R.id.right_head)
        val signButton = itemView.findViewById<AppCompatTextView>(R.id.sign_button)

        /**
         * Builds the check-in card for both parties from the order-sign data. With no such data,
         * bind returns at once and the recycled card keeps its previous contents.
         */
        override fun bind(message: WrapEMMessage) {
            val orderSignBean = MessageUtils.getOrderSign(message.emMessage) ?: return
            // The current user is the Customer only when myUsername equals buyerHxUsername; any
            // other user is treated as the Astrologer.
            val currentRole = if (myUsername == orderSignBean.buyerHxUsername) {
                UserRoleEnum.Customer
            } else {
                UserRoleEnum.Astrologer
            }
            // getOrderedParties returns the two parties' lists, with the current user on the left.
            // Element 3 of each list is passed to isSign and element 4 is loaded as that side's
            // head image.
            val (leftOrder, rightOrder) = MessageUtils.getOrderedParties(
                currentRole,
                orderSignBean
            )
            // 左侧（当前用户）
            signButton.setDebouncedClick {
                // The sign button only reports onSignClick. The card itself is not changed until
                // it is bound again with new data.
                messageItemListener?.onSignClick()
            }
            loadRoundedImage(itemView.context, leftOrder[4], leftHead)
            leftSignIcon.isSelected = orderSignBean.isSign(leftOrder[3])
            // Once the left party has signed, the button is disabled and shows the signed label;
            // otherwise it is enabled with the sign label.
            signButton.isEnabled = !orderSignBean.isSign(leftOrder[3])
            signButton.text = if (orderSignBean.isSign(leftOrder[3])) "已签到" else "签到"

            // 右侧（另一方）
            loadRoundedImage(itemView.context, rightOrder[4], rightHead)
            // The right icon's selected state reflects whether the other party has signed.
            righSignIcon.isSelected = orderSignBean.isSign(rightOrder[3])

            // 状态文字逻辑（始终基于 当前用户 vs 另一方）
            val isAllSigned = orderSignBean.isAllSign()
            // The other role is always the opposite of currentRole, so the status text compares
            // the two parties.
            val otherRole = if (currentRole == UserRoleEnum.Customer)
                UserRoleEnum.Astrologer
            else
                UserRoleEnum.Customer

            val currentSigned = orderSignBean.isSign(currentRole)
            val otherSigned = orderSignBean.isSign(otherRole)

            // Branches are checked in order, and all-signed wins over the single-party cases. For
            // example, a Customer who has signed while the Astrologer has not gets the second
            // text, naming the Astrologer's desc.
            val text = when {
                isAllSigned -> "准备好啦！"
                currentSigned -> "签到成功\n等待${otherRole.desc}签到~"
                otherSigned -> "${otherRole.desc}已就位\n点击签到开启咨询之旅吧~"
                else -> "点击签到开启咨询之旅吧~"
            }

            statusText.text = text
        }
    }

    // ========== RecyclerView 核心 ==========


    override fun getItemViewType(position: Int): Int {
        // Picks the layout kind from the message at this position. The same index must be valid in
        // `data` when onBindViewHolder runs.
        val emMessage = data[position].emMessage
        val isSend = emMessage.direct() == EMMessage.Direct.SEND

        // Text, image, voice and call messages split by direction, with SEND on the right. Sign,
        // finish, customer-service and voice-connection types have a single layout.
        val msgType = MessageUtils.getMsgType(emMessage)
        return when (msgType) {
            IMMessageEnums.TEXT_MSG_TYPE.type -> if (isSend) TYPE_RIGHT_TEXT else TYPE_LEFT_TEXT
            IMMessageEnums.IMAGE_MSG_TYPE.type -> if (isSend) TYPE_RIGHT_IMAGE else TYPE_LEFT_IMAGE
            IMMessageEnums.VOICE_MSG_TYPE.type -> if (isSend) TYPE_RIGHT_VOICE else TYPE_LEFT_VOICE
            IMMessageEnums.CALL_MSG_TYPE.type -> if (isSend) TYPE_RIGHT_CALL else TYPE_LEFT_CALL
            IMMessageEnums.SIGN_MSG_TYPE.type -> TYPE_ORDER_SIGN
            IMMessageEnums.FINISH_MSG_TYPE.type -> TYPE_CHAT_FINISH
            IMMessageEnums.FINISH_CUSTOMER_TYPE.type -> TYPE_CUSTOMER_SERVICE
            IMMessageEnums.VOICE_CONNECTION_TYPE.type -> TYPE_VOICE_CONNECTION
            else -> {
                // For any other type, a CMD action found in HXHelper chatActions becomes
                // TYPE_CUSTOMER_SERVICE. Otherwise RecyclerView's default of 0 is returned, which
                // equals TYPE_RIGHT_TEXT, so the row is built as RightTextVh.
                val cmdMsg = MessageUtils.getCmdBody(emMessage);
                LogUtils.log("IMMessageAdapter.getItemViewType:${cmdMsg?.action()} ")
                if (HXHelper.getInstance().chatActions.contains(cmdMsg?.action()))
                    TYPE_CUSTOMER_SERVICE else super.getItemViewType(position)
            }
        }
    }

    /**
     * The two `when` blocks must stay in step, because one picks the layout and the other picks
     * the holder class for the same viewType. The three tip types share item_chat_tips and differ
     * only in the holder that binds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        LogUtils.log("IMMessageAdapter.onCreateViewHolder: ")
        val layoutRes = when (viewType) {
            TYPE_RIGHT_TEXT -> R.layout.item_chat_right_text
            TYPE_LEFT_TEXT -> R.layout.item_chat_left_text
            TYPE_RIGHT_IMAGE -> R.layout.item_chat_right_image
            TYPE_LEFT_IMAGE -> R.layout.item_chat_left_image
            TYPE_RIGHT_VOICE -> R.layout.item_chat_right_voice
            TYPE_LEFT_VOICE -> R.layout.item_chat_left_voice
            TYPE_RIGHT_CALL -> R.layout.item_chat_right_call
            TYPE_LEFT_CALL -> R.layout.item_chat_left_call
            TYPE_ORDER_SIGN -> R.layout.item_chat_order_sign
            TYPE_CHAT_FINISH -> R.layout.item_chat_tips
            TYPE_CUSTOMER_SERVICE -> R.layout.item_chat_tips
            TYPE_VOICE_CONNECTION -> R.layout.item_chat_tips
            else -> 0
        }

        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

        return when (viewType) {
            TYPE_RIGHT_TEXT -> RightTextVh(view)
            TYPE_LEFT_TEXT -> LeftTextVh(view)
            TYPE_RIGHT_IMAGE -> RightImageVh(view)
            TYPE_LEFT_IMAGE -> LeftImageVh(view)
            TYPE_RIGHT_VOICE -> RightVoiceVh(view)
            TYPE_LEFT_VOICE -> LeftVoiceVh(view)
            TYPE_RIGHT_CALL -> RightCallVh(view)
            TYPE_LEFT_CALL -> LeftCallVh(view)
            TYPE_ORDER_SIGN -> OrderSignView(view)
            TYPE_CHAT_FINISH -> ChatFinishView(view)
            TYPE_CUSTOMER_SERVICE -> CustomerServiceView(view)
            TYPE_VOICE_CONNECTION -> VoiceConnectionView(view)
            else -> {
                throw Exception("not fount viewType")
            }
        }
    }

    /**
     * The row count is the size of `data`, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Every bind goes through the holder's bind. bindVoice is not called from here.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * These are the view-type ids returned by getItemViewType and matched in onCreateViewHolder.
     * Each value 0–11 must stay unique, and 0 is also RecyclerView's default view type.
     */
    companion object {
        const val TYPE_RIGHT_TEXT = 0
        const val TYPE_LEFT_TEXT = 1
        const val TYPE_RIGHT_IMAGE = 2
        const val TYPE_LEFT_IMAGE = 3
        const val TYPE_RIGHT_VOICE = 4
        const val TYPE_LEFT_VOICE = 5
        const val TYPE_RIGHT_CALL = 6
        const val TYPE_LEFT_CALL = 7

        // =================签到消息=====================
        const val TYPE_ORDER_SIGN = 8

        const val TYPE_CHAT_FINISH = 9

        const val TYPE_CUSTOMER_SERVICE = 10

        const val TYPE_VOICE_CONNECTION = 11
    }
}
