/*
 * Shows a dialog where a dice web page reports a roll and the user types a question, then packs
 * both with the room, astrologer and session ids into a SendVoiceToolsRequest. The web view's
 * callback fills dices and the text field edits question. Both are Compose state, so a change
 * recomposes the character counter and the send button. Sending needs a non-empty dice list;
 * submitRequest builds the request, passes it to submitCallBack if one is set, and then dismisses.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.compose.DialogTitle
import com.evdavo.whitepeachplanet.view.compose.ReportTextField
import com.evdavo.whitepeachplanet.view.compose.ToolWebView
import com.evdavo.whitepeachplanet.view.compose.clickableText
import com.evdavo.whitepeachplanet.view.compose.renderRequiredLabel

import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog

/**
 * 星骰弹窗
 *  url 星骰工具页面的地址
 *  submitCallBack 提交按钮的回调
 */
class StarDiceToolsDialog(
    val url: String,
    val roomId: Long,
    val astrologerUserId: Long,
    val sessionId: Long,
    val submitCallBack: ((sendVoiceToolsRequest: SendVoiceToolsRequest) -> Unit)? = {
    },
) : ComposeDialog() {

    // Starts empty, which keeps sending disabled until the web page reports a roll; writing a new
    // list recomposes Content so the button's enabled flag follows it.
    private var dices: MutableState<List<Dice>> = mutableStateOf(emptyList())

    // Shared with ReportTextField, which edits it directly; its length drives the counter above
    // the field.
    private val question: MutableState<String> = mutableStateOf("")

    override fun getHeight(): Int {
        // The fixed 419dp height is converted to pixels using the host activity.
        return 419.dpToPixelsI(requireActivity())
    }

    @Composable
    override fun Content() {
        // Only the top corners are rounded, so the bottom edge stays square.
        Column(
            modifier = Modifier
                .background(
                    color = PlanetTheme.colors.bg_primary,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // Closing from the title dismisses without calling submitCallBack, so no request is
            // sent.
            DialogTitle("星骰", PlanetTheme.colors.bg_primary) {
                dismiss()
            }
            // clipToBounds keeps the web content from drawing outside the 150dp white strip.
            Box(
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth()
                    .background(color = Color.White)
                    .clipToBounds()
            ) {
                // The height is passed as 150.dp.value, the plain number 150. A null list is
                // ignored and the earlier roll is kept, but any non-null list replaces it, even an
                // empty one.
                ToolWebView(url = url, height = 150.dp.value, selectCall = { mutableList ->
                    if (mutableList != null) {
                        dices.value = mutableList
                    }
                })
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    renderRequiredLabel(Modifier.weight(1f), "你的提问", false)
                    // For example, a two-character question shows "2/50"; the 50 matches
                    // maxLimitLength below.
                    Text(
                        text = "${question.value.length}/50",
                        fontSize = 12.sp,
                        color = PlanetTheme.colors.text_secondary
                    )
                }
                ReportTextField(
                    value = question,
                    modifier = Modifier.padding(top = 8.dp),
                    height = 76,
                    placeholder = "请输入你的问题...",
                    maxLimitLength = 50,
                )
                // Enabled only while at least one die is held, so tapping before a roll does
                // nothing here.
                clickableText(
                    modifier = Modifier,
                    text = "发送",
                    disabledText = "发送",
                    cornerRadius = 8.dp,
                    verticalPadding = 20.dp,
                    enabled = dices.value.isNotEmpty(),
                ) {
                    onSendClick()
                }
            }
        }
    }

    private fun onSendClick() {
        // This repeats the button's check; the toast says the dice are still being thrown.
        if (dices.value.isEmpty()) {
            showToastWithDefaults("正在投掷，请稍后提交")
            return
        }
        submitRequest()
    }

    // Also callable from outside the dialog; unlike onSendClick, it does not check the dice
    // itself. The question may be an empty string. dismiss runs even when submitCallBack is null.
    fun submitRequest() {
        val sendVoiceToolsRequest = SendVoiceToolsRequest()
        sendVoiceToolsRequest.roomId = this.roomId
        sendVoiceToolsRequest.astrologerUserId = this.astrologerUserId
        sendVoiceToolsRequest.sessionId = this.sessionId
        sendVoiceToolsRequest.toolsType = QaToolTypeEnums.TOOL_DICES.type
        sendVoiceToolsRequest.question = question.value
        sendVoiceToolsRequest.dices = dices.value
        submitCallBack?.invoke(sendVoiceToolsRequest)
        dismiss()
    }

}
