/*
 * Shows a bottom dialog for the lucky-card tool. Tapping the three-slot row opens a card picker,
 * and the list it returns is kept in compose state and drawn. The user can add an optional
 * question of up to 50 characters. Send builds a SendVoiceToolsRequest from the ids, tool type,
 * question and cards, passes it to submitCallBack and dismisses.
 */
package com.evdavo.whitepeachplanet.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Dice
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.view.compose.DialogTitle
import com.evdavo.whitepeachplanet.view.compose.ReportTextField
import com.evdavo.whitepeachplanet.view.compose.clickableText
import com.evdavo.whitepeachplanet.view.compose.renderRequiredLabel
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.clickableNoEffect

class LuckyCardToolsDialog(
    val url: String,
    val roomId: Long,
    val astrologerUserId: Long,
    val sessionId: Long,
    val submitCallBack: ((SendVoiceToolsRequest) -> Unit)? = { }
) : ComposeDialog() {

    // Compose state filled by ToolCardDialog, so replacing the list redraws the slots and toggles
    // the send button.
    private var cards = mutableStateOf<List<Dice>>(emptyList())

    // Null from the picker becomes an empty list, so the slots show placeholders and sending stays
    // disabled.
    private fun updateCards(list: List<Dice>?) {
        cards.value = list ?: emptyList()

    }

    // Close action from the title bar; it only dismisses, and the picked cards and question are
    // dropped.
    private fun onReportClicked() {
        dismiss()
    }

    // ReportTextField writes typed text back into this state, and the counter reads its length.
    private val question = mutableStateOf("")

    // This check backs up the disabled button: with no cards it shows a toast asking the user to
    // draw cards, and nothing is sent.
    private fun onSendClicked() {
        if (cards.value.isEmpty()) {
            "请抽取卡片".showToastWithDefaults()
            return
        }
        submitTools()
    }

    override fun getHeight() = 501.dpToPixelsI(requireActivity())


    // Has no card check of its own, unlike onSendClicked. A null callback skips delivery, but the
    // dialog is still dismissed.
    fun submitTools() {
        val message = SendVoiceToolsRequest()
        message.roomId = roomId

        message.astrologerUserId = astrologerUserId
        message.sessionId = sessionId
        message.toolsType = QaToolTypeEnums.TOOL_CARDS.type

        message.question = question.value
        message.cards = cards.value

        submitCallBack?.invoke(message)


        dismiss()

    }

    @Composable
    override fun Content() {
        val colors = PlanetTheme.colors
        Column(
            Modifier
                .background(colors.dialogBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))


        ) {

            DialogTitle(titleStr = "幸运卡片", backgroundColor = colors.dialogBackground) {
                onReportClicked()
            }

            Row(
                Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .clickableNoEffect {
                        openCardPicker()
                    },
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // There are always three slots. With two cards picked, getOrNull leaves slot 2
                // null, so it shows the placeholder image and an empty name; cards past index 2
                // are never drawn.
                for (i in 0 until 3) {
                    val card = cards.value.getOrNull(i)
                    // A missing card defaults to type 0, so the placeholder is drawn upside down
                    // as well.
                    val type = card?.type ?: 0
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AsyncImage(
                            model = card?.payloadUrl ?: R.mipmap.eb,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(0.64f)
                                .clip(RoundedCornerShape(6.dp))
                                // 类型为 0 的卡片倒置显示
                                .rotate(if (type == 0) 180f else 0f),
                            contentScale = ContentScale.Crop
                        )
                        Text(
                            card?.payloadName ?: "", fontSize = 14.sp,
                            color = PlanetTheme.colors.textPrimary,
                            modifier = Modifier.padding(top = 5.dp)
                        )
                    }
                }

            }

            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp)
            ) {

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val txt = "你的提问"

                    renderRequiredLabel(
                        Modifier.weight(1f),
                        text = txt,
                        required = false
                    )

                    // Shows a count such as 12/50; the 50 matches maxLimitLength below.
                    Text(
                        "${question.value.length}/${50}",
                        color = colors.textSecondary,
                        fontSize = 12.sp
                    )
                }
                ReportTextField(
                    value = question,
                    placeholder = "请输入你的问题...",
                    modifier = Modifier.padding(top = 8.dp),
                    height = 76,
                    maxLimitLength = 50

                )

                val enabled = cards.value.isNotEmpty()
                clickableText(
                    Modifier,
                    "发送", disabledText = "发送",
                    cornerRadius = 8.dp,
                    verticalPadding = 20.dp,
                    enabled = enabled,
                ) {
                    onSendClicked()
                }
            }


        }

    }


    // The picker is shown on childFragmentManager, so it belongs to this dialog. Its result
    // replaces the whole card list instead of adding to it.
    private fun openCardPicker() {
        val dialog = ToolCardDialog(url = url, dataCall = {
            updateCards(it)
        })
        dialog.show2(childFragmentManager)
    }


}
