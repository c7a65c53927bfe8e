/*
 * Runs the settings screen for one group. It reads the team id and the caller's role flags from
 * the launch intent, then shows either the leader-only sections or the exit row, and links each
 * row to a sub-screen. Data arrives through GroupViewModel's LiveData: team settings fill the four
 * notification switches and the join-notify row, statistics feed the chart, and the pending-apply
 * count drives the approval badge. Toggling a switch sends a one-flag TeamDetails edit through the
 * view model. Results from sub-screens patch the cached settings and edited info fields, which are
 * handed back to the caller on exit if info changed.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityGroupManagerBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.ExitGroup
import com.evdavo.whitepeachplanet.`fun`.UpdateGroupPart
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum
import com.evdavo.whitepeachplanet.model.event.OfficialEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.view.SwitchButton
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Holds a cached copy of the team's settings in teamDetails and partitionList, which later results
 * from sub-screens patch in place rather than reloading from the view model.
 */
class GroupManagerActivity() : BaseViewModelActivity<ActivityGroupManagerBinding, GroupViewModel>() {

    /**
     * Read once from the TEAM_ID_KEY extra in initView; every view model call passes it through
     * toString(), and the sub-screens receive it as an extra.
     */
    var teamId: String? = null
    var isLeader: Boolean = false
    var teamDetails: TeamDetails? = null
    /**
     * Taken from the loaded settings and replaced by the list returned from GroupPartActivity; it
     * is handed to that screen wrapped in an ArrayList, with null sent as an empty list.
     */
    var partitionList: List<TeamDetails.Partition>? = null
    /**
     * Set once any info-edit result comes back with RESULT_OK, and never cleared; it decides
     * whether leaving this screen returns the four fields below as a result.
     */
    var infoUpdated = false
    var isAdmin: Boolean = false
    /**
     * Hold the latest values from GroupInfoActivity; one that never came back keeps its initial
     * value, and all four are put into the result together.
     */
    var memberName: String = ""
    var managerName: String = ""
    var introduce: String = ""
    var headImg: String = ""
    /**
     * Stays GROUP until initView maps the intent's int through TeamTypeEnum.find, which receives 0
     * when the extra is missing.
     */
    var teamType: TeamTypeEnum = TeamTypeEnum.GROUP

    override fun getLayoutResId(): Int =
        R.layout.activity_group_manager

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false



    /**
     * teamId is only assigned in initView, so these requests carry the intent's id only when
     * initView has already run; the chart starts on date type 0.
     */
    override fun initData() {
        loadTeamDetails()
        loadStatistic(0)
        // The badge shows only for a positive count, e.g. 3 shows "3"; a count of 0 hides it,
        // though its text is still set.
        viewModel.applyCount.observe(asLifecycleOwner(this)) { data ->
            binding?.tvApprovalNum?.setVisible(data > 0)
            binding?.tvApprovalNum?.text = data.toString()
        }
        // Any result from leaving the group is announced twice over EventBus, first as
        // ExitGroup(true) and then as an OfficialEvent carrying the value; only a value of 0 also
        // closes this screen.
        viewModel.teamMembershipState.observeLiveData {
            EventBus.getDefault().post(ExitGroup(true))
            EventBus.getDefault().post(OfficialEvent(it!!))
            if (it == 0){
                finish()
            }
        }
    }

