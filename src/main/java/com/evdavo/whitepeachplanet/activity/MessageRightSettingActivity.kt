/*
 * Edits one per-type message setting (reply, mention or likes) through a three-option radio group.
 * The type comes from the launch intent. The setting object either arrives with the intent or is
 * loaded by MessageViewModel, and both routes end in messageSetting. Its observer checks the
 * matching radio button, then writes each new choice back through updateMessageSetting. When the
 * caller supplied the setting, each successful update is also posted on EventBus.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMessageSettingRightBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.model.entity.MessageSettingRequest
import com.evdavo.whitepeachplanet.model.entity.MessageSettingTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import org.greenrobot.eventbus.EventBus

class MessageRightSettingActivity :
    BaseViewModelActivity<ActivityMessageSettingRightBinding, MessageViewModel>() {

    /**
     * Read lazily on first use inside the messageSetting observer; a missing or non-MessageEnum
     * extra throws there.
     */
    private val settingType by lazy {
        intent.getSerializableExtra(EXTRA_SETTING_TYPE) as MessageEnum
    }

    /**
     * Null when the caller passed no request or the extra is not a MessageSettingRequest; null
     * makes initData load the setting and turns off the EventBus post.
     */
    private val settingModel by lazy {
        intent.getSerializableExtra(EXTRA_SETTING_MODEL) as? MessageSettingRequest
    }

    private val titleTips by lazy {
        intent.getStringExtra(EXTRA_TITLE_TIPS) ?: ""
    }

    companion object {
        const val EXTRA_TITLE_TIPS = "title_tips"
        const val EXTRA_SETTING_TYPE = "setting_type"
        const val EXTRA_SETTING_MODEL = "setting_model"

        @JvmStatic
        fun launch(context: Context, tips: String, settingType: MessageEnum, request: MessageSettingRequest? = null) {
            val intent = Intent(context, MessageRightSettingActivity::class.java)
            intent.putExtra(EXTRA_TITLE_TIPS, tips)
            intent.putExtra(EXTRA_SETTING_TYPE, settingType)
            intent.putExtra(EXTRA_SETTING_MODEL, request)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_message_setting_right
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
        viewModel.messageSetting.observe(this) { request ->
            val settingValue = request.getSettingValueForType()
            binding?.rgGroup?.apply {
                // The button is checked before the listener is attached, so showing the stored
                // value sends no update.
                check(settingValue.toRadioId())
                setOnCheckedChangeListener { group, checkedId ->
                    request.setSettingValue(checkedId.toSettingType())
                    viewModel.updateMessageSetting(request)
                }
            }
            viewModel.messageSettingUpdated.observe(this) {
                // When the screen loaded the setting itself, nothing is posted after an update.
                if (settingModel != null) {
                    //设置由上层界面传入时，通知上层界面同步更新
                    EventBus.getDefault().post(request)
                }
            }
        }

        if (settingModel == null) {
            viewModel.loadMessageSetting()
        } else {
            // Feeds the caller's object through the same observer as a loaded one, so both paths
            // share the radio setup.
            viewModel.messageSetting.postValue(settingModel)
        }
    }

    /**
     * Types other than the three handled yield 0, which toRadioId then maps like any stored value.
     */
    private fun MessageSettingRequest.getSettingValueForType(): Int {
        return when (settingType) {
            MessageEnum.REPLY -> replyType
            MessageEnum.MENTION -> atType
            MessageEnum.LIKES -> likeType
            else -> 0
        }
    }

    /**
     * Writes the same field getSettingValueForType reads; other types leave the request unchanged,
     * so the following update sends it as it was.
     */
    private fun MessageSettingRequest.setSettingValue(value: Int) {
        when (settingType) {
            MessageEnum.LIKES -> {
                likeType = value
            }

            MessageEnum.MENTION -> {
                atType = value
            }

            MessageEnum.REPLY -> {
                replyType = value

            }

            else -> {
            }
        }
    }

    fun doNothing() {

    }

    /**
     * Maps a checked radio id back to the stored value; any id outside the three buttons counts as
     * ALL.
     */
    private fun Int.toSettingType(): Int {
        return when (this) {
            R.id.Ym -> {
                MessageSettingTypeEnum.NONE.data
            }

            R.id.Wm -> {
                MessageSettingTypeEnum.ALL.data
            }

            R.id.Xm -> {
                MessageSettingTypeEnum.FELLOW.data
            }

            else -> {
                MessageSettingTypeEnum.ALL.data
            }
        }
    }

    /**
     * The ids are the layout's radio buttons (all, followed, none), the ones the binding maps.
     * A stored value that matches no option shows as all (Wm), matching the ALL fallback in
     * toSettingType.
     */
    private fun Int.toRadioId(): Int {
        return when (this) {
            MessageSettingTypeEnum.ALL.data -> {
                R.id.Wm
            }

            MessageSettingTypeEnum.FELLOW.data -> {
                R.id.Xm
            }

            MessageSettingTypeEnum.NONE.data -> {
                R.id.Ym
            }

            else -> {
                R.id.Wm
            }
        }
    }

    override fun initView() {
        binding?.apply {
            title.tvTitle.text = "消息设置"
            title.llBack.setDebouncedClickWithDefaults() {
                finish()
            }
            // Empty when the caller passed no tips.
            tvMessageRemindTips.text = titleTips
        }
    }
}
