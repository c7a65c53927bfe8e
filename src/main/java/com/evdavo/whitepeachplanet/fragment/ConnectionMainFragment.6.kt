/*
 * A fragment that handles view clicks and view-model callbacks for a voice connection screen. It
 * opens connections by user id, posts confirmation state, shows recharge and dice-tool dialogs,
 * and draws a seat card in Compose. Tool actions are routed by the connection role read from the
 * view model. Dice-tool requests go back to the view model, and a send result is reported as a
 * toast through onSendToolsResult. The Compose header reads the view model's follow flag each time
 * it is composed.
 */
package com.evdavo.whitepeachplanet.fragment

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.StarDiceToolsDialog
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.model.entity.connection.ConnectToolUrlResult
import com.evdavo.whitepeachplanet.model.entity.connection.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.connection.SendVoiceToolsRequest
import com.evdavo.whitepeachplanet.model.entity.connection.UserHeaderUI
import com.evdavo.whitepeachplanet.model.entity.connection.UserSeatUI
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.model.event.PaySuccessEvent
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.dialog.ComposeDialog
import evdavo.taobaibai.base.utils.throttleClick

class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>(){

    /**
     * Holds the currently shown recharge dialog, so showRechargeDialog can dismiss it before
     * creating a replacement. It is null until the first dialog is shown.
     */
    var rechargeDialog: RechargeDialogFragment? = null

    var keyboardHeight = 0

    fun onUserIdClick(view: View) {
        // Ignores the clicked view and connects to the id returned by getAstrologerId, converted
        // to Long.
        connectToUser(getAstrologerId().toLong())
    }

    fun onUserIdChanged(userId: Long?) {
        // A null id is dropped without any feedback; only a non-null id starts a connection.
        userId?.let {
            connectToUser(userId)
        }
    }

    fun onConfirmClick(view: View) {
        // Posts the pair (true, "") with postValue, so observers receive it later on the main
        // thread. If several posts happen before that, only the last value is delivered.
        getViewModel().getConfirmState().postValue(Pair(true, ""))
    }

    fun onActionSelected(action: AnchorConnectActionEnums) {
        handleConnectAction(action)
    }

    /**
     * 关闭已打开的充值弹窗，并按支付结果重新显示
     */
    private fun showRechargeDialog(paySuccessEvent: PaySuccessEvent) {
        //提示框
        rechargeDialog?.dismiss()
        // Dismissing first and then reassigning keeps this fragment referencing at most one
        // recharge dialog. The balance is passed as its string form.
        rechargeDialog = RechargeDialogFragment.newInstance(
            paySuccessEvent.balance.toString(),
            paySuccessEvent.deductionType,
            paySuccessEvent.voiceType
        )
        // Shown through childFragmentManager, so the dialog is managed by this fragment rather
        // than by the activity.
        rechargeDialog?.show(childFragmentManager, "RechargeDialogFragment")
    }

    //==============工具栏点击事件==============
    private fun showStarDiceDialog() {
        // Returns with no dialog when the view model has no counts. Otherwise the list is read by
        // position: index 0 is dice, 1 is coin and 2 is balance.
        val list: List<Long> = getViewModel().getDiceCounts() ?: return
        val dice = list[0]
        val coin = list[1]
        val balance = list[2]
        // Falls back to a result built from two empty strings when no tool URLs are available, so
        // the dialog still opens.
        val connectToolUrl = getViewModel().getToolUrlResult().value?: ConnectToolUrlResult("", "")
        // The callback hands each request produced by the dialog to sendVoiceTools.
        val dialog: ComposeDialog = StarDiceToolsDialog(
            connectToolUrl.diceUrl,dice,coin,balance
        ) { request: SendVoiceToolsRequest -> sendVoiceTools(request) }
        dialog.show2(childFragmentManager)
    }

    private fun sendVoiceTools(it: SendVoiceToolsRequest) {
        getViewModel().sendToolsRequest(it)
    }
    //==============工具栏点击事件==============

    fun onSendToolsResult(success: Boolean) {
        // Maps the outcome to one of two toasts: a success message, or a failure message that asks
        // the user to retry.
        if (success) {
            toast("发送成功")
        } else {
            toast("发送失败，请重试")
        }
    }

    private fun handleToolClick(typeName: String) {
        // Guests apply the tool directly, and anchors go through requestToolSelection. Every other
        // role only gets a toast saying tools need an active connection.
        when (getViewModel().getConnectionRole()) {
            VoiceConnectionRole.GUEST ->
                onToolSelected(typeName)

            VoiceConnectionRole.ANCHOR ->
                requestToolSelection(typeName)

            else -> toast("连线后才能使用连线工具~")
        }
    }

