/*
 * Shows a bottom-anchored, full-width reply box and reports the reply through callback. The input
 * gets focus and the soft keyboard when it opens. onCreate styles the window, inflates the binding
 * and then runs initView, which wires every listener, so mBinding is only usable after onCreate. A
 * text watcher marks the send button as selected when there is text, and a click then passes the
 * mentioned users (deduplicated by userId) and the text wrapped in a paragraph tag, then
 * dismisses. The expand button toggles between moveUp and moveDown, which share isMoved and
 * originalHeight to stretch the input and restore it.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.DialogCommentReplyBinding
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.AtUser
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.gyf.immersionbar.ImmersionBar

/**
 * 评论回复弹窗
 */

class  MessageReplyDialog (
    context: Context,
    var hintStr : String? = null,
    var callback: (List<AtUser>, String) -> Unit
) : Dialog(context) {
    private lateinit var mBinding: DialogCommentReplyBinding
    /**
     * True while the input is stretched by moveUp, and it decides whether the expand button runs
     * moveUp or moveDown next.
     */
    private var isMoved = false
    /**
     * The input height in pixels, measured just before expanding so that moveDown can restore it.
     */
    private var originalHeight = 0
    private var contactsDialog: ContactsSelectDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate and setContentView, because window features can't be
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题栏
        super.onCreate(savedInstanceState)
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.d)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Together with the focus request in initView, this brings the keyboard up as soon as
            // the dialog opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.d2, null, false
        )
        setContentView(mBinding.root)
        initView()
    }

    private fun initView() {
        mBinding.run {
            etInput.requestFocus()
            // Caps the reply at 200 characters, and any typing or pasting beyond that is cut off.
            etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
            etInput.resetTopicChar()

            ivAt.setDebouncedClickWithDefaults {
                etInput.hideKeyboard {
                    etInput.showContactsDialog(false)
                }
            }

            hintStr?.let {
                etInput.hint = it
            }

            etInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only non-blank text enables send. For example, "  " trims to length 0 and leaves
                // tvSure unselected.
                override fun afterTextChanged(s: Editable?) {
                    val length: Int = s?.toString()?.trim()?.length ?: 0
                    tvSure.setSelected(length > 0)
                }
            })
            ivExpend.setDebouncedClickWithDefaults {
                if (isMoved) moveDown() else moveUp()
            }

            tvSure.setDebouncedClickWithDefaults {
                // The selected flag doubles as the enabled check, so clicks on blank input do
                // nothing.
                if(it.isSelected){
                    // A user mentioned twice, such as two mentions with userId 7, yields only one
                    // AtUser.
                    val atList = etInput.atModelList.distinctBy { it.userId }.map { AtUser(it) }
                    val richContent = "<p>${etInput.getH5richContent()}</p>"

                    callback(
                        atList,
                        richContent,
                    )
                    dismiss()
                }

            }

        }
    }

    private fun moveUp() {
        window?.let { window ->
            isMoved = true
            val decorView = window.decorView
            val location = IntArray(2)
            decorView.getLocationOnScreen(location)
            val navBarHeight: Int = ImmersionBar.getStatusBarHeight(context)
            // This is the space between the status bar and the dialog's top. With the dialog top
            // at 1200 px and an 80 px status bar, the input grows by 1120 px.
            val screenHeight = location[1] - navBarHeight
            mBinding.etInput.apply {
                // The work is posted so that height is read after layout, and the height before
                // expanding is saved for moveDown.
                post {
                    originalHeight = height
                    layoutParams.height = originalHeight + screenHeight
                    requestLayout()
                }
            }
        }
    }

    private fun moveDown() {
        isMoved = false
        mBinding.etInput.apply {
            post {
                layoutParams.height = originalHeight
                requestLayout()
            }
        }
    }

    fun refreshAtUsers(list: List<HxUserInfo>) {
        if (contactsDialog == null) return
        if (!isShowing) return
        refreshAtUsers(list)
    }
}
