/*
 * Shows the message settings as a summary: reply, mention and like values as text, and two on/off
 * switches for notify and push. Every emission of messageSetting rebinds the whole screen, switch
 * listeners and row clicks included, to the newest request object. Switch changes are saved
 * directly. The three per-type rows open MessageRightSettingActivity with the request, and that
 * screen's EventBus post returns through updateSettingModel to refresh this summary.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import android.os.Bundle
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMessageSettingBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.model.entity.MessageSettingRequest
import com.evdavo.whitepeachplanet.model.entity.obtainMessageSettingDesc
import com.evdavo.whitepeachplanet.view.SwitchButton
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageSettingActivity : BaseViewModelActivity<ActivityMessageSettingBinding, MessageViewModel>() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_message_setting
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
        // LiveData hands its latest value to an observer when it registers, so starting the load
        // first does not drop a quick result.
        viewModel.loadMessageSetting()
        viewModel.messageSetting.observe(this) {
            initMessageSetting(it)
        }
    }

    override fun initView() {
        initTitleBar()
    }

    fun initMessageSetting(request: MessageSettingRequest) {
        binding?.apply {
            tvMessageReplyValue.text = request.replyType.obtainMessageSettingDesc()
            tvMessageAtValue.text = request.atType.obtainMessageSettingDesc()
            tvMessageLikeValue.text = request.likeType.obtainMessageSettingDesc()
            // Only the value 1 counts as on; any other stored value shows the switch off.
            swMessageRemind.setChecked(request.msgNotifyType == 1)
            swMessageReceive.setChecked(request.msgPushType == 1)
            swMessageRemind.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    // Saves only a real change: with msgNotifyType 1, a callback with checked true
                    // does nothing, while false writes 0 and calls updateMessageSetting.
                    if (checked != (request.msgNotifyType == 1)) {
                        request.msgNotifyType = if (checked) 1 else 0
                        viewModel.updateMessageSetting(request)
                    }
                }

            })

            swMessageReceive.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    if (checked != (request.msgPushType == 1)) {
                        request.msgPushType = if (checked) 1 else 0
                        viewModel.updateMessageSetting(request)
                    }
                }

            })

            tvMessageReply.setDebouncedClickWithDefaults {
                // The row's own label becomes the tips text shown above the options on the next
                // screen.
                openRightSetting(tvMessageReply.text.toString(), MessageEnum.REPLY, request)
            }

            tvMessageAt.setDebouncedClickWithDefaults {
                openRightSetting(tvMessageAt.text.toString(), MessageEnum.MENTION, request)
            }

            tvMessageLike.setDebouncedClickWithDefaults {
                openRightSetting(tvMessageLike.text.toString(), MessageEnum.LIKES, request)
            }

            tvMessageBlackList.setDebouncedClickWithDefaults {
                startActivity(Intent(toContext(), MessageBlackListActivity::class.java))
            }
        }
    }

    fun openRightSetting(title: String, type: MessageEnum, request: MessageSettingRequest) {
        MessageRightSettingActivity.launch(toContext(), title, type, request)
    }

    fun initTitleBar() {
        binding?.apply {
            title.apply {
                tvTitle.text = "消息设置"
                llBack.setDebouncedClickWithDefaults() {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and unregistered in onDestroy, so updateSettingModel
        // only receives posts while this activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for each MessageSettingRequest posted, such as the one
     * MessageRightSettingActivity sends after an update. postValue then reruns initMessageSetting
     * with that object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSettingModel(event: MessageSettingRequest) {
        viewModel.messageSetting.postValue(event)
    }
}
