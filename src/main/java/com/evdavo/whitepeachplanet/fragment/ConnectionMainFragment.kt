package com.evdavo.whitepeachplanet.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.RechargeDialogFragment
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPayDetailsDialog
import com.evdavo.whitepeachplanet.dialog.connection.WaitInviteDialog
import com.evdavo.whitepeachplanet.`fun`.getAstrologerRole
import com.evdavo.whitepeachplanet.model.entity.connection.AnchorData
import com.evdavo.whitepeachplanet.model.entity.connection.GuestData
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import com.evdavo.whitepeachplanet.view.compose.findToolType
import com.evdavo.whitepeachplanet.viewmodel.ConnectionMainViewModel
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.net.utils.Utils

class ConnectionMainFragment :
    BaseFragment<FragmentConnectionMainBinding>() {

    companion object {
        const val ROOM_INFO_KEY = "ROOM_INFO"
        const val CONNECTION_BUNDLE_KEY = "connection_bundle"
    }

    /**
     * Taken from the application object rather than created for this fragment.
     */
    private val viewModel: ConnectionMainViewModel by lazy {
        (Utils.getAppContext() as MyApplication).getConnectionViewModel()
    }

    private val road: String by lazy {
        // Empty string when the argument is missing.
        arguments?.getString(CONNECTION_BUNDLE_KEY).orEmpty()
    }

    var keyboardHeight = 0

    var isKeyboardVisible = false

    private var isInvited = false
    private var lastEventTime = 0L

    /**
     * Held as Compose state so composables reading it recompose when it changes.
     */
    private var guideVisible: MutableState<Boolean> = mutableStateOf(false)

    private val hideGuideAction: () -> Unit = { hideGuide() }

    @Composable
    private fun Road(
        modifier: Modifier,
        data: AnchorData?,
        time: Boolean?,
        click: () -> Unit = {}
    ) {
        // Missing anchor data is treated as level 0.
        val level = data?.anchorLevel ?: 0
        // Falls back to R.mipmap.Te when no role image matches the level.
        val roleRes = getAstrologerRole(1, level)?.img ?: R.mipmap.Te
        showUserCard(
            modifier,
            data?.anchorAvatar,
            data?.anchorNickName,
            time,
            roleRes,
            false,
            click
        )
    }

    @Composable
    private fun Whale(
        modifier: Modifier,
        data: GuestData?,
        click: Boolean?,
        ilt: Boolean,
        open: Boolean,
        onClick: () -> Unit = {}
    ) {
        // Paid / unpaid badge, only shown together with the state flag
        val tag = if (data != null && ilt) {
            if (data.isPay) R.mipmap.Nd else R.mipmap.Md
        } else {
            // 0 is used when there is no guest or the flag is unset.
            0
        }
        // The flag is forwarded only when ilt is set, otherwise null.
        showUserCard(
            modifier,
            data?.guestAvatar,
            data?.guestNickName,
            if (ilt) click else null,
            tag,
            open,
            onClick
        )
    }

    private var payDetailsDialog: ConnectionPayDetailsDialog? = null

    private var rechargeDialog: RechargeDialogFragment? = null

    private var commonDialog: CommonDialog? = null

    private fun onOpenRoomEvent(pair: Pair<Long, *>?) {
        if (pair != null) {
            // Only the first element of the pair is used; the role comes from the current room
            // info.
            openRoomByRole(viewModel.roomInfo.isAnchor, pair.first)
        }
    }

    private fun onConnectClick() {
        viewModel.requestConnection()
    }

    private fun onRefreshClick() {
        viewModel.refreshRoom()
    }

    private fun onInviteEvent(pair: Pair<Long, String?>?) {
        if (pair != null) {
            val (eventTime, orderId) = pair
            // An invite without an order id is dropped.
            if (orderId != null) {
                showInviteDialog(eventTime, orderId)
            }
        }
    }

    private fun onToolSelected(toolName: String) {
        when (findToolType(toolName)) {
            QaToolTypeEnums.TOOL_SINGLE_ASTROLABE -> showAstrolabeDialog(false)
            QaToolTypeEnums.TOOL_DOUBLE_ASTROLABE -> showAstrolabeDialog(true)
            QaToolTypeEnums.TOOL_DICES -> showStarDiceDialog()
            QaToolTypeEnums.TOOL_CARDS -> showLuckyCardDialog()
            // Tool names that match no known type are ignored.
            null -> Unit
        }
    }

    private fun onQueueSwitchClick() {
        // A null queue state does nothing; otherwise the click flips between cancelling and
        // joining the queue.
        val value = viewModel.isQueuing.value
        if (value != null) {
            if (value) {
                viewModel.cancelQueue()
            } else {
                viewModel.joinQueue()
            }
        }
    }

    private fun onWaitInvite(message: String?) {
        if (message != null) {
            val dialog = WaitInviteDialog.newInstance(message)
            dialog.show(childFragmentManager)
        }
    }

    // Asks for confirmation first when the flag is set, otherwise exits right away
    private fun onExitRequested(needConfirm: Boolean?) {
        // Null does nothing. True shows a dialog whose confirm action calls exitRoom, so nothing
        // exits until the user confirms.
        if (needConfirm != null) {
            if (needConfirm) {
                val dialog = CommonDialog(requireContext()) { viewModel.exitRoom() }
                dialog.setTitleText("\u662f\u5426\u786e\u8ba4\u9000\u51fa?")
                dialog.setContentText("\u9000\u51fa\u540c\u65f6\u5c06\u4f1a\u64a4\u9500\u6392\u9ea6")
                dialog.setConfirmText("\u786e\u5b9a\u9000\u51fa")
                dialog.show()
            } else {
                viewModel.exitRoom()
            }
        }
    }

    private fun showConfirmDialog(title: String) {
        showCommonDialog(title, "\u786e\u8ba4", R.color.d) { viewModel.confirmAction() }
    }

    private fun dismissPayDialogs(event: Boolean?) {
        if (event != null) {
            // Any non-null event, true or false, closes the dialogs; a null event is ignored. Each
            // dialog is only closed if it is currently showing.
            if (isDialogShowing(payDetailsDialog)) {
                payDetailsDialog?.dismissNow()
            }
            if (isDialogShowing(rechargeDialog)) {
                rechargeDialog?.dismissNow()
            }
        }
    }

}
