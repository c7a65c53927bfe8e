/*
 * Shows one team's page for the id passed in the launching intent: it asks GroupViewModel for the
 * team detail, then fills the header, tags, member avatars and one pager page per partition from
 * the result. Joining and quitting go through dialogs and the view model's teamMembershipState,
 * and updateJoinState turns each state into button labels, publish-button visibility, a
 * member-count change and an OfficialEvent. EventBus is registered in initData and unregistered in
 * onDestroy, and events posted by other screens adjust the join state, member count and publish
 * button. Leaders and admins get a management screen instead of the join toggle, and its result
 * comes back through onActivityResult. Leaving the page posts FreshGroupEvent only when the join
 * state differs from the one first loaded.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.RoundedCornersTransformation
import com.teldanix.client.common.util.formatGroupSize
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.GroupPartHeadAdapter
import com.evdavo.whitepeachplanet.adapter.GroupPartTagAdapter
import com.evdavo.whitepeachplanet.adapter.GroupPartTitleAdapter
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.databinding.ActivityGroupBinding
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.fragment.GroupArticleListFragment
import com.evdavo.whitepeachplanet.`fun`.ExitGroup
import com.evdavo.whitepeachplanet.`fun`.FinishFreshGroupEvent
import com.evdavo.whitepeachplanet.`fun`.FreshGroupEvent
import com.evdavo.whitepeachplanet.`fun`.ManagerExitGroup
import com.evdavo.whitepeachplanet.`fun`.UpdateGroupPart
import com.evdavo.whitepeachplanet.`fun`.formatTeamTip
import com.evdavo.whitepeachplanet.model.entity.ContentTeam
import com.evdavo.whitepeachplanet.model.entity.ErrorState
import com.evdavo.whitepeachplanet.model.entity.FinishPublishGroupEvent
import com.evdavo.whitepeachplanet.model.entity.GroupSortRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.model.entity.TeamRequest
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum
import com.evdavo.whitepeachplanet.model.event.OfficialEvent
import com.evdavo.whitepeachplanet.utils.LogReportUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.loadImage
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewPagerLazyInitAdapter2

class GroupActivity : BaseViewModelActivity<ActivityGroupBinding, GroupViewModel>() {
    /**
     * 是否是创建者
     */
    var isLeader = false

    /**
     * 是否是管理员
     */
    var isAdmin = false

    /**
     * 加入标志
     */
    var joined: Boolean? = null

    /**
     * 加入初始状态的标志
     */
    var initialJoined: Boolean? = null

    /**
     * Index into partitions of the pager page being shown. openPublish reads it to pick the
     * partition for a new post. It starts at 0, which is the synthetic entry that bindPartitions
     * puts first.
     */
    var currentPartitionIndex = 0

    /**
     * 当前选中的排序 tab，新建的分区页面沿用
     */
    var selectedTab = 0

    /**
     * 加入的人数
     */
    var memberCount: Int? = null
    var page = 1

    /**
     * Filled by bindTeamInfo with custom tags first and then system tags, and laid out by the
     * flexbox manager set in initView.
     */
    var tagAdapter: GroupPartTagAdapter = GroupPartTagAdapter(ArrayList())

    /**
     * 成员人数后面展示的别称
     */
    var memberNickname = ""

    /**
     * Only set from a management-screen result, where it also replaces the introduction text.
     */
    var introduce = ""

    /**
     * Passed to the publish screen inside ContentTeam and set only from the team detail, not from
     * management results.
     */
    var teamName = ""

    /**
     * titleAdapter is constructed with this same list object. bindPartitions clears and refills
     * the list, and the pager maps page i to partitions[i].
     */
    var partitions = ArrayList<TeamDetails.Partition>()

    /**
     * Request code for the publish screen. onActivityResult only acts on
     * GroupManagerActivity.REQUEST_CODE, so results sent with this code go only to super.
     */
    val requestCode = 0x01

    var titleAdapter =
        GroupPartTitleAdapter(partitions)

    var headAdapter = GroupPartHeadAdapter(ArrayList())

    /**
     * 当前组织的类型
     */
    private var teamType: TeamTypeEnum = TeamTypeEnum.GROUP

    /**
     * Read lazily from the intent on first use and falls back to an empty string when the extra is
     * absent.
     */
    val teamId: String by lazy { intent.getStringExtra(EXTRA_TEAM_ID).orEmpty() }

    companion object {
        /**
         * The same key is used for the team id handed to GroupManagerActivity.
         */
        const val EXTRA_TEAM_ID = "teamId"

        private const val GONE_VISIBILITY =  View.GONE // 8

        @JvmStatic
        fun start(context: Context, teamId: String) {
            val intent = Intent(context, GroupActivity::class.java)
                .putExtra(EXTRA_TEAM_ID, teamId)
            context.startActivity(intent)
        }
    }

    /**
     * The view-model observers are attached before getTeamDetail is called. The team is reported
     * and EventBus is registered only after the request has been issued.
     */
    override fun initData() {

        observeViewModel()

        // Leaders and admins open the management screen and pass along their role flags and the
        // team type. Everyone else toggles membership through handleJoinOrQuit.
        binding?.tvAdd?.setDebouncedClick {
            if (isLeader || isAdmin) {
                val intent = Intent(toContext(), GroupManagerActivity::class.java)
                    .putExtra(EXTRA_TEAM_ID, teamId)
                    .putExtra("isLeader", isLeader)
                    .putExtra("isAdmin", isAdmin)
                    .putExtra("teamType", teamType.type)
                startActivityForResult(intent, GroupManagerActivity.REQUEST_CODE)
            } else {
                handleJoinOrQuit()
            }
        }
        // Mirrors the tvAdd handler so both buttons behave the same way.
        binding?.tvAdd1?.setDebouncedClick {
            if (isLeader || isAdmin) {
                val intent = Intent(toContext(), GroupManagerActivity::class.java)
                    .putExtra(EXTRA_TEAM_ID, teamId)
                    .putExtra("isLeader", isLeader)
                    .putExtra("isAdmin", isAdmin)
                    .putExtra("teamType", teamType.type)
                startActivityForResult(intent, GroupManagerActivity.REQUEST_CODE)
            } else {
                handleJoinOrQuit()
            }
        }

        // Switches the sort to tab 1 and posts GroupSortRefreshEvent so existing list pages can
        // re-sort. Pages created later pick up selectedTab when they are built in bindPartitions.
        binding?.tvReply?.setDebouncedClick {
            // 未选中时才进行切换
            if (selectedTab != 1) {
                selectedTab = 1
                binding?.apply {
                    tvReply.setBackgroundResource(R.drawable.w1)
                    tvReply.setTextColor(getColor(R.color.p))
                    tvPublish.background = null
                    tvPublish.setTextColor(getColor(R.color.L))
                }
                EventBus.getDefault().post(
                    GroupSortRefreshEvent(
                        selectedTab
                    )
                )
            }
        }
        binding?.tvPublish?.setDebouncedClick {
            // 未选中时才进行切换
            if (selectedTab != 0) {
                selectedTab = 0
                binding?.apply {
                    tvReply.background = null
                    tvReply.setTextColor(getColor(R.color.L))
                    tvPublish.setBackgroundResource(R.drawable.w1)
                    tvPublish.setTextColor(getColor(R.color.p))
                }

                EventBus.getDefault().post(
                    GroupSortRefreshEvent(
                        selectedTab
                    )
                )
            }
        }
        // Users for whom isAstrologer is false go straight to a short post. Other users get the
        // mask offering dynamic (index 0) or article (index 1).
        binding?.ivPublishAdd?.setDebouncedClick {
            if (!LoginUtils.isAstrologer()) {
                openPublish(0)
                return@setDebouncedClick
            }
            binding?.ivPublishAdd?.visibility = GONE_VISIBILITY
            binding?.clMask?.visibility = View.VISIBLE
        }

        // Closes the chooser mask without publishing and brings the plus button back.
        binding?.ivClose?.setDebouncedClick {
            binding?.ivPublishAdd?.visibility = View.VISIBLE
            binding?.clMask?.visibility = GONE_VISIBILITY
        }
        binding?.ivPublishDynamic?.setDebouncedClick {
            openPublish(0)
        }
        binding?.tvDynamic?.setDebouncedClick {
            openPublish(0)
        }
        binding?.ivPublishArticle?.setDebouncedClick {
            openPublish(1)
        }
        binding?.tvArticle?.setDebouncedClick {
            openPublish(1)
        }
        binding?.llBack?.setDebouncedClick {
            exitPage()
        }

        // System back also goes through exitPage, so a changed join state is reported the same way
        // as with the on-screen back button.
        setBackListener(object : BaseActivity.OnBackListener {
            override fun onBack() {
                exitPage()
            }
        })
        // Horizontal strip of partition titles. A tap jumps the pager to the same position without
        // the scroll animation.
        binding?.recycleviewPart?.layoutManager =
            LinearLayoutManager(toContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.recycleviewPart?.adapter = titleAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                binding?.viewPager?.setCurrentItem(position, false)//设置关闭viewpager的平滑滚动动画
            }
        }
        binding?.llSearch?.setDebouncedClick {
            SearchActivity.launch(this)
        }
        binding?.ivMore?.setDebouncedClick {
        }
        viewModel.getTeamDetail(teamId)

        LogReportUtils.reportTeam(teamId, LoginUtils.getUserId().toLong())
        EventBus.getDefault().register(this)

        // teamMembershipState uses 0 for quit and any other value for joined. A successful
        // ApproveDialogFragment posts 1 here.
        val observer = Observer<Int> { state ->
            // 更新加入状态
            updateJoinState(state)
        }

        viewModel.teamMembershipState.observe(this.asLifecycleOwner(), observer)
    }

    /**
     * teamRequest carries the loaded team detail, and each emission re-binds the whole header.
     */
    private fun observeViewModel() {
        // 监听 teamRequest 的变化，更新页面数据
        viewModel.teamRequest.observe(this.asLifecycleOwner()) { it ->

            bindTeamInfo(it)
        }

        // 监听错误消息
        viewModel.errorMessage.observeLiveData { errorMsg ->
            showError(errorMsg!!)
        }
    }

    /**
     * Role flags compare the reported value as an int with 1, so a null or any other value counts
     * as neither leader nor admin. joined and initialJoined are only set for ordinary members and
     * stay null for leaders and admins unless a later join-state update sets joined.
     */
    fun bindTeamInfo(model: TeamRequest) {
        binding?.ivGroup?.load(model.headImage) {
            transformations(RoundedCornersTransformation(15f))
        }
        binding?.ivGroup1?.load(model.headImage) {
            transformations(RoundedCornersTransformation(15f))
        }

        teamType = TeamTypeEnum.find(model.teamType)
        teamName = model.name.toString()
        binding?.tvName?.text = model.name
        binding?.tvName1?.text = model.name
        // 当前用户在群中的 角色信息
        isLeader = model.isLeader?.toInt() == 1
        isAdmin = model.isAdmin?.toInt() == 1

        if (isLeader || isAdmin) {
            // 群主 或 管理员 显示 “组织管理”
            binding?.tvAdd?.text = "%s管理".formatTeamTip(teamType)
            binding?.tvAdd1?.text = "%s管理".formatTeamTip(teamType)
        } else {
            // 普通用户才能 加入
            initialJoined = model.isJoined
            joined = model.isJoined
            if (model.isJoined == true) {
                binding?.tvAdd?.text = "已加入"
                binding?.tvAdd1?.text = "已加入"
            } else {
                binding?.tvAdd?.text = "加入"
                binding?.tvAdd1?.text = "加入"
            }
            binding?.tvAdd?.isSelected = model.isJoined == true
            binding?.tvAdd1?.isSelected = model.isJoined == true
        }
        memberCount = model.memberCount
        // A null nickname leaves the previous value in place rather than clearing it.
        if (model.memberNickname != null) {
            memberNickname = model.memberNickname ?: ""
        }
        updateMemberCount()
        // Null or empty tag lists are skipped, so the tag list may end up empty.
        val list = ArrayList<String>()
        if (model.customTags != null && model.customTags!!.isNotEmpty()) {
            list.addAll(model.customTags!!)
        }
        if (model.sysTags != null && model.sysTags!!.isNotEmpty()) {
            list.addAll(model.sysTags!!)
        }
        tagAdapter.setList(list)

        // 未加入的话 隐藏小的加号展示
        binding?.ivPublishAdd?.visibility = if (model.isJoined == true) View.VISIBLE else GONE_VISIBILITY
        binding?.tvInfo?.text = model.introduction
        // 绑定当前组织的所有板块
        model.partitionList?.let { bindPartitions(it) }

        // Avatar count depends on memberCount. Below 4, every top member is shown. From 4 to 99,
        // at most the first 3 are shown. From 100 up, at most the first 5 are shown. For example,
        // a count of 50 with 8 top members gives 3 avatars. A null count or an empty top list
        // gives no avatars.
        headAdapter.setList(mutableListOf<String>().apply {
            val count = model.memberCount ?: return@apply
            if (model.topMemberList.isNullOrEmpty()) {
                return@apply
            }
            if (count < 4) {
                model.topMemberList?.forEach {
                    add(it.avatar.toString())
                }
            } else if (count < 100) {
                for (i in 0 until minOf(3, model.topMemberList?.size ?: 0)) {
                    add(model.topMemberList?.get(i)?.avatar.toString())
                }
            } else {
                for (i in 0 until minOf(5, model.topMemberList?.size ?: 0)) {
                    add(model.topMemberList?.get(i)?.avatar.toString())
                }
            }
        })
    }

    /**
     * Prepends a synthetic entry, marked selected, with only a name set, so page 0 is that entry
     * and page i+1 is the caller's partition i. Each fragment gets selectedTab as it stands when
     * that fragment is created.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindPartitions(partitions: List<TeamDetails.Partition>) {
        this.partitions.clear()
        this.partitions.add(
            TeamDetails.Partition().apply {
                selected = true
                name = "全部"
            }
        )
        this@GroupActivity.partitions.addAll(partitions)
        binding?.viewPager?.apply {
            adapter = ViewPagerLazyInitAdapter2(
                this@GroupActivity.partitions.size,
                supportFragmentManager,
                lifecycle,
            ) { position ->
                GroupArticleListFragment.newInstance(
                    teamId, this@GroupActivity.partitions[position].partitionId, selectedTab
                ) {
                    showError(it)
                }
            }
            offscreenPageLimit = 1
            titleAdapter.setList(this@GroupActivity.partitions)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The entry created as selected covers page 0, which matches the initial
                    // currentPartitionIndex. Later pages re-mark the list and refresh the titles
                    // only when the position actually changes.
                    if (currentPartitionIndex != position) {
                        currentPartitionIndex = position
                        this@GroupActivity.partitions.forEachIndexed { index, it ->
                            it.selected = index == position
                        }
                        titleAdapter.notifyDataSetChanged()
                    }
                    super.onPageSelected(position)
                }
            })
            setCurrentItem(0)
        }
    }

    /**
     * When joined is true, quitting needs two confirmations before exitTeam runs. When it is null
     * or false, the approval dialog opens instead. A successful approval reaches
     * updateJoinState(1) through the teamMembershipState observer.
     */
    private fun handleJoinOrQuit() {
        // 加入或取消加入
        if (joined == true) {
            DialogUtils.instance.showConfirmDialog(
                toContext(),
                "退出%s".formatTeamTip(teamType),
            ) {
                DialogUtils.instance.createTitleOnShowDialog(
                    toContext(),
                    "是否确认退出%s".formatTeamTip(teamType),
                    "确认退出",
                ) {
                    viewModel.exitTeam(teamId, LoginUtils.getUserId().toLong())
                }
            }
        } else {
            ApproveDialogFragment.newInstance(teamId) { _, success ->
                if (success) {
                    viewModel.teamMembershipState.postValue(1)
                }
            }.show(supportFragmentManager, "")
        }
    }

    /**
     * Posts FreshGroupEvent only when the join state differs from the one first loaded. For
     * example, joining and then quitting again leaves joined false, equal to initialJoined, so
     * nothing is posted.
     */
    private fun exitPage() {
        if (joined != initialJoined) {
            // 加入状态变化了，通知刷新
            EventBus.getDefault().post(FreshGroupEvent())
        }
        finish()
    }

    @Subscribe
    fun onMessageEvent(event: FinishFreshGroupEvent) {
    }

    @Subscribe
    fun onMessageEvent(event: UpdateGroupPart) {
    }

    // 退出
    @Subscribe
    fun onMessageEvent(event: ExitGroup) {
        // Only an exit by the current user resets the button and hides the publish button, but the
        // member count drops for any exit.
        if (event.isSelf) {
            joined = false
            binding?.tvAdd?.text = "加入"
            binding?.tvAdd1?.text = "加入"
            binding?.ivPublishAdd?.visibility = GONE_VISIBILITY
        }
        memberCount = memberCount!! - 1
        updateMemberCount()
    }

    @Subscribe
    fun onMessageEvent(event: ManagerExitGroup) {
        // An exit by a manager is handled exactly like a quit reported through
        // teamMembershipState.
        updateJoinState(0)
    }

    /**
     * The toast and the count change happen only when joined moves from the opposite definite
     * value. If joined is null, only the labels change. For example, with joined false and a count
     * of 10, state 1 shows the toast, sets the count to 11 and sets joined to true, and a repeated
     * state 1 leaves the count at 11. Every call posts OfficialEvent with the state and team id.
     */
    fun updateJoinState(state: Int) {
        if (state == 0) {
            // 退出
            if (joined == true) {
                showToastWithDefaults("退出%s成功".formatTeamTip(teamType)) // 提示
            }
            binding?.tvAdd?.text = "加入"
            binding?.tvAdd1?.text = "加入"

            if (joined == true) {
                memberCount = memberCount!! - 1
            }

            binding?.ivPublishAdd?.visibility = GONE_VISIBILITY
            joined = false
        } else {
            // 加入
            if (joined == false) {
                showToastWithDefaults("加入成功".formatTeamTip(teamType)) // 提示
            }
            binding?.tvAdd?.text = "已加入"
            binding?.tvAdd1?.text = "已加入"
            // 更新加入的人数
            if (joined == false) {
                memberCount = memberCount!! + 1
            }
            binding?.ivPublishAdd?.visibility = View.VISIBLE
            joined = true
        }
        binding?.tvAdd?.isSelected = state != 0
        binding?.tvAdd1?.isSelected = state != 0
        EventBus.getDefault().post(OfficialEvent(state, teamId))

        // 更新加入人数
        updateMemberCount()
    }

    /**
     * The content is shown right away, and the error state replaces it only if the view model
     * reports an error.
     */
    override fun initView() {

        binding?.stateLayout?.showContent()

        // The 40% and 60% thresholds form a dead band. With a scroll range of 500, offsets up to
        // 200 show the search bar and offsets of 300 or more show the title bar, while 250 keeps
        // whichever was shown last.
        binding?.appBarLayout?.addOnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int ->
            val totalScrollRange: Int? = appBarLayout?.totalScrollRange
            val offset: Double = Math.abs(verticalOffset).toDouble()
            if (offset <= totalScrollRange!! * 0.4) {
                // 展开时显示搜索栏
                binding?.llHead?.visibility = GONE_VISIBILITY
                binding?.llSearch?.visibility = View.VISIBLE
                binding?.rlClose?.visibility = View.VISIBLE
            } else if (offset >= totalScrollRange * 0.6) {
                // 收起时显示标题栏
                binding?.llHead?.visibility = View.VISIBLE
                binding?.llSearch?.visibility = GONE_VISIBILITY
                binding?.rlClose?.visibility = View.INVISIBLE
            }
        }
        binding?.recycleviewHead?.layoutManager =
            LinearLayoutManager(toContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.recycleviewHead?.adapter = headAdapter
        // Tags flow in rows and wrap onto new lines instead of scrolling.
        val flexboxLayoutManager = FlexboxLayoutManager(toContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP

        binding?.recycleviewTag?.layoutManager = flexboxLayoutManager
        binding?.recycleviewTag?.adapter = tagAdapter
    }

    override fun getLayoutResId(): Int {
        return R.layout.E
    }

    /**
     * @param requestCode:调用startActivityForResult()传递过去的请求码
     * @param resultCode:返回的结果码
     * @param data:带有返回数据的Intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the management screen update the nickname, introduction and head images
        // when each extra is present. The count text is redrawn so a new nickname shows, and the
        // team name is not touched.
        if (resultCode == RESULT_OK && requestCode == GroupManagerActivity.REQUEST_CODE) {
            // 从管理页面返回后更新数据
            data?.getStringExtra("memberName")?.let {
                memberNickname = it
            }
            data?.getStringExtra("introduce")?.let {
                introduce = it
                binding?.tvInfo?.text = introduce
            }
            if (!TextUtils.isEmpty(data?.getStringExtra("headImg"))) {
                loadImage(toContext(), data?.getStringExtra("headImg").orEmpty(), binding?.ivGroup!!)
                loadImage(toContext(), data?.getStringExtra("headImg").orEmpty(), binding?.ivGroup1!!)
            }
            updateMemberCount()
        }
    }

    /**
     * Delivered on the main thread, while the other subscribers here use the EventBus default of
     * the posting thread. It closes the chooser mask after a post is published.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleAdd(event: FinishPublishGroupEvent) {
        binding?.clMask?.setVisible(false)
        binding?.ivPublishAdd?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Combines the current count and nickname into the member-count label and is called after
     * every change to either value.
     */
    private fun updateMemberCount() {
        binding?.tvAddNum?.text = formatGroupSize(memberCount.toString(), memberNickname)
    }

    /**
     * Hides the back button and shows the error state, whose action goes through exitPage so a
     * changed join state is still reported.
     */
    private fun showError(errorMsg: String) {
        binding?.llBack?.setVisible(false)
        binding?.stateLayout?.showError(
            ErrorState(R.mipmap.Q2, errorMsg) {
                exitPage()
            }
        )
    }

    /**
     * 打开发布页，0 为短文，其余为长文
     */
    fun openPublish(index: Int) {
        // Resets the chooser mask before leaving. Index 0 selects the short-article type and any
        // other value selects the long type. This needs bindPartitions to have run, because it
        // reads the partition at currentPartitionIndex, and on page 0 that is the synthetic entry.
        binding?.ivPublishAdd?.visibility = View.VISIBLE
        binding?.clMask?.visibility = GONE_VISIBILITY
        val articleType =
            (if (index == 0) ArticleTypeEnum.APP_SHORT_ARTICLE else ArticleTypeEnum.APP_LONG_ARTICLE).type
        startActivityForResult(
            PublishDynamicActivity.createIntent(
                toContext(),
                articleType,
                PublishArticleTypeEnum.NORMAL_TEXT.type,
                contentTeam = ContentTeam(
                    teamId,
                    teamName,
                    partitions[currentPartitionIndex].partitionId,
                    partitions[currentPartitionIndex].name
                ),
                initGroup = true
            ),
            requestCode
        )
    }

    /**
     * Opts this screen out of the base class's transparent status bar.
     */
    override fun shouldSetTransparentStatus(): Boolean = false

    /** The layout's own header (back, search; the collapsed bar) stands in for the base title bar. */
    override fun hasTitleBar() = false
}
