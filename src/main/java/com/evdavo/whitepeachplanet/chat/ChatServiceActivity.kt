/*
 * Chat screen for a service consultation tied to an order, which reads its BusinessChatBundle and
 * order state from the launching intent. The "finish service" control's text, colour and
 * clickability come from the order state, the signed flag and the serviceFinished flag. EventBus
 * events change those flags and redraw the title through refreshTitle. Ending a session goes
 * through an action sheet, then ChatViewModel.endSession, and the view model's session-end
 * LiveData posts an EventRefreshOrder to subscribers.
 */
package com.evdavo.whitepeachplanet.chat

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeMainActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.EventAction
import com.evdavo.whitepeachplanet.model.entity.EventRefreshOrder
import com.evdavo.whitepeachplanet.model.entity.OrderStateEnum
import com.evdavo.whitepeachplanet.model.entity.getOrderState
import com.evdavo.whitepeachplanet.service.VoiceFloatingService
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ChatServiceActivity : ChatActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Activity, chatBundle: BusinessChatBundle) {
            val intent = Intent(context, ChatServiceActivity::class.java)
            intent.putExtra("bundleData", chatBundle)
            intent.putExtra("ORDER_STATE", chatBundle.orderStateEnum)
            context.startActivity(intent)
        }
    }

    /**
     * Set only by a SIGN_COMPLETE event; finishing needs both this flag and a deal-service order
     * state.
     */
    var signed = false

    /**
     * Set by a FINISH_SERVICE event; once true, refreshTitle shows the ended label in the disabled
     * colour whatever canFinishService returns.
     */
    var serviceFinished = false

    override fun getLayoutResId(): Int = R.layout.activity_chat_service

    override fun isEventBusEnabled(): Boolean = true


    fun isServiceChat(): Boolean {
        return true
    }

    /**
     * On API 33 and above this uses the typed getParcelableExtra, and below that the untyped call
     * with a safe cast. It is null when the extra is missing or of another type.
     */
    val bundle: BusinessChatBundle? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("bundleData", BusinessChatBundle::class.java)
        } else {
            intent?.getParcelableExtra<Parcelable>("bundleData") as? BusinessChatBundle
        }
    }

    val peerName: String by lazy {
        bundle?.groupName ?: ""
    }

    /**
     * The order id, used both for the astrolabe screen and for endSession; it is empty when there
     * is no bundle.
     */
    val peerId: String by lazy {
        bundle?.orderId ?: ""
    }

    var groupName: String? = null


    val chatViewModel: ChatViewModel by viewModels()

    /**
     * For group chats the SDK's group name is preferred and peerName is the fallback. For other
     * chat types groupName stays null and tv_group_name is left untouched.
     */
    override fun initData() {
        if (chatType == EMMessage.ChatType.GroupChat) {
            val group = EMClient.getInstance().groupManager().getGroup(mChatID)
            groupName = group?.groupName ?: peerName
            findViewById<TextView>(R.id.tv_group_name).text = groupName
        }

        refreshTitle()

        chatViewModel.sessionEndLiveData.observe(this) {
            EventBus.getDefault().post(EventRefreshOrder("Proactively finish"))
        }
        findViewById<View>(R.id.iv_astrolabe).setDebouncedClickWithDefaults {
            val bundle = AstrolabeBundle(isEdit = false, orderId = peerId)
            AstrolabeMainActivity.start(this, bundle)
        }
    }

    /**
     * Reads the state from the intent on each call, so a state rewritten by onFinishService is
     * seen here. If ORDER_STATE is missing, -1 goes to getOrderState, and a null result makes this
     * false.
     */
    fun canFinishService(): Boolean {
        val orderState = getOrderState(intent.getIntExtra("ORDER_STATE", -1))
        return orderState?.isDealService() == true && signed
    }


    /**
     * Three outcomes: finished gives the ended label in the disabled colour; otherwise the finish
     * label is shown, enabled only when canFinishService is true.
     */
    fun refreshTitle() {
        val (text, colorId) = if (serviceFinished) {
            "咨询已结束" to R.color.finish_service_disabled
        } else {
            val color = if (canFinishService()) {
                R.color.finish_service_enabled
            } else {
                R.color.finish_service_disabled
            }
            "结束咨询" to color
        }
        findViewById<AppCompatTextView>(R.id.tv_finish_service).apply {
            setText(text)
            setTextColor(ContextCompat.getColor(this@ChatServiceActivity, colorId))
        }
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun showToolbar(toNickName: String) {
        findViewById<View>(R.id.iv_back).setDebouncedClickWithDefaults {
            finish()
        }
        // A click while canFinishService is false does nothing, which matches the disabled colour
        // refreshTitle sets.
        findViewById<View>(R.id.tv_finish_service).setDebouncedClickWithDefaults {
            if (canFinishService()) {
                showFinishDialog()
            }
        }
    }

    /**
     * Only the first sheet item acts. While VoiceFloatingService is active, a toast is shown and
     * the session is not ended.
     */
    val actionSheetListener: DialogUtils.onActionSheetClick = object : DialogUtils.onActionSheetClick {
        override fun onItemClick(which: Int) {
            if (which == 0) {
                // 检查是否正在语音通话中,正在通话弹出提示
                if (VoiceFloatingService.active) {
                    showToastWithDefaults("正在语音通话中，确认结束？", 1)
                } else {
                    chatViewModel.endSession(peerId, mChatID)
                }
            }
        }
    }

    /**
     * 弹出底部菜单，结束咨询确认
     */
    fun showFinishDialog() {
        DialogUtils.getInstance().createStringActionSheet(this, Constants.endConfirmOptions, listOf("#FF4F50"), actionSheetListener
        ).show()

    }

    /**
     * FINISH_SERVICE rewrites ORDER_STATE to the wait-comment state before redrawing, so later
     * canFinishService checks read the new state. Any other event type is ignored.
     */
    @Subscribe
    fun onFinishService(event: EventRefreshOrder) {
        when (event.type) {
            EventAction.FINISH_SERVICE -> {
                intent.putExtra("ORDER_STATE", OrderStateEnum.STATE_WAIT_COMMENT.state)
                serviceFinished = true
                refreshTitle()
            }

            EventAction.SIGN_COMPLETE -> {
                signed = true
                refreshTitle()
            }
            else -> return
        }
    }
}
