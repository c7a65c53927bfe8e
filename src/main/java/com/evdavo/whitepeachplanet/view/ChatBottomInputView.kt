/*
 * A chat input bar that switches between a text field, a voice-recording panel and a "more" menu
 * panel, which it hosts as fragments in one container. Checkbox clicks and the edit area's touch
 * callback change the checked states and call switchFragment, which builds the panel and commits
 * it through the child fragment manager of the activity fragment tagged "chatFragment". A pre-draw
 * listener infers keyboard visibility from the window frame and reports each change to the
 * keyboard listener. Outgoing events go to chatInputClickListener, and while it reports a
 * recording, clicks on the voice and more boxes are blocked. The context must be a
 * FragmentActivity, or the casts in switchFragment and applyMenuState throw.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.utils.input.SoftKeyBoardListener
import com.evdavo.whitepeachplanet.utils.listener.ChatInputClickListener
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

class ChatBottomInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context,attrs,defStyleAttr){

    /**
     * Panel modes for switchFragment: MODE_VOICE and MODE_MORE build real panels, MODE_KEYBOARD
     * yields no fragment and leaves the container untouched, and MODE_NONE or MODE_TEXT fall to
     * the branch that installs an empty Fragment, clearing the container.
     */
    companion object{
        const val MODE_NONE=-1      //无
        const val MODE_VOICE=0      //语音
        const val MODE_KEYBOARD=1   //键盘
        const val MODE_MORE=2       //更多
        const val MODE_TEXT=3       //文本
    }

    private var inputMethodManager: InputMethodManager

    /**
     * Stays null until setListener is called, and keyboard changes are dropped until then.
     */
    private var softKeyBoardListener:SoftKeyBoardListener.OnSoftKeyBoardChangeListener?=null

    var chatInputClickListener:ChatInputClickListener?=null

    //Fragment数据
    private var currentFragment: Fragment? = null

    /**
     * callVisible and moreVoiceEnabled are read when a MoreMenuFragment is built, and voiceEnabled
     * is reapplied to the voice box in applyMenuState; all are written by applyMenuState or
     * setVoiceEnable.
     */
    private var callVisible = false
    private var moreVoiceEnabled = true
    private var voiceEnabled = true
    private var voiceButtonVisible = true

    private var fragmentContainer: FragmentContainerView
    var editLayout: ImEditLayout
    private var moreCheckBox: CheckBox
    private var sendButton: TextView
    private var voiceCheckBox: CheckBox
    var quoteLayout: ConstraintLayout
    private var quoteText: TextView
    private var quoteCloseButton: ImageView
    private var extraButton: ImageView
    private var bottomDivider: View

    init {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // findViewById calls below can resolve them.
        LayoutInflater.from(context).inflate(R.layout.s4, this, true)
        background = getDrawableRes(R.color.t0)

        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        fragmentContainer = findViewById(R.id.f0)
        editLayout = findViewById(R.id.Z2)
        moreCheckBox = findViewById(R.id.zc)
        sendButton = findViewById(R.id.Ug)
        voiceCheckBox = findViewById(R.id.Rr)
        quoteLayout = findViewById(R.id.Od)
        quoteText = findViewById(R.id.Pd)
        quoteCloseButton = findViewById(R.id.J1)
        extraButton = findViewById(R.id.w3)
        bottomDivider = findViewById(R.id.er)
        // This must come last, because the listeners dereference every view field assigned above.
        setupListeners()
    }

    /**
     * Reports record state (1, 0) only while the listener says a recording is running, so calling
     * it when idle does nothing.
     */
    fun onVoiceStop() {
        if (isClickIntercepted()) {
            chatInputClickListener?.onRecordStateChanged(1, 0)
        }
    }

    /**
     * Each branch runs only when its box is checked, so with both unchecked this only hides the
     * keyboard. The voice branch also re-enables the controls that voice mode disabled before
     * swapping in the empty panel.
     */
    fun collapsePanel() {
        editLayout.editText.hideKeyboard()
        if (voiceCheckBox.isChecked) {
            voiceCheckBox.isChecked = false
            editLayout.tipsTv.visibility = GONE
            extraButton.isEnabled = true
            moreCheckBox.isEnabled = true
            editLayout.editText.isEnabled = true
            fragmentContainer.visibility = GONE
            onVoiceStop()
            switchFragment(MODE_NONE)
        }
        if (moreCheckBox.isChecked) {
            moreCheckBox.isChecked = false
            fragmentContainer.visibility = GONE
            switchFragment(MODE_NONE)
        }
    }

    /**
     * Runs the same callback as a tap on the edit area, so any open panel is closed before the
     * field takes focus.
     */
    fun requestEditFocus() {
        editLayout.downView.downListener?.run()
        editLayout.requestFocus()
    }

    private fun setupListeners() {
        // The keyboard counts as shown when the hidden part of the root exceeds a quarter of its
        // height. For example, with a 2000 px root and a visible frame bottom of 1200, the height
        // is 800 > 500, so it is shown. previousKeyboardState makes callbacks fire only on a
        // change, not on every frame, and returning true lets drawing go on.
        editLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            var previousKeyboardState = false
            override fun onPreDraw(): Boolean {
                val r = Rect()
                editLayout.getWindowVisibleDisplayFrame(r)
                val screenHeight = editLayout.rootView.height
                val keyboardHeight = screenHeight - r.bottom

                val isKeyboardShown = keyboardHeight > screenHeight * 0.25

                if (isKeyboardShown != previousKeyboardState) {
                    if (isKeyboardShown) {

                        softKeyBoardListener?.onKeyboardShown(keyboardHeight)
                        Log.i(Constants.appName, "v键盘弹出时的操作 $keyboardHeight ")
                    } else {
                        Log.i(Constants.appName, "v键盘收回时的操作  ")

                        softKeyBoardListener?.onKeyboardHidden(keyboardHeight)
                    }
                    previousKeyboardState = isKeyboardShown
                }
                return true
            }
        })

        // 文字改变监听
        editLayout.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The watcher detaches itself during the update and re-attaches afterwards. Empty text
            // hides send and shows more, while any other text, and also a null s, shows send;
            // typing "a" into an empty field shows send.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                editLayout.editText.removeTextChangedListener(this)
                if (s != null && s.length == 0) {
                    setTextMode(false)
                } else {
                    setTextMode(true)
                }
                editLayout.editText.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // A tap on the edit area first notifies onInputClick. If voice mode is on, it reports
        // state (4, 0) when recording, leaves voice mode and restores the disabled controls. It
        // then closes the more panel if that is open.
        editLayout.downView.downListener = Runnable {
            chatInputClickListener?.onInputClick()
            if (voiceCheckBox.isChecked) {
                if (isClickIntercepted()) {
                    chatInputClickListener?.onRecordStateChanged(4, 0)
                }
                voiceCheckBox.isChecked = false
                switchFragment(MODE_NONE)
                fragmentContainer.visibility = GONE
                editLayout.tipsTv.visibility = GONE
                editLayout.editText.isEnabled = true
                extraButton.isEnabled = true
                moreCheckBox.isEnabled = true
            }
            if (moreCheckBox.isChecked) {
                moreCheckBox.isChecked = false
                switchFragment(MODE_NONE)
                fragmentContainer.visibility = GONE
            }
        }
        // While recording, the box is forced back to unchecked and nothing else happens. Otherwise
        // the checked state decides whether the more panel or the empty panel is shown, voice mode
        // is unchecked, and the keyboard is hidden only when the panel opens.
        moreCheckBox.setDebouncedClick {
            if (isClickIntercepted()) {
                moreCheckBox.isChecked = false
                return@setDebouncedClick
            }
            fragmentContainer.setVisibility(if (moreCheckBox.isChecked) VISIBLE else GONE)
            if (moreCheckBox.isChecked) {
                switchFragment(MODE_MORE)
            } else {
                switchFragment(MODE_NONE)
            }
            if (voiceCheckBox.isChecked) {
                voiceCheckBox.isChecked = false
            }
            if (moreCheckBox.isChecked) {
                editLayout.editText.hideKeyboard()
            }
        }
        // The quote id is read from quoteLayout.tag only while the quote bar is visible, and a
        // missing or non-string tag is sent as "". The quote bar is hidden after sending, but the
        // edit text is not cleared here.
        sendButton.setDebouncedClick {
            var quoteMsg: String? = ""
            if (quoteLayout.visibility == VISIBLE) {
                quoteMsg = quoteLayout.tag as? String
            }
            chatInputClickListener?.onSendText(editLayout.editText.text.toString(), quoteMsg ?: "")
            quoteLayout.visibility = GONE
        }
        // While recording, the box is forced to stay checked. Checking shows the voice panel and
        // tip, disables the more box, the extra button and the edit field, and calls
        // setTextMode(false), so send is hidden even if text remains. Unchecking reverses the tip
        // and the enabled states.
        voiceCheckBox.setDebouncedClick {
            if (isClickIntercepted()) {
                voiceCheckBox.isChecked = true
                return@setDebouncedClick
            }
            if (voiceCheckBox.isChecked) {
                editLayout.editText.hideKeyboard()
            }
            fragmentContainer.setVisibility(if (voiceCheckBox.isChecked) VISIBLE else GONE)
            if (voiceCheckBox.isChecked) {
                switchFragment(MODE_VOICE)
            } else {
                switchFragment(MODE_NONE)
            }
            if (voiceCheckBox.isChecked) {
                editLayout.tipsTv.setVisibility(VISIBLE)
                editLayout.tipsTv.setText("切换到键盘")
                editLayout.tipsTv.background =
                    ContextCompat.getDrawable(context, R.color.g)
                extraButton.isEnabled = false
                moreCheckBox.isEnabled = false
                editLayout.editText.isEnabled = false
                setTextMode(false)
            } else {
                editLayout.tipsTv.setVisibility(GONE)
                extraButton.isEnabled = true
                moreCheckBox.isEnabled = true
                editLayout.editText.isEnabled = true
            }
        }
        quoteCloseButton.setDebouncedClick {
            quoteLayout.visibility = GONE
        }
    }

    /**
     * True while the listener reports a running recording. With no listener set, clicks are never
     * intercepted.
     */
    private fun isClickIntercepted() = chatInputClickListener?.isRecording() ?: false

    /**
     * The send button and the more box always have opposite visibility.
     */
    private fun setTextMode(isTextMode: Boolean) {
        sendButton.setVisibility(if (isTextMode) VISIBLE else GONE)
        moreCheckBox.setVisibility(if (isTextMode) GONE else VISIBLE)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached in init, so a view built in code and one inflated from XML both
        // get them once.
    }

    /**
     * The volume reaches the panel only when the current panel is a RecordVoiceFragment, and it is
     * ignored otherwise.
     */
    fun setVoiceVolume(volume:Double){
        (currentFragment as? RecordVoiceFragment)?.updateDb(volume)
    }

    /**
     * Stores the flags and then collapses any open panel. The voice box's visibility follows
     * enableVoice, but its enabled state follows voiceEnabled from setVoiceEnable. The menu
     * refresh runs only if currentFragment is still a MoreMenuFragment after collapsing, and it
     * acts on the fragment tagged "chatFragment" only when that fragment is a MoreMenuFragment.
     */
    fun applyMenuState(
        hideInputDivider: Boolean,
        enableMoreVoice: Boolean,
        showCallMenu: Boolean,
        enableVoice: Boolean
    ) {
        bottomDivider.setVisibility(if (hideInputDivider) GONE else VISIBLE)
        moreVoiceEnabled = enableMoreVoice
        this.callVisible = showCallMenu
        voiceButtonVisible = enableVoice
        collapsePanel()
        voiceCheckBox.setVisibility(if (enableVoice) VISIBLE else GONE)
        voiceCheckBox.isEnabled = voiceEnabled
        if (currentFragment is MoreMenuFragment) {
            val moreMenuFragment =
                ((context as FragmentActivity).supportFragmentManager.findFragmentByTag("chatFragment") as? MoreMenuFragment)
            moreMenuFragment?.refreshMenu(
                showCallMenu
            )
            if (showCallMenu) {
                moreMenuFragment?.applyPhoneCallVisible(enableMoreVoice)
            }
        }
        bottomDivider.setDebouncedClick {
        }
    }

    /**
     * Opening the voice panel notifies onPanelShow, hides the quote bar, unchecks more, and
     * forwards start and finish events to the listener. The more panel forwards its three item
     * clicks and applies callVisible, plus moreVoiceEnabled when calls are visible.
     */
    fun switchFragment(type: Int) {
        val fragment: Fragment? = when (type) {
            MODE_VOICE -> {
                chatInputClickListener?.onPanelShow()
                quoteLayout.visibility = GONE
                moreCheckBox.isChecked = false
                RecordVoiceFragment.newInstance().also {
                    it.setClickListener(object : RecordVoiceFragment.VoiceClickListener {
                        override fun onRecordStarted() {
                            chatInputClickListener?.onStartRecord()
                        }

                        override fun onRecordFinished(time: Int, volume: Int) {
                            chatInputClickListener?.onRecordStateChanged(time, volume)
                        }
                    })
                }
            }

            MODE_KEYBOARD -> null
            MODE_MORE -> {
                MoreMenuFragment.getInstance().also { menu ->
                    menu.menuItemClickListener = object : MoreMenuFragment.MenuItemClickListener {
                        override fun onPhoneCallClick() {
                            chatInputClickListener?.onCallClick()
                        }

                        override fun onAlbumClick() {
                            chatInputClickListener?.onAlbumClick()
                        }

                        override fun onCameraClick() {
                            chatInputClickListener?.onCameraClick()
                        }
                    }
                    Log.e("this@ChatBottomInputView.isCallVisible","this@ChatBottomInputView.isCallVisible ${this@ChatBottomInputView.callVisible}")
                    menu.refreshMenu(callVisible)
                    if (callVisible) {
                        menu.applyPhoneCallVisible(moreVoiceEnabled)
                    }
                }
            }

            else -> {
                Fragment()
            }
        }
        // currentFragment is updated even when no transaction is committed, for example when the
        // fragment tagged "chatFragment" is absent; in that case the container keeps its old
        // content.
        currentFragment = fragment
        if (fragment != null) {
            (context as FragmentActivity).supportFragmentManager
                .findFragmentByTag("chatFragment")
                ?.getChildFragmentManager()
                ?.beginTransaction()
                ?.replace(R.id.f0, fragment)
                ?.commit()
        }
    }

    //设置键盘监听函数
    fun setListener(listener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener) {
        // Stores the callback that the pre-draw listener in setupListeners reports keyboard
        // changes to.
        this.softKeyBoardListener = listener
    }

