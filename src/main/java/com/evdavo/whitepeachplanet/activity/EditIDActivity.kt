/*
 * A single-field editing screen that reads an integer "code" extra and a "text" extra. From the
 * code it sets the title, hint, input filters, length counter and the initial state of the confirm
 * button. Confirming runs validation for that code. It then returns the trimmed input as a "text"
 * result extra when the input differs from the starting text. For the nickname and group name
 * codes, finishing is handed to a view model call. initData observes that call's Boolean result:
 * false finishes the screen, and true shows a toast and keeps it open. After every edit, a text
 * watcher updates the counter and, unless isEditMode is set, the confirm state.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.Log
import com.evdavo.whitepeachplanet.R
import com.evdavo.biz.R as BizR
import com.evdavo.whitepeachplanet.databinding.ActivityEditIdBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.containsSpecialChar
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.isChineseName
import com.evdavo.whitepeachplanet.`fun`.isValidIdCard
import com.evdavo.whitepeachplanet.`fun`.isValidNickname
import com.evdavo.whitepeachplanet.viewmodel.EditIDViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.widget.TitleBar

class EditIDActivity : BaseViewModelActivity<ActivityEditIdBinding, EditIDViewModel>() {
    /**
     * Values compared against the "code" extra. An unlisted code sets no title, filter or counter,
     * and leaves the confirm button unstyled until the first text change.
     */
    companion object {
        val creatorNameCode = 1
        val groupNameCode = 2
        val idCardCode = 3
        val otherCode = 4
        val memberNicknameCode = 5
        val adminNicknameCode = 6
        val nicknameCode = 7
        val realNameCode = 8
    }
    /**
     * Empty when the extra is missing. It is compared with the live text to decide whether a
     * result is set and whether confirm is enabled.
     */
    val originalText: String by lazy {
        intent.extras?.getString("text") ?: ""
    }
    /**
     * When true, the text watcher never touches the confirm button, so it stays enabled even for
     * blank or unchanged text.
     */
    var isEditMode = false
    override fun getLayoutResId(): Int {
       return R.layout.activity_edit_id
   }

    override fun initData() {
       // Compares the untrimmed text but returns it trimmed. With an original of "ab" and an input
       // of "ab ", RESULT_OK is set with "ab".
       observeLiveData(currentViewModel.blacklistResult) { b ->
           if (!b) {
               if ("${binding?.input?.text}" != originalText) {
                   val intent = Intent()
                   intent.putExtra("text", "${binding?.input?.text}".trim())
                   setResult(Activity.RESULT_OK, intent)
               }
               finish()
           } else {
               "输入内容违规，请修改后重试".showToastWithDefaults()
           }
       }
   }

   override fun getContentBackgroundRes(): Int {
       return BizR.color.content_background
   }

   override fun initView() {
        // Null when the intent has no extras. getInt gives 0 for a missing key, and 0 matches no
        // branch.
        val code = getIntent().getExtras()?.getInt("code")
        var title = ""
        when (code) {
            idCardCode -> {
                title = "身份证号"
                if (!TextUtils.isEmpty(originalText)) {
                    binding?.tvNum?.setText("${originalText.length}/18")
                } else binding?.tvNum?.setText("0/18")
                  // Only digits, x and X can be typed. This branch sets no length filter, so 18
                  // appears only in the counter text.
                  val keyListener = DigitsKeyListener.getInstance("0123456789xX")
                binding?.input?.setKeyListener(keyListener)
                // The setText further down fires the watcher with text equal to originalText,
                // which keeps the button disabled until the text changes.
                setConfirmEnabled(false)
            }
            groupNameCode -> {
                title = "小组名称"
                binding?.tvNickname?.setText("小组名称")
                binding?.input?.setHint("请输入小组名称")
                applyLengthLimit(15)
                setConfirmEnabled(false)
            }
            creatorNameCode -> {
                title = "创建人姓名"
                binding?.tvNickname?.setText("我的姓名")
                binding?.input?.setHint("请输入真实姓名")
               applyLengthLimit(10)
                setConfirmEnabled(false)
            }
            realNameCode -> {
                title = "真实姓名"
                binding?.tvNickname?.setText("真实姓名")
                binding?.input?.setHint("请输入真实姓名")
               applyLengthLimit(10)
                setConfirmEnabled(false)
            }
            memberNicknameCode -> {
                title = "编辑成员昵称"
                binding?.tvNickname?.setText("成员昵称")
                binding?.input?.setHint("给小组成员取一个有趣的昵称")
                // Member and admin nicknames also strip spaces and line breaks, and they stay
                // confirmable through isEditMode.
                applyLengthLimitWithFilters(7)
                setConfirmEnabled(true)
                isEditMode = true
            }
            adminNicknameCode -> {
                title = "编辑管理员昵称"
                binding?.tvNickname?.setText("管理员昵称")
                binding?.input?.setHint("给小组管理员取一个有趣的昵称")
                applyLengthLimitWithFilters(7)
                setConfirmEnabled(true)
                isEditMode = true
            }
            nicknameCode -> {
                title = "修改昵称"
                binding?.tvNickname?.setText("我的昵称")
                binding?.input?.setHint("请输入昵称")
                binding?.tvNickRule?.setVisible(true)
                applyLengthLimit(13)
                setConfirmEnabled(false)
            }
        }
        // Runs after the filters are installed, so LengthFilter truncates a longer original. The
        // truncated text then differs from originalText, and the confirm button is enabled.
        if (!TextUtils.isEmpty(originalText)) {
            binding?.input?.setText(originalText)
        }
        // 设置标题栏
        titleBar?.apply {
            setTitle(title)
            setRightText("完成") {
                // Each validation failure shows a toast and returns before any result is set or
                // the screen finishes.
                if (code == idCardCode) {
                    val input = binding?.input?.text.toString().trim()
                    if (!TextUtils.isEmpty(input)) {
                        // A blank ID card skips the format check, so the field can be cleared and
                        // confirmed.
                        if (!isValidIdCard(input)) {
                            "身份证格式不正确".showToastWithDefaults()
                            return@setRightText
                        }
                    }
                }
                if (code == creatorNameCode) {
                    if (!binding?.input?.text.toString().trim().isChineseName()) {
                        "姓名格式不正确".showToastWithDefaults()
                        return@setRightText
                    }
                }
                if (code == groupNameCode) {
                    if (binding?.input?.text.toString().trim().containsSpecialChar()) {
                        "小组名称不能包含字符".showToastWithDefaults()
                        return@setRightText
                    }
                }
                if (code == nicknameCode) {
                    if (!binding?.input?.text.toString().trim().isValidNickname()) {
                        "昵称格式不正确".showToastWithDefaults()
                        return@setRightText
                    }
                }
                // b and n feed only the log line.
                val b = !TextUtils.isEmpty(originalText)
                val text = binding?.input?.text
                val n = "$text" != originalText
                Log.i("EditIDActivity", "$b   text  = $text   $n")
                // nickname and group name are checked by the view model before finishing
                if (code == nicknameCode) {
                    // Passes untrimmed text. The screen finishes, or stays open, only when
                    // blacklistResult is observed.
                    currentViewModel.userNameIsExistBlacklistedWord(binding?.input?.text.toString())
                } else if (code == groupNameCode) {
                    currentViewModel.groupNameIsExistBlacklistedWord(binding?.input?.text.toString())
                } else {
                    // Same rule as the observer in initData: finish always, and set a result only
                    // when the raw text changed.
                    if ("${binding?.input?.text}" != originalText) {
                        val intent = Intent()
                        intent.putExtra("text", "${binding?.input?.text}".trim())
                        setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                }
            }
            setLeftOnclickListener {
                finish()
            }
        }
        binding?.input?.addTextChangedListener(object : TextWatcher {
              override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

              }

              override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

              }

              // Refreshes the "length/limit" counter for the current code. Unknown codes leave it
              // unchanged.
              override fun afterTextChanged(s: Editable?) {
                 when (code) {
                     groupNameCode -> {
                          binding?.tvNum?.setText("${s?.length}/15")
                      }
                      creatorNameCode -> {
                          binding?.tvNum?.setText("${s?.length}/10")
                      }
                      idCardCode -> {
                          binding?.tvNum?.setText("${s?.length}/18")
                      }
                      memberNicknameCode , adminNicknameCode -> {
                          binding?.tvNum?.setText("${s?.length}/7")
                      }
                      nicknameCode -> {
                          binding?.tvNum?.setText("${s?.length}/13")
                      }
                      realNameCode -> {
                           binding?.tvNum?.setText("${s?.length}/10")
                       }
                  }
                  if (!isEditMode) {
                     // && binds tighter than ||. The button is disabled when the text equals a
                     // non-empty original, or when it is blank. For example, with an original of
                     // "Tom", typing "Tom" back disables it, "Tom2" enables it, and "  " disables
                     // it.
                     if (!TextUtils.isEmpty(originalText) && "$s" == originalText ||
                          "$s".trim().isEmpty()
                     ) {
                         setConfirmEnabled(false)
                      } else {
                          setConfirmEnabled(true)
                      }
                  }

              }

          })
        // Clearing fires the text watcher, which disables confirm unless isEditMode is set.
        binding?.llClose?.setDebouncedClickWithDefaults {
            binding?.input?.setText("")
        }
    }

    /**
     * Styles the title bar's right text as the confirm button. It sets both isEnabled and
     * isClickable, so a disabled button ignores taps.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        titleBar?.getRightTextView()?.let { textView ->
            textView.setTextColor(if (enabled) Color.WHITE else getColorRes(R.color.confirm_disabled_text))
            textView.setBackground(if (enabled) getDrawableRes(R.drawable.bg_confirm_enabled) else getDrawableRes(R.drawable.bg_confirm_disabled))
            textView.textSize = 14f
            // The dp values are converted with the view's own context: 14 horizontally and 4
            // vertically.
            textView.setPadding(14.dpToPixelsI(textView.context),4.dpToPixelsI(textView.context),14.dpToPixelsI(textView.context),4.dpToPixelsI(textView.context))
            textView.isEnabled = enabled
            textView.isClickable = enabled

        }
    }

    /**
     * Filters run in array order. The LengthFilter trims input to the limit first, and the second
     * filter then removes spaces and line breaks from what is left.
     */
    fun applyLengthLimitWithFilters(limit: Int) {
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(limit),
            // drops typed spaces and line breaks
            InputFilter { source, start, end, dest, dstart, dend ->
                val kept = source.subSequence(start, end).toString().replace(" ", "").replace("\n", "")
                // Returns the stripped text only when something was removed, and null otherwise,
                // which keeps the source as is. Pasting "a b\n" (4 chars) inserts "ab".
                if (kept.length != end - start) {
                    kept
                } else {
                    null
                }
            }
        )
        binding?.input?.setFilters(filters)
        // Uses the length of originalText before any truncation. The setText in initView fires the
        // watcher, which then corrects the counter.
        if (!TextUtils.isEmpty(originalText)) {
            binding?.tvNum?.setText("${originalText.length}/$limit")
        } else {
            binding?.tvNum?.setText("0/$limit")
        }

    }
    /**
     * A length cap with no character stripping, used by the group name, creator name, real name
     * and nickname codes.
     */
    fun applyLengthLimit(limit: Int) {
        val filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(limit)
        )
        binding?.input?.setFilters(filters)
        if (!TextUtils.isEmpty(originalText)) {
            binding?.tvNum?.setText("${originalText.length}/$limit")
        } else {
            binding?.tvNum?.setText("0/$limit")
        }

    }
}