    /**
     * Draws a 130dp rounded card whose content depends on guest data alone. The resId pair is
     * destructured into the anonymous and searching flags. Default arguments let the preview
     * render with no data.
     */
    @Preview
    @Composable
    private fun UserConnectionView(ui: UserSeatUI?=null,showTime:String = "00:00:00",resId:Pair<Boolean,Boolean> = Pair(true,true)){
        val guestData = ui?.guestData;
        val anchorData = ui?.anchorData;
        val (anonymous,searching) = resId
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 16.dp, end = 12.dp)
            .height(130.dp)
            .background(
                color = PlanetTheme.colors.cardBackground,
                RoundedCornerShape(15.dp))
            .padding(top = 18.dp)) {
            // With no guest data the card stays empty. When guest data exists, the anchor data,
            // both flags and the time text are passed along with it.
            guestData?.let { composeGuestHeader(it,anchorData,anonymous,searching,showTime) }
        }
    }

    @Composable
    private fun RowScope.UserHeaderView(ui: UserHeaderUI?, showTime: String, anonymous: Boolean){
        // 仅在角色已确定且可显示时展示头部，否则留空
        if (ui?.roleType != null && ui.roleType!!.isConnected()) {
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(38.5.dp)
                    .background(PlanetTheme.colors.cardBackground, RoundedCornerShape(300.dp))
                    .padding(horizontal = 2.5.dp)
            ) {
                AsyncImage(
                    model = ui.avatar,
                    contentDescription = "",
                    modifier = Modifier
                        .size(34.dp)
                        .clip(RoundedCornerShape(34.dp))
                        .throttleClick {
                            // Tapping the avatar calls the same onStateToggled as the follow
                            // button.
                            onStateToggled()
                        },
                    placeholder = painterResource(R.mipmap.ob),
                    error = painterResource(R.mipmap.ob),
                    contentScale = ContentScale.Crop
                )
                // Anchors see their online duration. Every other role sees a nickname, a fan count
                // and a follow button.
                if(ui.roleType == VoiceConnectionRole.ANCHOR){
                    Text(text = "在线时长$showTime",
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = TextUnit(value = 12f,type = TextUnitType.Sp),
                        modifier = Modifier.padding(horizontal = 4.dp)
                    )
                } else {
                    // The raw fellowNumber is formatted by CommonDefine.resultFeedNumber before
                    // display.
                    val fanNum = CommonDefine.resultFeedNumber(ui.fellowNumber)
                    // A 10-character nickname becomes its first 8 characters followed by "...";
                    // names of 8 characters or fewer are kept as they are.
                    val nickName = ui.nickName.run { if(length > 8)substring(0,8)+"..." else this }
                    Column {
                        Text(text = nickName,
                            color = PlanetTheme.colors.textPrimary,
                            fontSize = TextUnit(value = 12f,type = TextUnitType.Sp),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                        Text(text = "粉丝数"+fanNum,
                            color = PlanetTheme.colors.textSecondary,
                            fontSize = TextUnit(value = 8f,type = TextUnitType.Sp),
                            modifier = Modifier.padding(start = 4.dp)
                        )
                    }
                    // Read during composition; a missing voice room or a null flag counts as not
                    // following.
                    val isFollow = getViewModel().getVoiceRoom()?.isFollow?:false
                    // Two flags pick one of four labels. When anonymous, following gives x2 and
                    // not following gives b0; otherwise following gives U and not following gives
                    // T.
                    val content = if(anonymous){
                        if(isFollow) R.string.x2 else R.string.b0
                    } else {
                        if(isFollow) R.string.U else R.string.T
                    }
                    Button(onClick = { onStateToggled() },
                        modifier = Modifier
                            .height(28.dp)
                            .padding(start = 10.dp),
                        contentPadding = PaddingValues(0.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if(anonymous) PlanetTheme.colors.buttonHighlight else  PlanetTheme.colors.buttonNormal
                        )) {
                        Text(text = stringResource(content))
                    }
                }
            }
        } else {
            Spacer(modifier = Modifier)
        }
    }

    fun onDocumentListChanged(list: List<DocumentEntityItem>?){
        // Passes false as the first argument together with the received list.
        showAstrolabeDialog(false, list!!)
    }
}
