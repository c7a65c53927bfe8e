/*
 * Lets the user choose how new members join a group and edit a join introduction, then saves both
 * through GroupViewModel. The intent's code picks which checkbox starts checked and also supplies
 * the team id and the current text. The save button sends a TeamDetails to editTeam and keeps
 * joinSet and introduction in fields. When editResult reports 1, those fields are returned with
 * RESULT_OK.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMemberAddBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel

class GroupAddModeActivity : BaseViewModelActivity<ActivityMemberAddBinding, GroupViewModel>() {

    override fun getLayoutResId() = R.layout.V

    /** The layout's own title bar (title, back, 保存) stands in for the base one. */
    override fun hasTitleBar() = false

    /**
     * Taken from the intent and sent as the id of every edit.
     */
    var teamId: String? = null

    /**
     * Holds the last saved choice: 0 for the cbAdd option and 1 for cbCheck. It is returned to the
     * caller on success.
     */
    var joinSet: Int = 0

    var introduction: String? = null

    companion object {

        /**
         * These extra keys must match the ones read in initData.
         */
        fun newIntent(context: Context, code: Int?, teamID: String?, introduction: String?): Intent {
            val intent = Intent(context, GroupAddModeActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("teamId", teamID)
            intent.putExtra("introduction", introduction)
            return intent
        }

    }

    override fun initData() {
        val code = intent.getIntExtra("code", -1)
        teamId = intent.getStringExtra("teamId")
        binding?.input?.setText(intent.getStringExtra("introduction"))
        // Code 1 selects cbCheck. Anything else, including the -1 default, selects cbAdd, which
        // matches the 1/0 joinSet written on save.
        if (code == 1) {
            binding?.cbAdd?.isChecked = false
            binding?.cbCheck?.isChecked = true
        } else {
            binding?.cbAdd?.isChecked = true
            binding?.cbCheck?.isChecked = false
        }

        viewModel.editResult.observe(this){
            // Only a result of exactly 1 counts as success. Null or any other value leaves the
            // screen open.
            if (it!=null && it == 1){
                "修改小组信息成功".showToastWithDefaults()
                val intent = Intent()
                intent.putExtra("joinSet",joinSet)
                intent.putExtra("introduction",introduction)
                setResult(RESULT_OK,intent)
                finish()
            }
        }

    }

    override fun initView() {
        binding?.title?.tvTitle?.text = "成员加入设置"
        binding?.title?.tvLeft?.visibility = View.GONE
        binding?.cbAdd?.isChecked = true
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            finish()
        }
        binding?.title?.tvRight?.setDebouncedClickWithDefaults {
            val mDetails = TeamDetails()
            mDetails.id = teamId
            // Only cbAdd decides the value: checked gives 0, otherwise 1.
            mDetails.joinSet = if (binding?.cbAdd?.isChecked == true) 0 else 1
            // Blank or whitespace-only input leaves joinIntroduction unset rather than sending an
            // empty string.
            if (!TextUtils.isEmpty(binding?.input?.text.toString().trim())) {
                mDetails.joinIntroduction = binding?.input?.text.toString().trim()
            }
            viewModel.editTeam(mDetails)
            introduction = mDetails.joinIntroduction
            joinSet =  mDetails.joinSet!!
        }

        // Each row click checks its own box and clears the other, so the two choices stay
        // exclusive.
        binding?.llAdd?.setDebouncedClickWithDefaults {
            binding?.cbAdd?.isChecked = true
            binding?.cbCheck?.isChecked = false
        }

        binding?.llCheck?.setDebouncedClickWithDefaults{
            binding?.cbAdd?.isChecked = false
            binding?.cbCheck?.isChecked = true
        }

        binding?.input?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Shows the current length out of 100. For example, typing 37 characters
                    // displays 37/100.
                    binding?.tvNum?.text = "${s.length}/100"
                }
            }

        })
    }

}
