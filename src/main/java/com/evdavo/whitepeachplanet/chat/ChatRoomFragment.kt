/*
 * Shows chat-room messages as small Compose text bubbles in a fixed-height list anchored to the
 * bottom, and starts the chat room when an EventBus event asks for it. Content reads the view
 * model's messages, and buildMessageList turns each message into a list item. chatMessageItem
 * routes each item by its message event string: UserMessageView draws the nickname, the body and
 * an optional role icon, while systemMessageView draws only system prompts. initChat receives
 * ChatRoomEvent on the main thread and passes the room connection info to the view model.
 */
package com.evdavo.whitepeachplanet.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.model.bundle.ChatRoomMessageType
import com.evdavo.whitepeachplanet.model.event.ChatRoomEvent
import com.evdavo.whitepeachplanet.view.compose.insertZeroWidthSpaces
import com.evdavo.whitepeachplanet.viewmodel.ChatRoomViewModel
import com.evdavo.whitepeachplanet.viewmodel.getMessageEventOrEmpty
import com.evdavo.whitepeachplanet.viewmodel.toChatRoomMsg
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatRoomFragment : BaseComposeViewModelFragment<ChatRoomViewModel>() {

    @Composable
    override fun Content() {
        // The messages are copied into a read-only list during composition, and because
        // reverseLayout is set, the element at index 0 sits at the bottom of the 196dp column.
        val msgList = viewModel.getMessages().toList()
        LazyColumn(
            modifier = Modifier.height(196.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.Bottom
        ) {
            buildMessageList(
                msgList = msgList,
                fragment = this@ChatRoomFragment,
                lazyListScope = this
            )
        }
    }

    private fun buildMessageList(
        msgList: List<EMMessage>,
        fragment: ChatRoomFragment,
        lazyListScope: LazyListScope
    ) {
        with(lazyListScope) {
            // No key is given, so each row is identified by its position in msgList rather than by
            // the message.
            items(msgList) {
                fragment.chatMessageItem(it)
            }
        }
    }

    @Composable
    fun chatMessageItem(msg: EMMessage) {
        // Only the user text and greeting events get the nickname bubble, and every other event,
        // including an empty one, falls to systemMessageView.
        when (msg.getMessageEventOrEmpty()) {
            ChatRoomMessageType.CHATROOM_USER_TEXT.value,
            ChatRoomMessageType.CHATROOM_USER_GREETINGS.value -> {
                UserMessageView(msg = msg)
            }

            else -> systemMessageView(msg = msg)
        }

    }

    @Composable
    fun systemMessageView(msg: EMMessage) {
        val event =msg.getMessageEventOrEmpty()
        // A message that cannot be converted produces no row at all.
        var imsg = msg.toChatRoomMsg() ?: return
        var msgS = ""
        // Any event other than the system prompt returns before drawing, so other event types
        // leave an empty item.
        if (event == ChatRoomMessageType.CHATROOM_SYS_PROMPT.value ){
             msgS =  imsg.content.insertZeroWidthSpaces()
        } else {
            return
        }
        Text(
            msgS , modifier = Modifier
                .padding(bottom = 5.dp)
                .background(PlanetTheme.colors.chatBubbleBackground(), RoundedCornerShape(8.dp))
                .padding(horizontal = 10.dp, vertical = 5.dp)
        ,     color = PlanetTheme.colors.systemMessageText(), fontSize = 12.sp
        )
    }

    @Composable
    fun UserMessageView(msg: EMMessage) {
        var imsg = msg.toChatRoomMsg() ?: return
        // A null or empty astrologerType means no role icon, and otherwise it is parsed as an
        // integer role type, so "3" becomes 3.
        var type = if (imsg.astrologerType.isNullOrEmpty()) null else  imsg.astrologerType!!.toInt()
        var markString = buildAnnotatedString {
               // The placeholder is appended only when a role type exists, and its key must match
               // the key used in inlineContentMap below.
               if (type != null){
                   appendInlineContent("imageId")
               }
               withStyle(SpanStyle(color = PlanetTheme.colors.nickNameText())){
                   // The nickname ends with a full-width colon and takes its own colour, separate
                   // from the message body.
                   append("${imsg.nickName}：".insertZeroWidthSpaces())
               }

            append(imsg.content.insertZeroWidthSpaces())
        }

        // The "imageId" slot shows the icon of the sender's astrologer role
        var inlineContentMap = if (type != null){
                val info = buildAstrolabeRole(
                        1 ,
                        type
                )?.icon
                // When buildAstrolabeRole gives no icon, the map stays empty even though the text
                // already holds the placeholder.
                if(info != null){
                    // The icon slot is 16sp square and centred vertically on the text line.
                    mapOf("imageId" to InlineTextContent(Placeholder(16.sp , 16.sp , PlaceholderVerticalAlign.TextCenter)){
                        Image(painter = painterResource(id = info), contentDescription = "" , modifier = Modifier.fillMaxWidth())
                    } )
                }else {
                    mapOf()
                }
        }else{
            mapOf()
        }
        Text( text = markString, modifier = Modifier
            .padding(bottom = 5.dp)
            .background(PlanetTheme.colors.chatBubbleBackground(), RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
             color = PlanetTheme.colors.chatMessageText()
            , fontSize = 12.sp
             , inlineContent=inlineContentMap
        )

    }

    override fun onFirstCompose() {

    }

    override fun isEventBusEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initChat(event: ChatRoomEvent) {
                // Only InitRoomChat is acted on, and isChatResume is handed to initChatRoom as
                // skipReset together with the connection info.
                when (event) {
                    is ChatRoomEvent.InitRoomChat -> {
                        viewModel.initChatRoom(roomInfo = event.connectionInfo, skipReset = event.isChatResume)
                    }

                }
    }

}