    override fun initView() {
        teamId = intent.getStringExtra(TEAM_ID_KEY)
        // Both role flags default to false, so an intent without them gets the non-leader layout.
        isLeader = intent.getBooleanExtra("isLeader", false)
        isAdmin = intent.getBooleanExtra("isAdmin", false)
        teamType = TeamTypeEnum.find(intent.getIntExtra("teamType", 0))
        // Leaders see the info, partition, join-mode and chart sections and no exit row; everyone
        // else sees only the exit row among these five.
        if (isLeader){
            binding?.llInfoAll?.visibility = View.VISIBLE
            binding?.llPart?.visibility = View.VISIBLE
            binding?.llAddMode?.visibility = View.VISIBLE
            binding?.llChartAll?.visibility = View.VISIBLE
            binding?.llExit?.visibility = View.GONE
        }else{
            binding?.llInfoAll?.visibility = View.GONE
            binding?.llPart?.visibility = View.GONE
            binding?.llAddMode?.visibility = View.GONE
            binding?.llChartAll?.visibility = View.GONE
            binding?.llExit?.visibility = View.VISIBLE
        }
        binding?.title?.tvLeft?.visibility = View.GONE
        binding?.title?.tvRight?.visibility = View.GONE
        binding?.title?.tvTitle?.text = "小组管理"
        binding?.llMember?.setDebouncedClickWithDefaults {
            startActivity(Intent(toContext(), GroupMemberActivity::class.java)
                    .putExtra(TEAM_ID_KEY, teamId)
                    .putExtra("teamType", teamType.type)
            )
        }

        // Sends the current cached info so the editor starts from it; these extras are null until
        // settings have loaded. The answer comes back under infoRequestCode.
        binding?.llInfo?.setDebouncedClickWithDefaults {
            startActivityForResult(Intent(toContext(), GroupInfoActivity::class.java)
                    .putExtra("memberName", teamDetails?.memberNickname)
                    .putExtra("managerName", teamDetails?.adminNickname)
                    .putExtra("introduce", teamDetails?.introduction)
                    .putExtra("headImg", teamDetails?.headImage)
                    .putExtra(TEAM_ID_KEY, teamId), infoRequestCode
            )

        }
        binding?.llPart?.setDebouncedClickWithDefaults {
            startActivityForResult(Intent(toContext(), GroupPartActivity::class.java)
                    .putExtra(TEAM_ID_KEY, teamId)
                    .putExtra("list", ArrayList(partitionList.orEmpty()))
                , partitionRequestCode)

        }
        // Uses a Router callback rather than onActivityResult, so the returned join mode and its
        // introduction are written into teamDetails right here.
        binding?.llAddMode?.setDebouncedClickWithDefaults {
            Router.with(this).startActivityForResult(
                    GroupAddModeActivity.newIntent(this, teamDetails?.joinSet, teamId, teamDetails?.joinIntroduction)
            ) { resultCode: Int, data: Intent? ->
                if (resultCode != RESULT_OK) return@startActivityForResult
                // With no data, joinSet is null and the notify row stays visible; data lacking the
                // extra yields -1, also visible; only 0 hides it.
                val joinSet = if (data != null) data.getIntExtra("joinSet", -1) else null
                teamDetails?.joinSet = joinSet
                teamDetails?.joinIntroduction = if (data != null) data.getStringExtra("introduction") else null
                // The join notification switch only applies when joining is not free (joinSet != 0)
                binding?.llAddNotify?.visibility = if (joinSet != null && joinSet == 0) View.GONE else View.VISIBLE
            }
        }
        binding?.llForbid?.setDebouncedClickWithDefaults {
            BanCommonActivity.launch(toContext(), teamId)
        }

        // Hands edited group info back to the caller when it was changed here
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            if (infoUpdated) {
                setResult(Activity.RESULT_OK, Intent().putExtra("memberName", memberName).putExtra("headImg", headImg).putExtra("managerName", managerName).putExtra("introduce", introduce))
                finish()
            } else {
                finish()
            }

        }