/**
 * Shows the quote bar and builds its preview from custom message bodies. A text message gives
 * "nick: content", an image gives an image tag, and a voice message adds its duration followed by
 * two apostrophes, so a 5-second voice message from A reads "A: [语音] 5''".
 */
@SuppressLint("SetTextI18n")
fun setQuoteContent(msg: EMMessage) {
    quoteLayout.visibility = VISIBLE
    quoteText.text = ""

    if (msg.body is EMCustomMessageBody) {
        val nickName = MessageUtils.getNickName(msg)
        val msgType = MessageUtils.getMsgType(msg)

        if (msgType == IMMessageEnums.TEXT_MSG_TYPE.value) {
            val content = MessageUtils.getContent(msg)
            quoteText.text = "$nickName: $content"
        } else if (msgType == IMMessageEnums.IMAGE_MSG_TYPE.value) {
            quoteText.text = "$nickName: [图片]"
        } else if (msgType == IMMessageEnums.VOICE_MSG_TYPE.value) {
            val duration = MessageUtils.getDuration(msg)
            quoteText.text = "$nickName: [语音] $duration''"
        }
    }

    // The id is stored for every message body, while the preview text is filled only for custom
    // bodies of a known type and left empty otherwise.
    quoteLayout.tag = msg.msgId
}
    /**
     * Enables or disables the voice box at once and keeps the flag, so that a later applyMenuState
     * applies the same state again.
     */
    fun setVoiceEnable(enable:Boolean){
        voiceEnabled = enable
        voiceCheckBox.setEnabled(enable)
        Log.e("onCallStateChange","onCallStateChange $enable")
    }

}
