/*
 * Renders a question-and-answer chat for finding a counselor and opens a chosen counselor's voice
 * room. initData asks the view model for the history. renderPage draws
 * activeViewModel.recommendList above InputBar, and the send text passes non-blank input to
 * sendRequest. When a message's isUp() and isContainAstrologer() both hold, it shows the
 * astrologer's nickname. Tapping that nickname goes through enterRoom to
 * PageJumpHelper.joinVoiceConnection and then to ConnectionMainActivity as a guest.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.connection.RecommendPageList
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.utils.GsonUtils

/**
 * Asks for a counselor: each question sent gets a reply naming a counselor whose voice room can be
 * entered from the reply. The newest message is at the bottom.
 */
class ConnectChatActivity : BaseComposeViewModelActivity<ConnectionRecommendViewModel>() {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, ConnectChatActivity::class.java))
        }

        /**
         * start only forwards to launch. Both build a plain intent with no extras, so the screen
         * takes no arguments.
         */
        @JvmStatic
        fun start(context: Context) = launch(context)
    }

    override fun getThemeTitleText(): String = "连线咨询"

    override fun initData() {
        // Only the earlier history is fetched here; renderPage reads the messages back from
        // recommendList, not from this call.
        activeViewModel.chatHistoryRequest()
    }

    @Composable
    override fun renderPage() {
        val list = activeViewModel.recommendList
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives the message area all the height the input bar leaves, so the bar
            // stays at the bottom of the Column.
            Box(modifier = Modifier.weight(1f)) {
                if (list.isEmpty()) {
                    // When there are no messages, ConnectChatComposables.`lambda-1` is drawn in
                    // place of the list.
                    ConnectChatComposables.`lambda-1`()
                } else {
                    // recommendList is newest-first, so the reversed layout shows it bottom-up.
                    LazyColumn(modifier = Modifier.fillMaxSize(), reverseLayout = true) {
                        items(list) { MessageItem(it) }
                    }
                }
            }
            InputBar()
        }
    }

    @Composable
    private fun MessageItem(item: RecommendPageList) {
        // Items for which isUser() holds are aligned to the end edge and all others to the start
        // edge, which gives the two sides of the chat.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            contentAlignment = if (item.isUser()) Alignment.CenterEnd else Alignment.CenterStart,
        ) {
            Column(
                modifier = Modifier
                    .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(8.dp))
                    .padding(12.dp),
            ) {
                Text(text = item.question, color = PlanetTheme.colors.textPrimary, fontSize = 15.sp)
                // The nickname line needs both checks. For example, an item with isUp() true but
                // no astrologer shows only its question.
                if (item.isUp() && item.isContainAstrologer()) {
                    // Tapping the nickname passes astrologerUserId to enterRoom.
                    Text(
                        text = item.astrologerUserNickName,
                        color = PlanetTheme.colors.accent,
                        fontSize = 15.sp,
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .noDoubleClickableModifier { enterRoom(item.astrologerUserId) },
                    )
                }
            }
        }
    }

    @Composable
    private fun InputBar() {
        // The draft lives only in remembered composition state, not in the view model, and is
        // emptied after each send.
        val input = remember { mutableStateOf("") }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicTextField(
                value = input.value,
                onValueChange = { input.value = it },
                modifier = Modifier
                    .weight(1f)
                    .background(PlanetTheme.colors.inputBackground, RoundedCornerShape(8.dp))
                    .padding(10.dp),
            )
            Text(
                text = "发送",
                color = PlanetTheme.colors.accent,
                fontSize = 15.sp,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .noDoubleClickableModifier {
                        // An empty question is not sent.
                        if (input.value.isNotBlank()) {
                            // The text goes out as typed and is not trimmed, so " hi " is sent
                            // with its spaces. Input made only of spaces is held back by the check
                            // above.
                            activeViewModel.sendRequest(input.value)
                            input.value = ""
                        }
                    },
            )
        }
    }

    private fun enterRoom(astrologerUserId: Long) {
        // The room arrives in the callback and is turned into JSON by GsonUtils. It is then handed
        // to ConnectionMainActivity inside a VoiceConnectionBundle with the GUEST role.
        PageJumpHelper.joinVoiceConnection(astrologerUserId) { room ->
            ConnectionMainActivity.launch(
                this,
                VoiceConnectionBundle(GsonUtils.toJson(room), VoiceConnectionRole.GUEST),
            )
        }
    }
}