        // The system back path repeats the title-bar back logic, so both ways out return the same
        // result; a change to one must also be made to the other.
        setBackListener(object : BaseActivity.OnBackListener {
            override fun onBack() {
                if (infoUpdated) {
                    setResult(Activity.RESULT_OK, Intent().putExtra("memberName", memberName).putExtra("headImg", headImg).putExtra("managerName", managerName).putExtra("introduce", introduce))
                    finish()
                } else {
                    finish()
                }
            }
        })
        // Each switch sends a fresh TeamDetails with only id and its own flag set, 1 for on and 0
        // for off; every other field stays at the TeamDetails() defaults.
        binding?.sbGroup?.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                val teamDetails = TeamDetails()
                teamDetails.id = teamId
                if (isChecked) {
                    teamDetails.joinNotify = 1
                } else {
                    teamDetails.joinNotify = 0
                }
                viewModel.editTeam(teamDetails)
            }
        })
        binding?.sbComment?.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                val teamDetails = TeamDetails()
                teamDetails.id = teamId
                if (isChecked) {
                    teamDetails.contentNotify = 1
                } else {
                    teamDetails.contentNotify = 0
                }
                viewModel.editTeam(teamDetails)
            }
        })
        binding?.sbComplaint?.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                val teamDetails = TeamDetails()
                teamDetails.id = teamId
                if (isChecked) {
                    teamDetails.complaintNotify = 1
                } else {
                    teamDetails.complaintNotify = 0
                }
                viewModel.editTeam(teamDetails)
            }
        })
        binding?.sbAdd?.setmOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                val teamDetails = TeamDetails()
                teamDetails.id = teamId
                if (isChecked) {
                    teamDetails.joinApplyNotify = 1
                } else {
                    teamDetails.joinApplyNotify = 0
                }
                viewModel.editTeam(teamDetails)
            }
        })
        // Changing the chart's date type reloads statistics for the new type; the data arrives
        // through the teamStatistic observer below.
        binding?.groupChartView?.dateTypeChangeListener = {
            loadStatistic(it)
        }

        // The badge count is not refreshed here but in onResume, once this screen comes back to
        // the front.
        binding?.llApproval?.setDebouncedClickWithDefaults {
            MyApproveActivity.launch(toContext(), teamId.toString())
        }
        // Exit needs two confirmations: the first dialog opens the second, and only confirming
        // that one calls exitTeam with the logged-in user's id as a Long.
        binding?.llExit?.setDebouncedClickWithDefaults {
            DialogUtils.instance.showConfirmDialog(toContext(), "退出小组") {
                DialogUtils.instance.createTitleOnShowDialog(toContext(), "是否确认退出小组", "确认退出") {
                    viewModel.exitTeam(teamId.toString(), LoginUtils.getUserId().toLong())
                }
            }
        }
        viewModel.teamStatistic.observe(asLifecycleOwner(this)) { data ->
            binding?.groupChartView?.setData(data!!)
        }
    }

    /**
     * Requests statistics for date type i; the data is delivered through teamStatistic rather than
     * returned.
     */
    fun loadStatistic(i: Int) {
        viewModel.getTeamStatistic(teamId.toString(), i)
    }

    /**
     * Fires the settings request, then observes teamSettings; the observer updates the cached
     * fields and switches each time new settings are posted.
     */
    fun loadTeamDetails() {
        viewModel.getTeamSettingInfo(teamId.toString())
        viewModel.teamSettings.observe(asLifecycleOwner(this)) { data ->
            teamDetails = data
            partitionList = data!!.partitionList
            // Each notify flag maps to its switch in three cases: 1 checks it, 0 unchecks it, and
            // null or any other value, such as 2, leaves the switch as it was.
            if (data.joinNotify == null || data.joinNotify != 0) {
                if (data.joinNotify != null && data.joinNotify == 1) {
                    binding?.sbGroup?.setIsChecked(true)
                }
            } else {
                binding?.sbGroup?.setIsChecked(false)
            }
            if (data.contentNotify == null || data.contentNotify != 0) {
                if (data.contentNotify != null && data.contentNotify == 1) {
                    binding?.sbComment?.setIsChecked(true)
                }
            } else {
                binding?.sbComment?.setIsChecked(false)
            }
            if (data.complaintNotify == null || data.complaintNotify != 0) {
                if (data.complaintNotify != null && data.complaintNotify == 1) {
                    binding?.sbComplaint?.setIsChecked(true)
                }
            } else {
                binding?.sbComplaint?.setIsChecked(false)
            }

            if (data.joinApplyNotify == null || data.joinApplyNotify != 0) {
                if (data.joinApplyNotify != null && data.joinApplyNotify == 1) {
                    binding?.sbAdd?.setIsChecked(true)
                }
            } else {
                binding?.sbAdd?.setIsChecked(false)
            }
            // A joinSet of 0 hides the join-notify row; null or any other value shows it, the same
            // rule the join-mode result uses.
            if (data.joinSet == null || data.joinSet != 0) {
                binding?.llAddNotify?.visibility = View.VISIBLE
            } else {
                binding?.llAddNotify?.visibility = View.GONE
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, and the companion's request codes pick the branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == partitionRequestCode) {
                // The returned list replaces the cached one and is also posted as UpdateGroupPart
                // over EventBus.
                partitionList = data?.getSerializableExtra("list") as ArrayList<TeamDetails.Partition>
                EventBus.getDefault().post(UpdateGroupPart(partitionList as ArrayList<TeamDetails.Partition>))
            } else if (requestCode == joinSetRequestCode) {
                // Same visibility rule as the settings observer: null or nonzero shows the
                // join-notify row, 0 hides it.
                val joinSet = if (data != null) data.getIntExtra("joinSet", -1) else null
                teamDetails?.joinSet = joinSet
                if (joinSet == null || joinSet != 0) {
                    binding?.llAddNotify?.visibility = View.VISIBLE
                } else {
                    binding?.llAddNotify?.visibility = View.GONE
                }
            } else if (requestCode == infoRequestCode) {
                // Each returned string updates both its result field and the cached teamDetails; a
                // missing extra leaves both unchanged.
                if (data != null) {
                    val memberName = data.getStringExtra("memberName")
                    if (memberName != null) {
                        this.memberName = memberName
                        if (teamDetails != null) teamDetails?.memberNickname = memberName
                    }
                }
                if (data != null) {
                    val managerName = data.getStringExtra("managerName")
                    if (managerName != null) {
                        this.managerName = managerName
                        if (teamDetails != null) teamDetails?.adminNickname = managerName
                    }
                }
                if (data != null) {
                    val headImg = data.getStringExtra("headImg")
                    if (headImg != null) {
                        this.headImg = headImg
                        if (teamDetails != null) teamDetails?.headImage = headImg
                    }
                }
                if (data != null) {
                    val introduce = data.getStringExtra("introduce")
                    if (introduce != null) {
                        this.introduce = introduce
                        if (teamDetails != null) teamDetails?.introduction = introduce
                    }
                }
                // Set even when no string extra came back, so a bare RESULT_OK still makes back
                // return the current field values.
                infoUpdated = true

            }
        }
    }

    /**
     * Refreshes the pending-apply count each time the screen comes to the front, so the badge is
     * current after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getApplyCount(teamId.toString())
    }

    companion object {
        const val TEAM_ID_KEY = "teamId"
        const val REQUEST_CODE = 0x10
        /**
         * Request codes for startActivityForResult, matched against requestCode in
         * onActivityResult.
         */
        val partitionRequestCode = 1
        val joinSetRequestCode = 2
        val infoRequestCode = 3
        @JvmStatic
        fun start(context: Context, teamId: String, isLeader: Int, isAdmin: Int) {
            context.startActivity(
                    Intent(context, GroupActivity::class.java).putExtra(TEAM_ID_KEY, teamId)
            )
        }
    }
}
