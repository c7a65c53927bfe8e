package com.evdavo.whitepeachplanet.utils.input

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.view.MoreMenuFragment
import com.evdavo.whitepeachplanet.view.RecordVoiceFragment

/**
 * 输入框下方的更多面板：语音录制与更多菜单两个 fragment 在 moreLayout 中切换
 */
class InputMorePanelUtil private constructor(
    private val activity: FragmentActivity,
    private val fragmentManager: FragmentManager
) {
    private var contentView: View? = null
    private var editText: EditText? = null
    private var moreLayout: FrameLayout? = null
    private var moreCheckBox: CheckBox? = null
    private var voiceCheckBox: CheckBox? = null
    private var recordVoiceFragment: RecordVoiceFragment? = null
    private var moreMenuFragment: MoreMenuFragment? = null
    private var currentFragment: Fragment? = null

    companion object {
        const val MODE_TEXT = 23
        const val MODE_VOICE = 24

        fun create(activity: FragmentActivity, fragmentManager: FragmentManager) =
            InputMorePanelUtil(activity, fragmentManager)
    }

    fun setContentView(view: View) {
        contentView = view
    }

    fun setEditText(editText: EditText) {
        this.editText = editText
    }

    fun setMoreLayout(layout: FrameLayout) {
        moreLayout = layout
    }

    fun setRecordVoiceFragment(fragment: RecordVoiceFragment) {
        recordVoiceFragment = fragment
    }

    fun setMoreMenuFragment(fragment: MoreMenuFragment) {
        moreMenuFragment = fragment
    }

    fun setMoreCheckBox(checkBox: CheckBox) {
        moreCheckBox = checkBox
        checkBox.setOnClickListener {
            if (checkBox.isChecked) {
                voiceCheckBox?.isChecked = false
                show(moreMenuFragment)
            } else {
                hidePanels()
            }
        }
    }

    fun setVoiceCheckBox(checkBox: CheckBox, listener: (Int) -> Unit) {
        voiceCheckBox = checkBox
        checkBox.setOnClickListener {
            if (checkBox.isChecked) {
                moreCheckBox?.isChecked = false
                show(recordVoiceFragment)
                listener(MODE_VOICE)
            } else {
                hidePanels()
                listener(MODE_TEXT)
            }
        }
    }

    fun showPanels() {
        show(currentFragment ?: moreMenuFragment)
    }

    fun hidePanels() {
        moreLayout?.visibility = View.GONE
        moreCheckBox?.isChecked = false
    }

    fun setOnSoftKeyBoardChangeListener(listener: SoftKeyBoardListener.OnSoftKeyBoardChangeListener) {
        SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun onKeyboardShown(height: Int) {
                // 键盘弹起时收起面板
                hidePanels()
                listener.onKeyboardShown(height)
            }

            override fun onKeyboardHidden(height: Int) {
                listener.onKeyboardHidden(height)
            }
        })
    }

    private fun show(fragment: Fragment?) {
        val layout = moreLayout ?: return
        fragment ?: return
        editText?.hideKeyboard()
        layout.visibility = View.VISIBLE
        if (currentFragment !== fragment) {
            fragmentManager.beginTransaction().replace(layout.id, fragment).commit()
            currentFragment = fragment
        }
    }
}
