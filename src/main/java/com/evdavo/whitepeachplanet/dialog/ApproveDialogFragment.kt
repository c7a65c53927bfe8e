/*
 * Shows a bottom-anchored dialog where the user joins, or applies to join, the team whose id comes
 * from the fragment arguments. On view creation it requests the team info, and bindTeamInfo fills
 * in the header and intro texts and stores joinSet, the join mode that chooses between a direct
 * join and an application with a reason. The confirm button checks the agreement checkbox and the
 * reason, then runs a shield check through ShieldManager, whose messageEvent or filterTypeEvent
 * callback calls submitApply. The view-model result LiveData then show a toast, pass teamId to
 * onResult with true for a join or false for an application, and dismiss.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.databinding.DialogGroupApplyBinding
import com.evdavo.whitepeachplanet.ext.orDefault
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.utils.LogUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.ShieldManager
import com.evdavo.whitepeachplanet.view.MoreTextView
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel

class ApproveDialogFragment : DialogFragment() {

    /**
     * Both view models come from the project's own viewModels delegate; userViewModel is only
     * handed on to the shield check.
     */
    private val groupViewModel: GroupViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Read on first access from the arguments that newInstance sets; it falls back to an empty
     * string when there are no arguments.
     */
    val teamId: String by lazy { arguments?.getString(KEY_TEAM_ID).orEmpty() }
    private val shieldManager: ShieldManager by lazy { ShieldManager() }
    private lateinit var binding: DialogGroupApplyBinding

    /**
     * Receives teamId and whether the user joined directly (true) or only sent an application
     * (false).
     */
    var onResult: ((String, Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.j2, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts loading the team; the result arrives through teamInfo and drives bindTeamInfo.
        groupViewModel.getTeamInfo(teamId)
        groupViewModel.teamInfo.observe(this) { bindTeamInfo(it) }
        binding.tvTeamAgreement.setDebouncedClickWithDefaults { onTeamAgreementClick(it) }
        binding.tvSure.setDebouncedClickWithDefaults { onSureClick(it) }
        binding.tvCancel.setDebouncedClickWithDefaults { onCancelClick(it) }
        // The application result and the direct-join result each close the dialog; which one fires
        // depends on the branch submitApply took.
        groupViewModel.pendingState.observe(this) { onApplyResult(it) }
        groupViewModel.teamMembershipState.observe(this) { onJoinResult(it) }
        groupViewModel.shieldedTeam.observe(this) { onShieldEvent(it) }
        // These two shield events are the only paths that reach submitApply.
        shieldManager.messageEvent.observe(this) { onApplyStatusEvent(it) }
        shieldManager.filterTypeEvent.observe(this) { onRetryEvent(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog as a full-width sheet pinned to the bottom edge with wrap-content
        // height, cancelable by back press or outside touch.
        val dialog = Dialog(requireContext(), R.style.p)
        dialog.window?.setBackgroundDrawable(R.drawable.o2.getDrawableRes())
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.apply {
            setWindowAnimations(R.style.d)
            // Zeroing the decor padding lets the content reach the screen edges, so MATCH_PARENT
            // really spans the full width.
            decorView.setPadding(0, 0, 0, 0)
            val attributes = attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            setAttributes(attributes)
        }

        return dialog
    }

    private fun onTeamAgreementClick(view:View){
        WebViewActivity.start(
            requireContext(),
            getString(R.string.C1),
            "https://www.app.example/terms/CommunityManagementGuidelines.html"
        )
    }

    /**
     * The button colours are only a hint; these checks are what actually gate the request.
     */
    private fun onSureClick(view:View) {
        val apply = binding.edit.text.toString().trim()

        if (!binding.checkbox.isChecked) {
            showToastWithDefaults("请先阅读并同意小组协议")
            return
        }

        // Only joinSet 1 demands a reason; for example, joinSet 2 with an empty field passes here
        // and later goes to applyTeam with an empty string.
        if (joinSet == 1 && TextUtils.isEmpty(apply)) {
            showToastWithDefaults("请输入申请理由")
            return
        }
        // The shield check reports back through messageEvent / filterTypeEvent, which then submit the request
        shieldManager.requestShieldFilter(
            userViewModel,
            ShieldingTypeEnums.GROUP,
            teamId,
            "",
            true
        )
    }

    private fun onCancelClick(view: View){
        dismiss()
    }

    /**
     * A null joinSet, as before team info arrives, also takes the apply branch.
     */
    private fun submitApply() {
        if (joinSet != 0) {
            val apply = binding.edit.text.toString().trim()
            groupViewModel.applyTeam(teamId, apply)
        } else {
            groupViewModel.joinTeam(teamId, LoginUtils.getUserId().toLong())
        }
    }

    /**
     * The Boolean is not consulted, so any emission counts as a sent application.
     */
    private fun onApplyResult(b: Boolean) {
        showToastWithDefaults("申请成功")
        onResult?.invoke(teamId, false)
        dismiss()
    }

    private fun onJoinResult(integer: Int) {
        onResult?.invoke(teamId, true)
        showToastWithDefaults("加入成功")
        dismiss()
    }

    /**
     * Any emission of shieldedTeam starts the shield check again with the same arguments the
     * confirm button uses; the timestamp and sign in the pair are read but not passed on.
     */
    private fun onShieldEvent(pair: Pair<String?, String?>) {
        val getTimeStamp = pair.first
        val getSign = pair.second
        shieldManager.requestShieldFilter(
            userViewModel,
            ShieldingTypeEnums.GROUP,
            teamId,
            "",
            true
        )
    }

    /**
     * Submits only when the flag is false; a true flag leaves the dialog open with nothing sent.
     */
    private fun onApplyStatusEvent(it: Pair<Boolean, String?>){
        val b = it.first
        val teamId = it.second
        if (!b) {
            submitApply()
        }
    }

    /**
     * Any filter type value leads to submission.
     */
    private fun onRetryEvent(filterType: Int){
        submitApply()
    }

    var joinSet: Int? = null

    private fun bindTeamInfo(info: TeamInfo) {
        // Stored so that onSureClick and submitApply, which run later, can branch on the join
        // mode.
        joinSet = info.joinSet

        Coil.imageLoader(binding.ivHead.context).enqueue(
            ImageRequest.Builder(binding.ivHead.context)
                .data(info.leaderUser?.avatar)
                .target(binding.ivHead)
                .transformations(RoundedCornersTransformation(8f))
                .build()
        )
        binding.tvName.text = info.leaderUser?.nickname
        binding.tvInfo.setFirstText(
            info.joinIntroduction.orDefault { "暂无申请要求，欢迎加入~" },
        )
        binding.tvGroupInfo.setFirstText(
            info.introduction.orDefault { "暂无小组简介" },
        )
        // A team with a known leader always shows the leader tag
        binding.tvTeamTag.text = TeamTypeEnum.find(info.teamType).desc.takeIf { info.leaderUser?.id == null } ?: "组长"

        // joinSet 0 means a direct join, so the reason field is hidden and the button says join
        // rather than apply.
        if (info.joinSet == 0) {
            binding.edit.visibility = View.GONE
            binding.tvSure.text = "我要加入"
        } else {
            binding.edit.visibility = View.VISIBLE
            binding.tvSure.text = "申请加入"
        }

        // Each check change restyles the button from the checkbox state and the reason text
        // through updateSureButton.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            updateSureButton(info, isChecked)
        }

        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Looks only at the untrimmed text and not at the checkbox, so typing a single space
            // shows the active style even while the box is unchecked.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.tvSure.background = evdavo.taobaibai.base.R.drawable.g.getDrawableRes()
                    binding.tvSure.setTextColor(R.color.c0.getColorRes())
                } else {
                    binding.tvSure.background = R.drawable.H1.getDrawableRes()
                    binding.tvSure.setTextColor(R.color.S0.getColorRes())
                }
            }

        })
        // Tapping the expand or collapse span toggles the long join-requirement text in place.
        binding.tvInfo.setOnAllSpanClickListener(object : MoreTextView.MyClickSpan.OnAllSpanClickListener {
            override fun onClick(widget: View?) {
             binding.tvInfo.toggleExpand()
            }

        })
        binding.tvGroupInfo.setOnAllSpanClickListener(object : MoreTextView.MyClickSpan.OnAllSpanClickListener {
            override fun onClick(widget: View?) {
                binding.tvGroupInfo.toggleExpand()
            }

        })
    }

    /**
     * Gives the active style (H1 background, S0 text) only when the box is checked and either
     * joinSet is not 1 or the trimmed reason is non-empty; for example, checked with joinSet 1 and
     * a reason of only spaces gives the dim style.
     */
    private fun updateSureButton(info: TeamInfo, isChecked: Boolean) {
        if (isChecked) {
            if (info.joinSet == 1) {
                if (!TextUtils.isEmpty(binding.edit.text.toString().trim())) {
                    binding.tvSure.background = R.drawable.H1.getDrawableRes()
                    binding.tvSure.setTextColor(R.color.S0.getColorRes())
                } else {
                    binding.tvSure.background = evdavo.taobaibai.base.R.drawable.g.getDrawableRes()
                    binding.tvSure.setTextColor(R.color.c0.getColorRes())
                }
            } else {
                binding.tvSure.background = R.drawable.H1.getDrawableRes()
                binding.tvSure.setTextColor(R.color.S0.getColorRes())
            }
        } else {
            binding.tvSure.background = evdavo.taobaibai.base.R.drawable.g.getDrawableRes()
            binding.tvSure.setTextColor(R.color.c0.getColorRes())
        }
    }

    /**
     * Shows the success toast and closes the dialog without calling onResult.
     */
    private fun onRequestSuccess(b: Boolean){
        showToastWithDefaults("申请成功")
        dismiss()
    }

    companion object {
        private const val KEY_TEAM_ID = "teamId"

        /**
         * teamId travels in the arguments Bundle, where the lazy teamId property reads it, while
         * onResult is set directly on the new instance.
         */
        @JvmStatic
        fun newInstance(teamId: String, onResult: ((String, Boolean) -> Unit)? = null): ApproveDialogFragment {
            LogUtils.logDebug("ApproveDialogFragment", "teamId $teamId")
            return ApproveDialogFragment().apply {
                this.onResult = onResult
                val args = Bundle()
                args.putString(KEY_TEAM_ID, teamId)
                arguments = args
            }
        }
    }
}
