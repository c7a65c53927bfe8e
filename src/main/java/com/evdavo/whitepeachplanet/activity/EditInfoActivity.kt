/*
 * A single-field text editor reused for two kinds of introduction, chosen by the "code" extra.
 * modifyIntroCode selects the personal intro with a 30-character counter; groupIntroCode selects
 * the group intro with a 1000-character counter and a LengthFilter. The field is prefilled from
 * the "text" extra. A TextWatcher repeats the same code check to keep the counter in sync. Saving
 * returns the trimmed text under "text" with RESULT_OK, while back finishes without a result. With
 * any other code, the title, hint and counter stay as the layout sets them and the watcher never
 * updates the counter.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityEditNameBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

class EditInfoActivity : BaseActivity<ActivityEditNameBinding>() {

    /**
     * Values a caller passes as the "code" extra to pick the mode.
     */
    companion object {
        val modifyIntroCode = 1
        val groupIntroCode = 2
    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_name
    }

    /** The layout's own title bar (title, back, 保存) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
    }

    override fun initView() {

        // code is null when there are no extras, and getInt gives 0 for a missing key, which
        // matches neither mode.
        val code = intent.extras?.getInt("code")
        val text = intent.extras?.getString("text")

        //隐藏选项
        binding?.title?.tvLeft?.isVisible = false
        if (code != modifyIntroCode) {
            if (code == groupIntroCode) {
                //标题
                binding?.title?.tvTitle?.text = "编辑小组简介"
                //字数
                if (TextUtils.isEmpty(text)) {
                    binding?.tvNum?.text = "0/1000"
                } else {
                    binding?.tvNum?.text = "${text?.length}/1000"
                }
                //小组简介
                binding?.tvNickname?.text = "小组简介"
                //提示文字
                binding?.input?.hint = "给大家介绍一下这个小组吧"
                // Caps input at 1000 characters, matching the counter, so it cannot go past
                // 1000/1000.
                val filters = arrayOfNulls<InputFilter>(1)
                filters[0] = InputFilter.LengthFilter(1000)
                binding?.input?.filters = filters
            }
        } else {
            //标题
            binding?.title?.tvTitle?.text = "修改简介"
            //字数
            if (TextUtils.isEmpty(text)) {
                binding?.tvNum?.text = "0/30"
            } else {
                binding?.tvNum?.text = "${text?.length}/30"
            }
            //我的简介
            binding?.tvNickname?.text = "我的简介"
            //请输入简介
            binding?.input?.hint = "请输入简介"
        }

        //内容不为空
        if (!TextUtils.isEmpty(text)) binding?.input?.setText(text)

        binding?.title?.tvRight?.setDebouncedClickWithDefaults {
            val intent = Intent()
            // Leading and trailing spaces are dropped; an empty field returns an empty string.
            intent.putExtra("text", binding?.input?.text.toString().trim())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults { finish() }
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //不做处理
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //不做处理
            }

            override fun afterTextChanged(s: Editable?) {
                //实时显示输入框的字符长度
                if (code == null || code != modifyIntroCode) {
                    if (code != null && code == groupIntroCode) {
                        binding?.tvNum?.text = "${s?.length}/1000"
                    }
                } else {
                    binding?.tvNum?.text = "${s?.length}/30"
                }
            }
        })
        backListener = object : BaseActivity.OnBackListener {
            override fun onBack() {
                finish()
            }
        }
    }
}
