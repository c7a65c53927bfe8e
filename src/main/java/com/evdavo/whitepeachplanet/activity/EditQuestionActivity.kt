/*
 * Lets the user write a question of at most 300 trimmed characters and hands it back to the
 * calling screen. A TextWatcher on editText updates the confirm button's look and the counter from
 * the trimmed length, and cuts text that runs over the limit. The confirm button returns the text
 * under "quest_data" with RESULT_OK and finishes, while back just finishes. Text passed in as
 * "content" prefills the field.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.EditQuestActivityLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes

class EditQuestionActivity : BaseActivity<EditQuestActivityLayoutBinding>() {

    /**
     * The limit applies to trimmed length, and the counter shows it as "length/300".
     */
    private val maxLength = 300

    override fun getLayoutResId(): Int {
        return R.layout.edit_quest_activity_layout
    }

    /** The layout's own title bar (title, back, 完成) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
    }

    override fun initView() {
        binding?.editText?.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Length is taken after trim, so whitespace-only input counts as 0 and gets the
                // disabled style; "  ab " shows "2/300".
                val length = s?.let {
                    it.trim().length
                } ?: 0
                if (length > 0) {
                    binding?.sureBtn?.background = getDrawableRes(R.drawable.sure_btn_enabled_bg)
                    binding?.sureBtn?.setTextColor(getColorRes(R.color.sure_btn_enabled_text))
                    if (length > maxLength) {
                        // Replaces the text with its first 300 trimmed characters, which also
                        // drops leading and trailing whitespace; an emoji cut in half is dropped
                        // whole. setText runs this watcher again, and that pass sees the new length.
                        val limited = s!!.trim().let {
                            // Example: 301 trimmed chars with a surrogate pair at indices 299–300
                            // keep only 299, so the counter reads "299/300".
                            it.subSequence(0, if (it[maxLength - 1].isHighSurrogate()) maxLength - 1 else maxLength)
                        }
                        binding?.editText?.setText(limited)
                        // Moves the cursor to the end, after setText has replaced the content.
                        binding?.editText?.setSelection(limited.length)
                        binding?.textNumTv?.text = "${limited.length}/$maxLength"
                        // Returning skips the final counter update, which would otherwise show the
                        // pre-cut length.
                        return
                    }
                } else {
                    binding?.sureBtn?.background = getDrawableRes(R.drawable.sure_btn_disabled_bg)
                    binding?.sureBtn?.setTextColor(getColorRes(R.color.sure_btn_disabled_text))
                }
                binding?.textNumTv?.text = "$length/$maxLength"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The button is only restyled when empty, never disabled, so this blank check is what
        // stops an empty submission.
        binding?.sureBtn?.setDebouncedClickWithDefaults {
            binding?.editText?.let {
                it.text?.let { text ->
                    if (text.trim().isEmpty()) {
                        return@setDebouncedClickWithDefaults
                    }
                    val intent = Intent()
                    // Sends the field as typed, with surrounding whitespace, unless the over-limit
                    // cut already trimmed it.
                    intent.putExtra("quest_data", text.toString())
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        binding?.backImg?.setDebouncedClickWithDefaults {
            finish()
        }
        // The watcher is attached before the prefill, so setText here also sets the counter and
        // button style.
        val content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(content)) {
            binding?.editText?.let {
                it.setText(content)
                it.setSelection(it.text?.length ?: 0)
            }
        }
        binding?.editText?.requestFocus()
    }
}
