/*
 * Hosts a connection screen that mixes a view-binding layout, a Compose area and a chat fragment,
 * and wires them to ConnectionMainViewModel. initView sets up the views and the Compose content,
 * and initData registers every LiveData observer, each filtered at delivery time by canHandleData
 * or isCurrentAstrologer. User actions arrive as close or anchor action codes, and most open a
 * confirmation dialog before calling finishing or closing logic. Guide, pay, wait and tool dialogs
 * are shown on demand, and fields such as commonDialog and payDetailsDialog keep references so
 * later events can dismiss them.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.AnchorConnectActionEnums
import com.evdavo.whitepeachplanet.bean.enums.ConnectionCloseActionEnums
import com.evdavo.whitepeachplanet.chat.ChatRoomFragment
import com.evdavo.whitepeachplanet.databinding.FragmentConnectionMainBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.dialog.VoiceConsultToolsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPayDetailsDialog
import com.evdavo.whitepeachplanet.dialog.connection.ConnectionPriceChangeV2Dialog
import com.evdavo.whitepeachplanet.ext.onSingleClick
import com.evdavo.whitepeachplanet.ext.setComposeContent
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums
import com.evdavo.whitepeachplanet.model.event.PaySuccessEvent
import com.evdavo.whitepeachplanet.ui.dialog.CommonDialog
import evdavo.taobaibai.base.basemvvm.BaseFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.observeLive
import kotlin.Lazy
import kotlin.Pair

// Part of the ConnectionMainFragment class: its fragment lifecycle and view setup,
// the guide, dialog and tool handling, and the connection status widgets.
// Members used here and declared in other parts:
//   fun getViewModel(): ConnectionMainViewModel
//   fun createViewModel(): ConnectionMainViewModel
//   fun getAstrologerId(): String
//   fun isCurrentAstrologer(): Boolean
//   fun canHandleData(): Boolean
//   fun handleToolClick(typeName: String)
//   fun minimizeToFloat(roomId: Long? = null)
//   fun showWaitDialog(..., roomId)
//   fun showConfirmDialog(title: String)
//   fun finishConnection()
//   fun onRefreshRequested()
//   fun showInviteDialog(eventTimeMillis: Long, sessionOrderId: String)
//   fun observeSoftInput(view: View, onAction: (Int) -> Unit)
//   fun onRemainCallTick(remainCall: Int, view: TextView)
//   fun RenderScreen()
//   fun onVoiceStateChanged, onPayModeChanged, onPaySuccess, onCountdownEnd, onLoadingChanged,
//       onEmptyStateChanged, onRemainTimeChanged, onDocumentListChanged, onAstrologerStateChanged,
//       onRoomChanged, onSessionOrderReceived, showWaitInviteDialog, onExitRequested,
//       dismissDialogs, onRemainCountChanged, onEmptyShown, onActionClicked, onMaskClicked,
//       onKeyboardHeightChanged
class ConnectionMainFragment : BaseFragment<FragmentConnectionMainBinding>() {

    /**
     * Starts at 0 and is public, so other parts can read or replace it.
     */
    var keyboardHeight = 0

    /**
     * Reacts to a queue pay success: a null event is ignored, and the pay details dialog is
     * dismissed whenever an event arrives. The wait dialog and the success toast appear only when
     * the event asks for the wait dialog and the view model currently holds a room; with no room,
     * nothing more happens.
     */
    private fun handlePaySuccess(event: PaySuccessEvent?) {
        event ?: return
        payDetailsDialog?.dismiss()
        if (event.isShowConnectionWaitDialog) {
            getViewModel().room?.let { room ->
                showWaitDialog(roomId = room.roomId)
                "排麦成功".toast()
            }
        }
    }

    /**
     * 呼出工具弹框
     */
    private fun showToolsDialog(
        roomId: Long?,
        currentType: QaToolTypeEnums?,
        supportTypes: List<QaToolTypeEnums>?
    ) {
        // Without a room id there is nothing to open the tools for, so the call does nothing.
        roomId ?: return
        // The trailing lambda runs onRefreshRequested when the tools dialog reports back.
        // newInstance may return null, so showing is guarded with a safe call.
        val dialog = VoiceConsultToolsDialog.newInstance(
            roomId, currentType, supportTypes
        ) {
            onRefreshRequested()
        }
        dialog?.showDialog(childFragmentManager)
    }


    /**
     * Keeps the last dialog built by showCommonDialog; each call replaces the previous reference.
     */
    var commonDialog: CommonDialog? = null


    /**
     * Dispatches an integer action code by comparing it with the res values of
     * ConnectionCloseActionEnums; a code matching neither ZOOM nor CLOSE is ignored.
     */
    fun onConnectionCloseAction(action: Int) {
        when (action) {
            ConnectionCloseActionEnums.ZOOM.res -> {
                //收起到首页 浮动
                minimizeToFloat()
            }

            ConnectionCloseActionEnums.CLOSE.res -> {
                //关闭连线
                if (getViewModel().connectionState.showConnectionWaitDialog) {
                    // While the wait dialog state is active, closing happens at once without any
                    // confirmation.
                    getViewModel().closeConnection()
                } else {
                    // Otherwise closing takes two confirmations, and the second message depends on
                    // the queue: for example, if waitCount's first value is 3, the message warns
                    // that a waiting queue exists, while 0 gives the plain confirmation.
                    val confirmDialog = if (getViewModel().waitCount.value.first > 0) {
                        "当前存在等待麦序，是否确认关闭连线?"
                    } else {
                        "是否确认关闭连线?"
                    }
                    secondSureDialog("", "关闭连线", R.color.d) {
                        showConfirmDialog(confirmDialog)
                    }

                }

            }
        }
    }


    // 连线中处理

    @Composable
    fun VoiceConnectionIcon(isConnecting: Boolean) {
        // 通过 rememberLottieComposition 加载本地 Asset 文件
        val composition by rememberLottieComposition(LottieCompositionSpec.Asset("voice_connection_triple.json"))
        // The composition is null while the asset is still loading, so the static image covers
        // both loading and the not-connecting case, and both use the same 60x21 dp size so the
        // layout does not jump.
        if (composition != null && isConnecting) {
            // Int.MAX_VALUE iterations keep the animation looping for as long as it is connecting.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(60.dp, 21.dp),
                iterations = Int.MAX_VALUE
            )
        } else {
            // 兜底显示静态图
            Image(
                painter = painterResource(R.mipmap.Jd),
                contentDescription = "",
                modifier = Modifier.size(60.dp, 21.dp)
            )
        }
    }

    /**
     * Kept as a lambda field so showGuide can post it as a delayed hide; it only changes
     * visibility and leaves hasGuide alone.
     */
    val resetGuide: () -> Unit = {
        binding?.llGuide?.visibility = View.GONE
    }

    /**
     * Shows the guide at most once per view model: hasGuide is cleared right after the guide is
     * made visible, so later calls do nothing. The guide hides itself 3000 ms later through
     * resetGuide, and the animation is loaded as a GIF into ivGuideAnim.
     */
    fun showGuide() {
        if (getViewModel().hasGuide) {
            binding?.llGuide?.visibility = View.VISIBLE
            binding?.llGuide?.postDelayed(Runnable { resetGuide() }, 3000L)
            getViewModel().hasGuide = false
            binding?.ivGuideAnim?.let {
                Glide.with(it).asGif().load(R.mipmap.J4).into(it)
            }
        }
    }


    /**
     * Maps each anchor action to its handler; FINISH_CONNECTION goes through a confirmation dialog
     * before finishConnection runs.
     */
    fun handleConnectAction(action: AnchorConnectActionEnums) {
        when (action) {
            AnchorConnectActionEnums.CHANGE_PRICE -> {
                //修改价格
                getViewModel().room?.voiceConfigVo?.let {
                    val voiceConfigVo = it
                    // Opens only when both the room and its voiceConfigVo exist. The dialog is
                    // shown on the activity's fragment manager with an empty tag, and the session
                    // id is passed as a string.
                    ConnectionPriceChangeV2Dialog.newInstance(
                        voiceConfigVo, getViewModel().sessionId.toString()
                    ).show(requireActivity().supportFragmentManager, "")
                }
            }

            AnchorConnectActionEnums.CONNECTION_RECORD -> {
                //   查看连线记录
                handleToolClick("")
            }

            AnchorConnectActionEnums.CONNECTION_SETTING -> {
            }

            AnchorConnectActionEnums.FINISH_CONNECTION -> {
                //结束连线
                secondSureDialog("", "结束连线", R.color.d) {
                    finishConnection()
                }
            }

            // Both actions post a Pair to payMode whose second value is true only for
            // ANONYMOUS_CONNECTION. postValue delivers it later on the main thread, and the
            // observer in initData acts only if canHandleData is true at that moment.
            AnchorConnectActionEnums.PAY_CONNECTION, AnchorConnectActionEnums.ANONYMOUS_CONNECTION -> {
                //付费连线, 匿名连线
                //显示付费
                getViewModel().payMode.postValue(
                    Pair(
                        null,
                        action == AnchorConnectActionEnums.ANONYMOUS_CONNECTION
                    )
                )
            }
        }
    }

    /**
     * 使用判断条件的观察，在条件满足时进行处理
     */
    fun <T> LiveData<T>.observeWhen(
        condition: () -> Boolean,
        observer: (T) -> Unit
    ) {
        // The condition is checked on each emission rather than once at registration, so a value
        // emitted while it is false is dropped for this observer and is not replayed when the
        // condition turns true.
        this.observeLive(this@ConnectionMainFragment) {
            if (condition()) {
                observer(it)
            }
        }
    }

    /**
     * Must be assigned before showEmptyState runs; reading or writing a lateinit property before
     * assignment throws.
     */
    lateinit var isExpanded: MutableState<Boolean>
    var isInvited = false

    /**
     * createViewModel runs only on the first access to value, and later accesses reuse that
     * instance.
     */
    val viewModelLazy: Lazy<Any> = lazy { createViewModel() }

    var payDetailsDialog: ConnectionPayDetailsDialog? = null


    /**
     * Registers all view-model observers after the chat fragment in fcv has been given the
     * astrologer id. The calls made through observeData go through the override at the end of this
     * class, so each block runs only while canHandleData is true, while voiceState and remainCount
     * are filtered by isCurrentAstrologer instead.
     */
    override fun initData() {
        binding?.let { binding ->
            val fragment = binding.fcv.getFragment<ChatRoomFragment>()
            fragment.setAstrologerUserId(getAstrologerId())
            getViewModel().voiceState.observeWhen({ isCurrentAstrologer() }) {
                onVoiceStateChanged(it)
            }
            getViewModel().payMode.observeData {
                onPayModeChanged(it)
            }
            getViewModel().paySuccess.observeData {
                onPaySuccess(it)
            }
            getViewModel().countdown.observeData {
                // The countdown value itself is ignored; any emission counts as the countdown
                // ending.
                onCountdownEnd()
            }
            getViewModel().loadingState.observeData {
                onLoadingChanged(it)
            }
            getViewModel().emptyState.observeData {
                onEmptyStateChanged(it)
            }
            getViewModel().remainTime.observeData {
                onRemainTimeChanged(it)
            }
            getViewModel().documentList.observeData {
                onDocumentListChanged(it)
            }
            getViewModel().astrologerState.observeData {
                onAstrologerStateChanged(it)
            }
            getViewModel().queuePaySuccess.observeData {
                handlePaySuccess(it)
            }
            getViewModel().inviteState.observeData {
                onRoomChanged(it)
            }
            getViewModel().exitState.observeData {
                onSessionOrderReceived(it)
            }
            getViewModel().waitInviteTip.observeData {
                showWaitInviteDialog(it)
            }
            getViewModel().exitEvent.observeData {
                onExitRequested(it)
            }
            // A pending session order is shown once and then cleared, so running initData again
            // does not reopen the same invite.
            getViewModel().sessionOrder?.let {
                showInviteDialog(it.first, it.second)
                getViewModel().sessionOrder = null
            }
            getViewModel().loaded.observeData {
                dismissDialogs(it)
            }
            // 观察剩余时长
            getViewModel().remainCount.observeWhen({ isCurrentAstrologer() }) {
                onRemainCountChanged(it)
            }
        }
    }


    // 事件触发弹框
    fun showCommonDialog(title: String, sureText: String, @ColorRes sureTextColor: Int, successCall: () -> Unit) {
        // sureTextColor is accepted but not applied here; the dialog gets only its title and
        // confirm text.
        val dialog = CommonDialog(requireContext(), successCall).apply {
            setTitleText(title)
            setSureText(sureText)
        }
        commonDialog = dialog
        dialog.show()
    }



    /**
     * Marks the invite as handled, collapses the Compose area through isExpanded, which recomposes
     * any reader, and posts a tick with remainCall -1 and no delay to the view with id xq before
     * showing the empty state.
     */
    fun showEmptyState() {
        isInvited = true
        isExpanded.value = false
        val view = binding?.stateLayout?.findViewById<TextView>(R.id.xq)
        view?.postRemainCount(-1, 0L)

        binding?.stateLayout?.showEmpty()
    }



    // ==========================================================
    // 工具/方法
    // ==========================================================
    fun TextView?.postRemainCount(remainCall: Int, delay: Long) {
        // A null receiver posts nothing, so callers may pass the result of findViewById directly.
        if (this != null) {
            this.postDelayed({
                onRemainCallTick(remainCall, this)
            }, delay)
        }
    }

    fun secondSureDialog(
        title: String,
        sureText: String,
        @ColorRes sureTextColor: Int,
        topTitleStr: String = "",
        successCall: () -> Unit
    ) {
        // Shows the shared sure dialog, turning the color resource into a color int first;
        // successCall runs only when the user confirms.
        DialogUtils.instance.showSureDialog(
            title,
            sureText = sureText,
            sureTextColor = ContextCompat.getColor(requireContext(), sureTextColor)
        ) {
            successCall()
        }
    }


    @Composable
    fun ConnectionStatusView(
        modifier: Modifier,
        isConnecting: Boolean,
        isShowTime: Boolean,
        connectTime: String
    ) {
        // The image resource is picked from isConnecting alone; it is loaded through AsyncImage
        // with the resource id as its model.
        val imageRes = if (!isConnecting) R.mipmap.A1 else R.mipmap.z1
        var timeText = ""
        // The time text is filled only when both flags are true. For example, isShowTime true with
        // isConnecting false leaves it empty, but the Text still takes its fixed 28 dp height, so
        // the column keeps the same size.
        if (isShowTime && isConnecting) {
            timeText = "连线时长$connectTime"
        }
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // BottomEnd alignment places the connection icon over the bottom-right corner of the
            // 120x36 dp status image.
            Box(
                modifier = Modifier.padding(top = 14.5.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                AsyncImage(
                    model = imageRes,
                    contentDescription = "",
                    modifier = Modifier.size(120.dp, 36.dp),
                    contentScale = ContentScale.FillHeight
                )
                VoiceConnectionIcon(isConnecting)
            }
            Text(
                text = timeText,
                modifier = Modifier.height(28.dp),
                color = PlanetTheme.colors.secondaryText,
                fontSize = 9.sp,
                lineHeight = 28.sp
            )
        }
    }


    /**
     * Sets up views only while the binding is available: Compose content, the empty-state
     * callback, editor actions, mask clicks and the soft keyboard height observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            // 绑定 Compose 组件
            binding.composeView.setComposeContent(this) {
                RenderScreen()
            }

            binding.stateLayout.onEmpty { tag ->
                onEmptyShown(this, tag)
            }
            binding.etInput.doAfterTextChanged {

            }
            // The listener returns the result of onActionClicked, which decides whether the editor
            // action counts as consumed.
            binding.etInput.setOnEditorActionListener { view, actionId, event ->
                onActionClicked(binding, view, actionId, event)
            }
            binding.viewMask.onSingleClick {
                onMaskClicked(binding, it)
            }

            observeSoftInput(binding.etInput) {
                onKeyboardHeightChanged(binding, it)
            }
        }
    }

    /**
     * Overrides the base observeData so that every observer registered through it in this class is
     * filtered by canHandleData when each value arrives.
     */
    override fun <T> LiveData<T>.observeData(block: (T) -> Unit) {
        observeWhen({ canHandleData() }) {
            block(it)
        }
    }
}
