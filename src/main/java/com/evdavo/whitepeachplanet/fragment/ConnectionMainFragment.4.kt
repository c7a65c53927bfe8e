/*
 * Builds parts of a voice-connection screen inside a fragment whose data comes from
 * `getViewModel()`: a row of tool buttons with count badges, a remaining-time banner, and a
 * countdown text that moves on to the next session. The composables read room, role and tool-count
 * state from the view model on each recomposition and keep no state of their own.
 * `onCountdownTick` is driven from outside and posts a `ConnectRoomEvent` over EventBus when it
 * reaches zero. The dialog helpers look up room data first and return quietly when it is absent.
 */
package com.evdavo.whitepeachplanet.fragment

import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.AstrolabeToolDialog
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectRoomEvent
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolData
import com.evdavo.whitepeachplanet.model.entity.connection.ToolCountResult
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.view.compose.ToolItem
import com.evdavo.whitepeachplanet.view.compose.findToolType
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import org.greenrobot.eventbus.EventBus

class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>() {

    var counter = 0

    var rechargeDialog: RechargeDialogFragment? = null

    // 为 true 时跳过下一次倒计时回调
    var isInvited = false

    /**
     * Draws one tool button per entry in `tools`, each inside a Box so a round count badge can sit
     * on its top-right corner.
     */
    @Composable
    private fun recomposeToolList(
        tools: List<ConnectToolData>,
        toolEnable: Boolean,
        toolCountResult: ToolCountResult
    ) {
        // An empty list emits nothing at all, including the row's padding.
        if (tools.isEmpty()) {
            return
        }
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 12.dp, vertical = 7.5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (item in tools) {
                Box(
                    contentAlignment = Alignment.TopEnd
                ) {
                    // 条件不满足时不展示数量角标
                    val count = when {
                        // The count is forced to 0 when the connection role hides tool counts or
                        // when `toolEnable` is false, and a count of 0 hides the badge below.
                        !getViewModel().getConnectionRole()
                            .isToolCountVisible() || !toolEnable -> 0

                        else -> {
                            // As a `when` expression with no `else`, this must cover every
                            // `QaToolTypeEnums` value, so a new tool type needs its own branch
                            // here.
                            when (item.type) {
                                QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> toolCountResult.starCount
                                QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> toolCountResult.hePanCount
                                QaToolTypeEnums.TOOL_DICES -> toolCountResult.dicesCount
                                QaToolTypeEnums.TOOL_CARDS -> toolCountResult.cardsCount
                            }
                        }
                    }
                    // Clicks pass the value from `ToolItem` straight to `handleToolClick`; the
                    // `false` first argument is the same for every tool.
                    ToolItem(
                        false,
                        item = item.type.typeName,
                        textColor = PlanetTheme.colors.toolText,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(
                            top = 5.dp
                        ),
                        onClick = {
                            handleToolClick(it)
                        })
                    // A badge needs both a non-zero count and `supportRedPont`. For example, a
                    // dice tool with `dicesCount` of 3 and `supportRedPont` true shows a 20dp
                    // circle reading "3".
                    if (count != 0 && item.supportRedPont) {
                        Text(
                            text = count.toString(),
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    PlanetTheme.colors.badgeBackground, RoundedCornerShape(50)
                                ),
                            color = PlanetTheme.colors.toolText,
                            fontSize = 12.sp,
                            lineHeight = 20.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }

    /**
     * 倒计时回调，归零时进入下一个
     */
    fun onCountdownTick(remainCall: Int, tvCountDown: TextView?) {
        // A true flag makes this call skip its one tick and then clear itself, so only the next
        // tick is ignored.
        if (isInvited) {
            isInvited = false
            return
        }
        // 如果界面已离开，则不展示
        var remainCall = remainCall
        // The caller passes the value before this tick. For example, 3 becomes 2 and the text
        // reads "2s后自动进入下一个", while 0 becomes -1 and nothing is shown.
        remainCall -= 1
        // Nothing is updated when the view is null or detached, or when the decremented value is
        // negative.
        if (tvCountDown?.isAttachedToWindow == true && remainCall >= 0) {
            tvCountDown.postRemainCount(remainCall)
            tvCountDown.text =
                "${remainCall}s后自动进入下一个"
            if (remainCall == 0) {
                // Only the tick that lands exactly on 0 posts the next event. A null astrologer id
                // is sent as an empty string.
                EventBus.getDefault().post(ConnectRoomEvent.NextEvent(getAstrologerId() ?: ""))
            }
        }
    }

    private fun requestToolSelection(
        typeName: String,
    ) {
        // The tool type is resolved from its display name, and the full list of tool types is
        // passed along with it.
        val enums = typeName.findToolType()
        // Without a voice room, no dialog is shown.
        val room = getViewModel().getVoiceRoom() ?: return
        showToolsDialog(
            roomId = room.roomId,
            enums,
            getViewModel().getToolList().map { it.type }
        )
    }

    private fun showAstrolabeDialog(
        multipleChoice: Boolean = true,
        documentList: List<DocumentEntityItem> = emptyList(),
    ) {
        // The room id list must hold at least three entries, or indexing 0 to 2 throws. When it is
        // null, no dialog opens. The chosen result goes to `sendVoiceRequest`.
        val ids = getViewModel().getRoomIds() ?: return
        AstrolabeToolDialog(
            ids[0],
            ids[1],
            ids[2],
            multipleChoice, documentList
        ) { sendVoiceRequest(it) }.selectDocuments(childFragmentManager)
    }

    @Composable
    private fun drawCountdown(remaining: Int) {
        // A remaining time of zero or less draws no banner.
        if (remaining <= 0) {
            return
        }
        val inManRemainTime = remaining.coerceAtLeast(0)
        // `caution` holds for every second at or below the notice time, while `cautionVoice` holds
        // only on that exact second. With a notice time of 60, second 60 sets both flags and
        // second 59 sets only `caution`. A missing room makes the threshold 0, which never
        // triggers because `remaining` is positive here.
        val caution = inManRemainTime <= (getViewModel().getVoiceRoom()?.remainingNoticeTime ?: 0)
        val cautionVoice = inManRemainTime == (getViewModel().getVoiceRoom()?.remainingNoticeTime
            ?: 0)
        // A fee status of 0 counts as a free trial. A missing room gives null, which is not a
        // trial.
        val freeTrail = getViewModel().getVoiceRoom()?.curFeeStatus == 0
        val inManRemainTimeStr =
            DateUtils.formatClockWithOptions(
                totalSeconds = inManRemainTime,
                separator = "："
            )
        // 到达提醒时间且非试用时，处理剩余时间提醒
        if (cautionVoice && !freeTrail) {
            // The key is the remaining second, so it stays the same across recompositions. The
            // effect runs once while cautionVoice holds.
            LaunchedEffect(inManRemainTime) {
                if (!getViewModel().getConnectionRole().isReminderMuted()) {
                    getViewModel().downloadAccompany(getViewModel().getVoiceRoom()?.remainingUrl)
                }
            }
        }
        // The list order is border, background, title text, then time text. Caution colors take
        // priority over the trial and paid colors.
        val colors = when {
            caution -> listOf(
                PlanetTheme.colors.warningPrimary,
                PlanetTheme.colors.warningBackground,
                PlanetTheme.colors.warningPrimary,
                PlanetTheme.colors.warningTimeText
            )

            freeTrail -> listOf(
                PlanetTheme.colors.trialPrimary,
                PlanetTheme.colors.trialBackground,
                PlanetTheme.colors.trialPrimary,
                PlanetTheme.colors.trialTimeText
            )
            else -> listOf(
                PlanetTheme.colors.paidPrimary,
                PlanetTheme.colors.paidBackground,
                PlanetTheme.colors.paidPrimary,
                PlanetTheme.colors.paidTimeText
            )
        }
        // The title depends only on trial status, so a caution banner still reads as trial or
        // paid.
        val title = if (freeTrail) "试用剩余时间" else "付费剩余时间"
        Column(
            modifier = Modifier
                .padding(
                    bottom = 275.dp,
                )
                .size(
                    width = 109.dp,
                    height = 43.dp
                )
                .offset(x = -8.dp)
                .background(
                    color = colors[1], RoundedCornerShape(topEnd = 150.dp, bottomEnd = 150.dp)
                )
                .border(
                    1.dp,
                    color = colors[0], RoundedCornerShape(topEnd = 150.dp, bottomEnd = 150.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = title,
                color = colors[2],
                fontSize = 10.sp,
            )
            Text(
                text = inManRemainTimeStr,
                fontSize = 12.sp,
                color = colors[3],
                fontWeight = FontWeight.Bold
            )
        }
    }


    // 判断弹窗是否显示
    private fun isDialogShowing(dialog: DialogFragment?): Boolean {
        // Both the DialogFragment and its underlying dialog must exist, and the dialog must be
        // showing.
        return dialog != null && dialog.dialog?.isShowing == true
    }
}
