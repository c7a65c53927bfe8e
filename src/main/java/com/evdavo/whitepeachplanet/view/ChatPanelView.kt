/*
 * Hosts the chat input bar: it inflates its bound layout, and setupPanels wires an
 * InputMorePanelUtil to the edit text, the more and voice checkboxes and a RecordVoiceFragment
 * that is built lazily. Recording events from that fragment, and the cancels raised here, go out
 * through chatInputClickListener, whose isRecording answer decides whether a cancel is sent. The
 * voice-mode callback switches which controls are enabled and shows a tap-to-keyboard tip.
 * hidePanels, showPanels and setListener reach the panel util only after setupPanels has stored
 * it. The view also watches the activity lifecycle and shows a one-line quote of a chosen message.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewChatBottomPanelBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.utils.input.InputMorePanelUtil
import com.evdavo.whitepeachplanet.utils.input.SoftKeyBoardListener
import com.evdavo.whitepeachplanet.utils.listener.ChatInputClickListener
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

class ChatPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleEventObserver {

    /**
     * Held as nullable, so every method reaches views through a null check, and setupPanels
     * returns early when it is null.
     */
    var mBinding: ViewChatBottomPanelBinding? = null
    /**
     * Read at call time by the fragment callbacks and by isClickEnabled, so it may be assigned
     * before or after setupPanels.
     */
    var chatInputClickListener: ChatInputClickListener? = null
    /**
     * Set only inside setupPanels; until then the safe calls below skip the panel work.
     */
    private var inputMorePanelUtil: InputMorePanelUtil? = null

    /**
     * Built on first access, either when setupPanels hands it to the panel util or on the first
     * updateVoiceVolume call.
     */
    private val recordVoiceFragment: RecordVoiceFragment by lazy {
        createRecordVoiceFragment(this)
    }

    init {

        // 初始化
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chat_bottom_panel, this, true)
    }

    /**
     * 创建语音录制Fragment并设置监听
     */
    private fun createRecordVoiceFragment(chatPanelView: ChatPanelView): RecordVoiceFragment {
        return RecordVoiceFragment.newInstance().apply {
            // Start and finish events from the fragment go to chatInputClickListener unchanged,
            // with their length and time values.
            setClickListener(object : RecordVoiceFragment.VoiceClickListener {
                override fun onRecordStarted() {
                    chatPanelView.chatInputClickListener?.onStartRecord()
                }

                override fun onRecordFinished(length: Int, time: Int) {
                    chatPanelView.chatInputClickListener?.onRecordStateChanged(length, time)
                }
            })
        }
    }

    /**
     * 通知输入点击事件
     */
    fun notifyInputClick() {
        // Sends a cancel only while the listener reports recording; with no listener nothing is
        // sent. CANCEL uses the same callback as a finished recording, with time 0.
        if (isClickEnabled()) {
            chatInputClickListener?.onRecordStateChanged(RecordVoiceFragment.CANCEL, 0)
        }
    }

    /**
     * 隐藏所有面板
     */
    fun hidePanels() {
        // Any running recording is cancelled before the panels change.
        notifyInputClick()
        inputMorePanelUtil?.hidePanels()
    }

    /**
     * 显示指定面板
     */
    fun showPanels() {
        notifyInputClick()
        inputMorePanelUtil?.showPanels()
    }

    /**
     * 初始化面板组件
     */
    fun setupPanels(
        activity: FragmentActivity,
        supportFragmentManager: FragmentManager,
        contentView: View,
        moreView: FrameLayout
    ) {
        // Lets onStateChanged clear the edit text focus each time the activity resumes.
        activity.lifecycle.addObserver(this)
        val binding = mBinding ?: return
        binding.apply {
            InputMorePanelUtil.create(activity, supportFragmentManager).apply {
                setContentView(contentView)
                setEditText(editLayout.editText)
                setMoreLayout(moreView)
                setMoreCheckBox(moreCheckBox)
                setRecordVoiceFragment(recordVoiceFragment)
                setMoreMenuFragment(MoreMenuFragment.getInstance())
                // The util reports the chosen mode through this callback; mode values other than
                // voice and text are ignored.
                setVoiceCheckBox(voiceCheckBox) { type ->
                    when (type) {
                        // 切换到语音录制
                        InputMorePanelUtil.MODE_VOICE -> {
                            // In voice mode the tip becomes a switch-to-keyboard hint, and the
                            // more box, edit text and emoji image are disabled. setSendMode runs
                            // twice, and the last call, with false, leaves the send button gone
                            // and the more box visible.
                            setSendMode(binding, true)
                            editLayout.tipsTv.visibility = VISIBLE
                            editLayout.tipsTv.text = "切换到键盘"
                            editLayout.tipsTv.background = ContextCompat.getDrawable(context, R.color.voice_tips_bg)
                            moreCheckBox.isEnabled = false
                            editLayout.editText.isEnabled = false
                            faceImg.isEnabled = false
                            voiceCheckBox.isChecked = true
                            setSendMode(binding, false)
                        }

                        // 切换回文字输入
                        InputMorePanelUtil.MODE_TEXT -> {
                            // Text mode undoes the voice-mode changes except the send and more
                            // visibility, which is left as it was.
                            editLayout.tipsTv.visibility = GONE
                            moreCheckBox.isEnabled = true
                            editLayout.editText.isEnabled = true
                            faceImg.isEnabled = true
                            voiceCheckBox.isChecked = false
                        }

                        else -> {
                        }
                    }
                }
                // Stored after its setters have run, so later panel calls act on the configured
                // util.
                inputMorePanelUtil = this
                // Tapping the tip cancels any recording, then replays a click on the voice
                // checkbox so its own handler switches the mode back.
                editLayout.tipsTv.setDebouncedClickWithDefaults { viewInner ->
                    notifyInputClick()
                    voiceCheckBox.callOnClick()
                }
            }
        }
    }

    /**
     * False when no listener is set.
     */
    fun isClickEnabled() = chatInputClickListener?.isRecording() ?: false

    /**
     * 更新语音音量
     */
    fun updateVoiceVolume(db: Double) {
        // Creates the fragment here if setupPanels has not already done so.
        recordVoiceFragment.updateDb(db)
    }

    /**
     * 设置面板功能开关
     */
    fun setPanelFlags(
        hasAudio: Boolean = false,
        hasEmoji: Boolean = false,
        hasTheme: Boolean = false,
        hasGift: Boolean = false
    ) {
    }

    /**
     * 设置输入模式
     */
    fun setSendMode(binding: ViewChatBottomPanelBinding, isSendMode: Boolean) {
        binding.apply {
            // The send button and the more checkbox take turns: exactly one of them is visible.
            sendBtn.visibility = if (isSendMode) VISIBLE else GONE
            moreCheckBox.visibility = if (isSendMode) GONE else VISIBLE
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                mBinding?.editLayout?.editText?.clearFocus()
            }

            else -> {}
        }
    }

    /**
     *添加键盘监听器
     */
    fun setListener(listener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener) {
        // Has no effect before setupPanels has created the util.
        inputMorePanelUtil?.setOnSoftKeyBoardChangeListener(listener)
    }

    @SuppressLint("SetTextI18n")
    fun setQuoteContent(msg: EMMessage) {
        mBinding?.apply {
            quoteBottomLayout.visibility = VISIBLE
            // The quote bar is shown for any message, but its text is set only for custom bodies
            // of text, image or voice type; other messages keep the previous text.
            if (msg.body is EMCustomMessageBody) {
                val messageUtils = MessageUtils
                val nickName = messageUtils.getNickName(msg)
                val msgType = messageUtils.getMsgType(msg)
                if (msgType == IMMessageEnums.TEXT_MSG_TYPE.type) {
                    val msgContent = messageUtils.getContent(msg)
                    quoteContentTextView.text = "$nickName: $msgContent"
                } else if (msgType == IMMessageEnums.IMAGE_MSG_TYPE.type) {
                    quoteContentTextView.text = "$nickName: [图片]"
                } else if (msgType == IMMessageEnums.VOICE_MSG_TYPE.type) {
                    val duration = messageUtils.getDuration(msg)
                    // A duration value of 5 gives a line such as nick: [语音] 5''.
                    quoteContentTextView.text = "$nickName: [语音] ${duration}''"
                }
            }
            // The message id is kept on the layout tag for every quoted message, whatever its
            // type.
            quoteBottomLayout.tag = msg.msgId
        }
    }

    private var voiceEnable = true

    fun setVoiceEnable(enable: Boolean) {
        // With no binding, neither the flag nor the checkbox changes.
        mBinding?.apply {
            voiceEnable = enable
            voiceCheckBox.isEnabled = enable
        }
    }

}
