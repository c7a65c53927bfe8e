/*
 * Shows one team's members in two lists: a list of leaders and admins, and a list of ordinary
 * members. It also supports paging, nickname search and actions on each member. initData reads the
 * team from the intent and ties refresh, load-more and search to loadMembers. It also observes the
 * view model's results. A page-1 response is split into the two adapters by isAdmin/isLeader, and
 * later pages are appended to the member adapter only. Adapter action callbacks confirm in a
 * dialog, then call kickMember, setMemberRole or transferLeader. Those results reload from page 1,
 * and the role, page and position fields pass state between the callbacks and the observers.
 */
package com.evdavo.whitepeachplanet.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.GroupMemberAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityGroupMemberBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.ExitGroup
import com.evdavo.whitepeachplanet.`fun`.PositionStrCallback
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.Member
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class GroupMemberActivity :
    BaseViewModelActivity<ActivityGroupMemberBinding, GroupViewModel>() {
    /**
     * Set to 0 or 1 just before setMemberRole. The setAdminResult observer reads it to pick its
     * toast, so it must still hold the last requested role when the result arrives.
     */
    var role: Int = 0
    /**
     * Search text from etSearch, already trimmed; loadMembers sends it only when it is not empty.
     */
    var nickname: String? = null
    var teamId: String? = null
    /**
     * Written only by the manager-list callback; the teamMembershipState observer removes the item
     * at this index from memberAdapter.
     */
    var position: Int? = null
    /**
     * A 1-based page number sent as "current". Refresh, search and each successful action reset it
     * to 1, and load-more increments it. Page 1 replaces both lists, while higher pages append.
     */
    var page = 1
    /**
     * Filled only from page-1 responses, with rows whose isAdmin or isLeader is 1.
     */
    var managerAdapter = GroupMemberAdapter(arrayListOf())
    var memberAdapter = GroupMemberAdapter(arrayListOf())
    /**
     * Stays GROUP until initData reads the intent.
     */
    private var teamType: TeamTypeEnum = TeamTypeEnum.GROUP

    override fun getLayoutResId(): Int {
        return R.layout.activity_group_member
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initView() {
        binding?.title?.tvTitle?.text = "成员列表"
        binding?.title?.llBack?.apply {
            setDebouncedClickWithDefaults {
                finish()
            }
        }
    }

    override fun initData() {
        teamId = intent.getStringExtra("teamId")
        // A missing "teamType" extra falls back to 0 before lookup.
        teamType = TeamTypeEnum.find(intent.getIntExtra("teamType", 0))
        // Both adapters get the type before any data reaches them.
        managerAdapter.teamType = teamType
        memberAdapter.teamType = teamType

        // Requests the first page right away, before the listeners and observers below are
        // attached.
        loadMembers()

        binding?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The response for page 2 or later goes to memberAdapter.addData in the member
                // observer.
                page++
                loadMembers()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 1 makes the member observer rebuild both lists and both headers.
                page = 1
                loadMembers()
            }

        })

        binding?.recyclerviewManager?.apply {
            adapter = managerAdapter.apply {
                // Tapping a row opens that user's AstrologerActivity, flagged with whether it is
                // the logged-in user.
                setOnItemClickListener { adapter, view, position ->
                    val member = adapter.data[position] as Member
                    val userId = member.userId
                    AstrologerActivity.start(this@GroupMemberActivity, userId.toString(),
                        LoginUtils.isCurrentUser(userId)
                    )
                }
            }
        }

        binding?.recyclerViewMember?.apply {
            adapter = memberAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    val member = adapter.data[position] as Member
                    val userId = member.userId
                    AstrologerActivity.start(this@GroupMemberActivity, userId.toString(),
                        LoginUtils.isCurrentUser(userId)
                    )
                }
            }
        }

        // str is the chosen action label, matched against the Constants labels. Each branch needs
        // a non-null userId and a confirmed dialog before it makes any request.
        managerAdapter.callback = (object : PositionStrCallback{
            override fun onPositionStrSelected(position: Int, str: String) {
                // Stored before any branch runs, so it is updated even when the label matches none
                // of the branches.
                this@GroupMemberActivity.position = position
                if (str == Constants.transferOwnerLabel){ //转让组长
                    val member = managerAdapter.data[position]
                    val userId = member.userId
                    userId?.let {
                        DialogUtils.instance.createConfirmDialog(context = this@GroupMemberActivity, title = "是否确认转让组长？", content = "需等待通知用户完成实名认证\n才能转让成功", listener = object : SuccessCallback {
                            override fun onSuccess() {
                                transferLeader(userId)
                            }
                        })
                    }
                }else if (str == Constants.removeAdminLabel){ //解除管理员
                    val member = managerAdapter.data[position]
                    val userId = member.userId
                    userId?.let {
                        DialogUtils.instance.createConfirmDialog(context = this@GroupMemberActivity, title = "确定解除管理员吗？", content = "", listener = object :
                            SuccessCallback {
                            override fun onSuccess() {
                                // Set before the request so the setAdminResult observer shows the
                                // admin-removed toast.
                                role = 0 //取消管理员
                                setMemberRole(role, userId)
                            }
                        })
                    }
                }else if (str == Constants.removeFromGroupLabel) { //移出小组
                    val member = managerAdapter.data[position]
                    val userId = member.userId
                    userId?.let {
                        DialogUtils.instance.createConfirmDialog(context = this@GroupMemberActivity, title = "确定移出小组吗？", content = "", listener = object : SuccessCallback{
                            override fun onSuccess() {
                                kickMember(userId)
                            }
                        })
                    }
                }
            }
        })

        // Mirrors the manager callback, but offers invite-as-admin instead of remove-admin and
        // does not record position.
        memberAdapter.callback = (object : PositionStrCallback{
            override fun onPositionStrSelected(position: Int, str: String) {
                if (str == Constants.transferOwnerLabel){ //转让组长
                    val member = memberAdapter.data[position]
                    val userId = member.userId
                    userId?.let {
                        DialogUtils.instance.createConfirmDialog(context = this@GroupMemberActivity, title = "是否确认转让组长？", content = "需等待通知用户完成实名认证\n才能转让成功", listener = object : SuccessCallback {
                            override fun onSuccess() {
                                transferLeader(userId)
                            }
                        })
                    }
                }else if (str == Constants.setAdminLabel){ //邀请管理员
                   // The confirm dialog opens only while fewer than five items in the manager list
                   // report isAdmin() == 1. At five or more, the tap does nothing.
                   val managers = managerAdapter.data.filter { it.isAdmin == 1 }
                    if (managers.size < 5){
                        val member = memberAdapter.data[position]
                        val userId = member.userId
                        userId?.let {
                            DialogUtils.instance.createConfirmDialog(context = this@GroupMemberActivity, title = "确定邀请管理员吗？", content = "", listener = object :
                                SuccessCallback {
                                override fun onSuccess() {
                                    // Role 1 makes the setAdminResult observer show the invite
                                    // toast.
                                    role =  1
                                    setMemberRole(role, userId)
                                }
                            })
                        }
                    }
                }else if (str == Constants.removeFromGroupLabel) { //移出小组
                    val member = memberAdapter.data[position]
                    val userId = member.userId
                    userId?.let {
                        DialogUtils.instance.createConfirmDialog(context = this@GroupMemberActivity, title = "确定移出小组吗？", content = "", listener = object : SuccessCallback{
                            override fun onSuccess() {
                                kickMember(userId)
                            }
                        })
                    }
                }
            }
        })

        // Only afterTextChanged acts, so every edit, including each keystroke, resets to page 1
        // and sends a new request.
        binding?.etSearch?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Because of the trim, whitespace-only input becomes empty, and loadMembers then
                // sends no nickname filter.
                nickname = s.toString().trim()
                page = 1
                loadMembers()
            }

        })

        // Acts only on the value 0: it toasts, posts ExitGroup(true) on EventBus and removes the
        // row at position. Null and other values are ignored.
        viewModel.teamMembershipState.observe(asLifecycleOwner(this)){
            if (it != null){
                if (it == 0){
                    showToastWithDefaults("退出小组成功")
                    EventBus.getDefault().post(ExitGroup(true))
                    position?.let {
                        memberAdapter.removeAt(it)
                    }
                }
            }
        }

        // Acts only on the value 1: it posts ExitGroup(false) and reloads from page 1 so both
        // lists and counts refresh.
        viewModel.removeAdminResult.observe(asLifecycleOwner(this)){
            if (it != null){
                if (it == 1){
                    showToastWithDefaults("移出成功")
                    EventBus.getDefault().post(ExitGroup(false))
                    page = 1
                    loadMembers()
                }
            }
        }

        // Either role reloads from page 1; the role field only chooses the toast text. Values
        // other than 0 or 1 in role show nothing and do not reload.
        viewModel.setAdminResult.observe(asLifecycleOwner(this)){
            if (it != null){
                if (it == 1){
                    if (role == 0){
                        showToastWithDefaults("解除管理员成功")
                        page = 1
                        loadMembers()
                    }else if (role == 1){
                        showToastWithDefaults("邀请管理员成功")
                        page = 1
                        loadMembers()
                    }
                }
            }
        }

        viewModel.member.observe(asLifecycleOwner(this)){ data ->
            binding?.smart?.finishRefresh()
            binding?.smart?.finishLoadMore()
            val content = data?.content
            // For example, a page 1 with 10 rows of 1 leader, 2 admins and 7 others gives a
            // manager header of "(3)" and 7 member rows. An empty or null page hides both headers
            // and clears both adapters.
            if (page == 1){
                if (!content.isNullOrEmpty()){
                    // A row with isAdmin and isLeader both 1 appears once, as a manager. A row
                    // with values other than 0 or 1 in these fields lands in neither list.
                    val managers = content.filter { it.isAdmin == 1 || it.isLeader == 1 } //是否是管理员和队长
                    val members = content.filter { it.isAdmin == 0 && it.isLeader == 0 } //是否是组员
                    // Both flags are worked out from page-1 rows only. isLeader compares the
                    // userId's string form with LoginUtils.getUserId(), while isAdmin uses
                    // LoginUtils.isCurrentUser.
                    val isLeader = content.filter { it.isLeader == 1 && it.userId.toString() == LoginUtils.getUserId() }.isNotEmpty()
                    val isAdmin = content.filter { it.isAdmin == 1 && LoginUtils.isCurrentUser(it.userId) }.isNotEmpty()
                    if (managers.isNotEmpty()){
                        binding?.tvManager?.visibility = View.VISIBLE
                        binding?.tvManager?.text = "组长、管理员(${managers.size})"
                        // Both adapters get the same pair of flags from the current user's role.
                        managerAdapter.manageMode = isLeader
                        managerAdapter.selectMode = isAdmin
                        managerAdapter.setList(ArrayList(managers))
                    }else{
                        binding?.tvManager?.visibility = View.GONE
                        managerAdapter.setList(mutableListOf())
                    }
                    if (members.isNotEmpty()){
                        //总数减去组长、管理员人数
                        val total = (data?.total?.minus(managers.size)) ?: members.size
                        binding?.tvMember?.visibility = View.VISIBLE
                        binding?.tvMember?.text = "小组成员(${total})"
                        memberAdapter.manageMode = isLeader
                        memberAdapter.selectMode = isAdmin
                        memberAdapter.setList(ArrayList(members))
                    }else{
                        binding?.tvMember?.visibility = View.GONE
                        memberAdapter.setList(mutableListOf())
                    }
                }else {
                    binding?.tvManager?.visibility = View.GONE
                    binding?.tvMember?.visibility = View.GONE
                    managerAdapter.setList(mutableListOf())
                    memberAdapter.setList(mutableListOf())
                }
            }else{
                // Later pages are appended whole, without the admin/leader split, and neither
                // header count changes.
                if (!content.isNullOrEmpty()){
                    memberAdapter.addData(content)
                }
            }
        }
    }

    //获取成员列表
    fun loadMembers() {
        // The request body carries current, a fixed size of 10, teamId and an optional nickname,
        // converted by mapToRequestBody.
        val params = HashMap<String, Any>()
        params["current"] = page
        params["size"] = 10
        params["teamId"] = teamId.toString()
        // TextUtils.isEmpty is true for null or "", so nickname!! runs only on a non-empty value.
        if (!TextUtils.isEmpty(nickname)){
            params["nickname"] = nickname!!
        }
         val requestParams: RequestBody = BaseViewModel.mapToRequestBody(params)
        viewModel.getMemberList(requestParams)
    }

    //移出小组成员
    fun kickMember(userId: Long){
        // teamId is sent as a string and userId as a Long.
        viewModel.removeTeamAdmin(teamId.toString(), userId)
    }

    //设置管理员，userType 1：设置管理员，0:取消管理员
    fun setMemberRole(userType: Int, userId: Long){
        viewModel.setTeamAdmin(teamId.toString(), userId, userType)
    }

    //转让领队
    fun transferLeader(userId: Long){
        // Both ids are passed as strings. No observer in this class handles the result of this
        // call.
        viewModel.transferLeaderSent(teamId.toString(), userId.toString())
    }
}
