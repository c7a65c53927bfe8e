/*
 * Shows a user's profile page with cover, avatar, nickname, tags, introduction, voice clip, follow
 * button, chat and reservation entries, and a single article tab. The page gets its user in one of
 * two ways: as a serialized User in the intent (from start), or as an id that initView loads
 * through UserViewModel (from startWithOptions). Most rendering is driven by the observer on
 * currentViewModel.userInfo in initData, which ends in bindUserDetails and showVoicePlayer;
 * initData reads userId and isSelf, which initView sets. Follow results flow through careStatus
 * into ArticleActionUpdateUtils, whose observer picks one of four button states. EventBus events
 * refresh the cover or reload the user.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import coil.load
import coil.transform.RoundedCornersTransformation
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.advisory.AstrologerHomeActivity
import com.evdavo.whitepeachplanet.adapter.PersonalTagsAdapter
import com.evdavo.whitepeachplanet.bean.entity.VoiceState
import com.evdavo.whitepeachplanet.bean.enums.CareStateEnum
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.chat.VoicePlayControl
import com.evdavo.whitepeachplanet.databinding.ActivityAstrologerMainBinding
import com.evdavo.whitepeachplanet.ext.CommonDefine
import com.evdavo.whitepeachplanet.ext.formatUserId
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.fragment.AddLabelFragment
import com.evdavo.whitepeachplanet.fragment.ArticleChildFragment
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.isDisplayableRank
import com.evdavo.whitepeachplanet.`fun`.playFinishAnimation
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.Audio
import com.evdavo.whitepeachplanet.model.entity.LabelSelectBean
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.model.enums.LabelTypeEnums
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.model.event.RefreshImageBg
import com.evdavo.whitepeachplanet.model.event.RefreshUserInfo
import com.evdavo.whitepeachplanet.ui.widget.FlexboxLayoutManagerCustom
import com.evdavo.whitepeachplanet.utils.DownloadUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.utils.ShieldManager
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.utils.imagepre.ImageViewer
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewPager2Adapter
import java.io.File

class AstrologerActivity :
    BaseViewModelActivity<ActivityAstrologerMainBinding, UserViewModel>() {

    /**
     * Set by onPageSelected; with the single fragment added in initData it stays 0.
     */
    var currentPageIndex = 0
    /**
     * Taken from user.followingFlag or from ArticleActionUpdateUtils events, then combined with
     * the care flag to pick one of the four CareStateEnum button states.
     */
    var isFollowing = false
    /**
     * Used as the chat conversation id; a later user with a null hxUsername keeps the old value,
     * and an empty string is sent if it was never set.
     */
    private var hxUsername: String? = null
    private var nickname: String? = null
    private var userId: String? = null
    var isSelf = false
    /**
     * Filled only when the download callback reports needPlay, so until then a click on the voice
     * player starts nothing.
     */
    private var voiceFile: File? = null
    /**
     * Comes from user.cover or a RefreshImageBg event and is handed to the cover preview on the
     * user's own page.
     */
    var cover: String? = null
    var selectedTab = 1
    /**
     * Parsed once, on first access, from EXTRA_USER_INFO; a missing or empty extra gives null,
     * which makes initView fall back to EXTRA_USER_INFO_ID and a network load.
     */
    private val user by lazy {
        intent.getStringExtra(EXTRA_USER_INFO).orEmpty().takeIf { it.isNotEmpty() }?.let {
            GsonUtils.fromJson(it, User::class.java)
        }
    }

    private val voicePlayControl = VoicePlayControl()
    private val fragments = ArrayList<ArticleChildFragment>()
    val tagsAdapter = PersonalTagsAdapter()
    private val shieldManager by lazy { ShieldManager() }

    override fun getLayoutResId() = R.layout.k

    /**
     * start fills EXTRA_USER_INFO with a full User, while startWithOptions fills only
     * EXTRA_USER_INFO_ID; both set EXTRA_IS_SELF.
     */
    companion object {
        const val EXTRA_USER_INFO_ID = "userInfoId"
        const val EXTRA_USER_INFO = "userInfo"
        const val EXTRA_IS_SELF = "isSelf"

        @JvmStatic
        fun start(context: Context, userInfoId: String, isSelf: Boolean = false, clearTask: Boolean = false) {
            // Filters out an empty id and the literal text "null"; any other value goes on to
            // toLong, which needs a numeric string.
            if (userInfoId.isEmpty() || userInfoId == "null") return
            // identityJudgment resolves the id to a User first, so the page opens with the user
            // already serialized into the intent and can render without waiting for a load.
            PageJumpHelper.identityJudgment(userInfoId.toLong()) { user ->
                Intent(context, AstrologerActivity::class.java)
                    .putExtra(EXTRA_USER_INFO, GsonUtils.toJson(user))
                    .putExtra(EXTRA_IS_SELF, isSelf).apply {
                        // Callers may pass the application context, which needs a new task.
                        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Together these flags reuse an instance already on the back stack and
                        // drop the activities above it, instead of stacking a new copy.
                        if (clearTask) {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }.also { context.startActivity(it) }
            }
        }

        @JvmStatic
        fun startWithOptions(context: Context, userInfoId: String, isSelf: Boolean = false, clearTask: Boolean = false, options: ActivityOptions? = null) {
            if (userInfoId.isEmpty() || userInfoId == "null") return
            Intent(context, AstrologerActivity::class.java)
                .putExtra(EXTRA_USER_INFO_ID, userInfoId)
                .putExtra(EXTRA_IS_SELF, isSelf).apply {
                    if (clearTask) {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }.also {
                    if (options != null) {
                        context.startActivity(it, options.toBundle())
                    } else {
                        context.startActivity(it)
                    }
                }
        }
    }

    /**
     * The view is shown only when audio has detailsInfo; it first shows the duration in BUFFERING
     * state, then switches to READY once the file has downloaded.
     */
    private fun showVoicePlayer(audio: Audio?) {
        binding?.incMain?.voicePlayerView?.apply {
            visibility = if (audio?.detailsInfo == null) View.GONE else View.VISIBLE
            // A null audio returns after hiding the view, so no download or click handler is set
            // up.
            if (audio == null) return@apply
            audio.detailsInfo?.let { updateVoice(it.duration, VoiceState.BUFFERING) }

            if (!TextUtils.isEmpty(audio.url)) {
                DownloadUtils.download(audio.url!!, object : DownloadUtils.DownloadCallback {
                    override fun onComplete(file: File?, needPlay: Boolean) {
                        if (needPlay) {
                            voiceFile = file  // 保存本地文件引用
                            // post hands the state change to the view's UI thread.
                            post { setState(VoiceState.READY) }
                        }
                    }
                })
            }

            // The same click either stops current playback and restores the play icon, or, when
            // idle, plays the downloaded file; with no downloaded file yet it does nothing.
            setDebouncedClick {
                if (voicePlayControl.isPlaying()) {
                    // 正在播放：执行停止逻辑
                    showPlayIcon()
                    voicePlayControl.stopIfPlaying()
                } else {
                    // 未播放：执行播放逻辑（需要本地文件）
                    voiceFile?.let { file ->
                        if (!TextUtils.isEmpty(file.absolutePath)) {
                            playAnimation()
                            voicePlayControl.play(file.absolutePath)
                        }
                    }
                }
            }

            // Restores the play icon when VoicePlayControl reports success through this callback.
            voicePlayControl.successCallback = object : SuccessCallback {
                override fun onSuccess() {
                    this@apply.showPlayIcon()
                }
            }
        }

    }

    /**
     * Builds the role from the two astrologer numbers and passes it with the badge URL to the tag
     * view.
     */
    fun showUserTags(localAstrologer: Int, astrologerType: Int, uRole: String?) {
        val role = buildAstrolabeRole(localAstrologer, astrologerType)
        binding?.incMain?.llTag?.bindRole(role, uRole)
    }

    /**
     * Lists system tags before custom tags, tagging each with its LabelTypeEnums type; a null user
     * or null tag list adds nothing, giving an empty list.
     */
    private fun buildLabelList(): List<LabelSelectBean> {
        val list = mutableListOf<LabelSelectBean>()
        val user = currentViewModel.userInfo.value
        list.addAll(user?.sysTags?.map { LabelSelectBean(it, LabelTypeEnums.LABEL_TYPE_SYSTEM) } ?: emptyList())
        list.addAll(user?.customTags?.map { LabelSelectBean(it, LabelTypeEnums.LABEL_TYPE_CUSTOM) } ?: emptyList())
        return list
    }

    /**
     * Text comes from the enum; the two not-yet-followed states share one background and text
     * colour, and the two followed states share the other.
     */
    private fun updateCareButton(care: CareStateEnum) {
        binding?.incMain?.tvCare?.apply {
            text = resources.getString(care.textResource)
            when (care) {
                CareStateEnum.FOLLOW, CareStateEnum.ADD_MUTUAL_ATTENTION -> {
                    setBackgroundResource(R.drawable.D)
                    setTextColor(getColorRes(R.color.S0))
                }
                CareStateEnum.ALREADY_FOLLOW, CareStateEnum.HAVE_MUTUAL_ATTENTION -> {
                    setBackgroundResource(R.drawable.U)
                    setTextColor(getColorRes(R.color.s))
                }
            }
        }
    }

    /**
     * Enables the EventBus subscription so onRefreshImageBg and onRefreshUserInfo receive events.
     */
    override fun isEventBusEnabled() = true

    @SuppressLint("SetTextI18n")
    override fun initData() {

        // On one's own page the follow button and chat entry are hidden and the edit button is
        // shown; for other users it is the reverse.
        if (isSelf) {
            binding?.incMain?.tvCare?.visibility = View.GONE
            binding?.incMain?.linearLayout?.visibility = View.GONE
            binding?.incMain?.ivEdit?.visibility = View.VISIBLE
        } else {
            binding?.incMain?.tvCare?.visibility = View.VISIBLE
            binding?.incMain?.linearLayout?.visibility = View.VISIBLE
            binding?.incMain?.ivEdit?.visibility = View.GONE
        }
        // The only fragment; a null userId passes a null id to it.
        fragments.add(ArticleChildFragment.newInstance(0, null, userId?.toLong()))

        binding?.incMain?.viewPager?.offscreenPageLimit = 2
        binding?.incMain?.viewPager?.adapter = ViewPager2Adapter(fragments, this)
        // Load-more is off here, so the refresh layout is used for pull-to-refresh only.
        binding?.incMain?.smart?.setEnableLoadMore(false)
        // A single tab title; selecting it jumps the pager without animation and snaps the
        // indicator to that position.
        val adapter = TabNavigatorAdapter(
            titles = arrayOf("个人动态").toMutableList(),
            positionCallback = object : PositionCallback {
                override fun onPositionSelected(position: Int) {
                    binding?.incMain?.viewPager?.setCurrentItem(position, false)
                    binding?.incMain?.tabLayout?.onPageScrolled(position, 0f, 0)
                }
            },
            indicatorDrawable = R.drawable.n3,
            titleTextSize = 15f,
            minScale = 1f
        )

        binding?.incMain?.tabLayout?.navigator = CommonNavigator(
            toContext(
                this,
            )
        ).apply { this.adapter = adapter }


        // Forwards every pager scroll, state and selection callback to the MagicIndicator tab bar
        // so the indicator follows swipes.
        binding?.incMain?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding?.incMain?.tabLayout?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding?.incMain?.tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPageIndex = position
                binding?.incMain?.tabLayout?.onPageSelected(position)
            }
        })


        // Refresh reloads the user and every fragment's list; index 0 is asked with 1 and any
        // later fragment with 2, always with firstInit true.
        binding?.incMain?.smart?.setOnRefreshListener {
            // 1) 刷新用户信息（名字/头像/签名等）
            userId?.let { currentViewModel.loadUserInfo(it.toLong()) }

            // 2) 刷新各 Fragment 的列表
            fragments.forEachIndexed { index, fragment ->
                fragment.requestData(if (index == 0) 1 else 2, firstInit = true)
            }
        }

        // The refresh spinner stops when a fragment reports success, not when the user info
        // finishes loading.
        fragments.forEach { fragment ->
            fragment.successCallback = object : SuccessCallback {
                override fun onSuccess() {
                    binding?.incMain?.smart?.finishRefresh()
                }
            }
        }


        // check leads to checkedId, whose observer below opens OrderActivity.
        binding?.incMain?.llReservation?.setDebouncedClick {
            userId?.let {
                currentViewModel.check(it.toLong())
            }
        }


        // Tags wrap into left-aligned rows; nested scrolling is turned off so the list moves with
        // the page instead of scrolling on its own.
        val layoutManager = FlexboxLayoutManagerCustom(this, 10)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding?.incMain?.rcIcon?.layoutManager = layoutManager
        binding?.incMain?.rcIcon?.adapter = tagsAdapter
        binding?.incMain?.rcIcon?.isNestedScrollingEnabled = false

        // 事件订阅与点击处理
        binding?.incMain?.tvCare?.setDebouncedClick {
            // Nothing happens while userId is still null.
            if (userId != null) {
                toggleFollow()
            }
        }
        binding?.incMain?.linearLayout?.setDebouncedClick {
            // Missing values fall back to empty strings; sourceId is the logged-in user's id.
            val userBundle = BusinessChatBundle(
                conversationId = hxUsername ?: "",
                chatType = EMMessage.ChatType.Chat,
                sourceId = LoginUtils.getUserId(),
                toNickName = nickname ?: "",
                toId = userId ?: "",
                toAvatar = currentViewModel.userInfo.value?.avatar ?: "",
            )

            ChatActivity.start(this, userBundle)
        }

        // 观察数据
        currentViewModel.userInfo.observe(this) { user ->
            if ((user?.state ?: 0) == 1) {
                binding?.llBanned?.visibility = View.VISIBLE
            }
            // Only astrologerFlag 1 shows the switch entry, and a later user without the flag
            // leaves it visible.
            if (user?.astrologerFlag == 1) {
                binding?.incMain?.llSwitchAstrologer?.visibility = View.VISIBLE
            }

            binding?.incMain?.ivAvatar?.let { img ->
                val url = user.avatar
                img.load(url) {
                    transformations(RoundedCornersTransformation(8f))
                }
                // Opens the avatar in the image viewer at position 0, with the avatar view as the
                // shared element; a null avatar becomes an empty string.
                img.setDebouncedClick {
                    ImageViewer.of(user.avatar ?: "").setPosition(0).setShareView(img).show()
                }
            }

            nickname = user.nickname
            binding?.incMain?.tvNickName?.text = user.nickname
            binding?.incMain?.tvNickName?.paint?.isFakeBoldText = true
            binding?.incMain?.tvUserId?.text = formatUserId(user.userId)

            showUserTags(user.astrologerFlag, user.astrologerType, user.badgeUrl)
            // A null count leaves the text empty instead of formatting it.
            binding?.incMain?.tvFansNum?.text = user.fansCount?.let { CommonDefine.formatCount(it) }
            binding?.incMain?.tvFollowNum?.text = user.followerCount?.let { CommonDefine.formatCount(it) }
            // The reservation entry is hidden on one's own page and for users whose rank
            // isDisplayableRank accepts.
            if (isSelf || isDisplayableRank(user.astrologerFlag, user.astrologerType)) {
                binding?.incMain?.llReservation?.visibility = View.GONE
            } else {
                binding?.incMain?.llReservation?.visibility = View.VISIBLE
            }


            user.hxUsername?.let { hxUsername = it }
            isFollowing = user.followingFlag
            cover = user.cover
            // An empty cover skips loading, so the header keeps whatever image it already had.
            if (!cover.isNullOrEmpty()) {
                binding?.incMain?.ivPageHead?.load(cover) {
                    placeholder(R.mipmap.m0)
                    error(R.mipmap.m0)
                }
            }

            binding?.incMain?.ivAvatar?.load(user.avatar) {
                placeholder(R.mipmap.Z8)
                transformations(RoundedCornersTransformation(8f))
            }
            // Every userInfo emission, including refreshes, asks again for the follow status of
            // this page's user.
            userId?.let { currentViewModel.checkFollowStatus(it.toLong()) }

            bindUserDetails(user)
        }

        // Unfollow success shows FOLLOW at once and marks careStatus false, which the careStatus
        // observer then broadcasts.
        currentViewModel.unFollowResult.observeLiveData {
            if (it) {
                currentViewModel.careStatus.postValue(false)
                updateCareButton(CareStateEnum.FOLLOW)
            }
        }
        // careStatus must be non-null here; the care flag goes out together with isFollowing and
        // this page's userId.
        currentViewModel.careStatus.observeLiveData {
            ArticleActionUpdateUtils.postActionState(it!!, isFollowing, userId)
        }
        // The destructured userId shadows the field, so this.userId compares this page's id with
        // the event's. Example: care false with isFollowing true shows ADD_MUTUAL_ATTENTION; care
        // true with isFollowing false shows ALREADY_FOLLOW.
        ArticleActionUpdateUtils.observeActionState(this) { (care, follow, userId) ->
            if (this.userId == userId) {
                // A null follow value keeps the current isFollowing.
                follow?.let { isFollowing = it }
                if (care) {
                    if (isFollowing) {
                        updateCareButton(CareStateEnum.HAVE_MUTUAL_ATTENTION)
                    } else {
                        updateCareButton(CareStateEnum.ALREADY_FOLLOW)
                    }
                } else {
                    if (isFollowing) {
                        updateCareButton(CareStateEnum.ADD_MUTUAL_ATTENTION)
                    } else {
                        updateCareButton(CareStateEnum.FOLLOW)
                    }

                }
            }

        }

        // Follow success marks careStatus true and picks the followed state that matches
        // isFollowing.
        currentViewModel.addFollowResult.observeLiveData {
            if (it) {
                currentViewModel.careStatus.postValue(true)
                if (isFollowing) {
                    updateCareButton(CareStateEnum.HAVE_MUTUAL_ATTENTION)
                } else {
                    updateCareButton(CareStateEnum.ALREADY_FOLLOW)
                }
            }
        }

        // The checked id must be non-null; the nickname and the current user's avatar and
        // hxUsername go to OrderActivity along with it.
        currentViewModel.checkedId.observeLiveData {
            OrderActivity.start(
                toContext(this),
                it!!,
                nickname.toString(),
                currentViewModel.userInfo.value?.avatar ?: "",
                currentViewModel.userInfo.value?.hxUsername ?: ""
            )
        }
    }

    /**
     * A user passed in the intent is put into userInfo directly, so the observer renders it
     * without a request; otherwise the id extra, defaulting to "0", is loaded.
     */
    override fun initView() {
        // 优先使用传入的用户信息
        user?.let {
            userId = it.userId.toString()
            currentViewModel.userInfo.value = it
        } ?: run {
            userId = intent.getStringExtra(EXTRA_USER_INFO_ID) ?: "0"
            currentViewModel.loadUserInfo(userId!!.toLong())
        }
        isSelf = intent.getBooleanExtra(EXTRA_IS_SELF, false)

        // 展开收起描述
        binding?.incMain?.llOpenMore?.setDebouncedClick {
            // The text counts as expanded when maxLines is unlimited; each click switches between
            // two ellipsized lines and unlimited lines and swaps the arrow icon.
            val expanded = binding?.incMain?.tvIntroduce?.maxLines == Integer.MAX_VALUE
            if (expanded) {
                binding?.incMain?.tvIntroduce?.maxLines = 2
                binding?.incMain?.tvIntroduce?.ellipsize = TextUtils.TruncateAt.END
                binding?.incMain?.ivMore?.setImageResource(R.mipmap.i7)
            } else {
                binding?.incMain?.tvIntroduce?.maxLines = Integer.MAX_VALUE
                binding?.incMain?.ivMore?.setImageResource(R.mipmap.k7)
            }
        }

        // Does nothing until userInfo holds a user.
        binding?.incMain?.ivEdit?.setDebouncedClick {
            currentViewModel.userInfo.value?.let {
                IntroductionActivity.launch(this, it)
            }
        }

        // 返回键
        binding?.incMain?.ivBack?.setDebouncedClick { finish() }
        binding?.ivBannedBack?.setDebouncedClick { finish() }

        // Plays the exit animation before opening the astrologer home page.
        binding?.incMain?.llSwitchAstrologer?.setDebouncedClick {
            userId?.let {
                openHomeWithAnimation(it.toLong())
            }
        }
        // A null userId becomes the text "null" here. A match with the logged-in user forces
        // isSelf true and makes the cover and its overlay open the cover preview.
        if (LoginUtils.isCurrentUserId(userId.toString())) {
            isSelf = true
            binding?.incMain?.ivPageHead?.setDebouncedClick {
                ImagePreviewPhotoActivity.start(this, cover)
            }

            binding?.incMain?.viewBgClick?.setDebouncedClick {
                ImagePreviewPhotoActivity.start(this, cover)
            }
        }


    }

    /**
     * A true careStatus unfollows; false or null passes the id and view model to
     * ShieldManager.shieldUser with the USER type.
     */
    private fun toggleFollow() {
        if (currentViewModel.careStatus.value == true) {
            userId?.toLong()?.let { currentViewModel.unfollow(userId = it) }
        } else {
            userId?.toLong()?.let { shieldManager.shieldUser(currentViewModel, ShieldingTypeEnums.USER, it.toString()) }
        }
    }

    private fun openHomeWithAnimation(userId: Long) {
        // Rotates the window from 0 to -180 degrees, then starts AstrologerHomeActivity from the
        // top context with zero enter and exit animations and closes this page.
        window.playFinishAnimation(this, 0f, -180f) {
            val options = ActivityOptions.makeCustomAnimation(this, 0, 0)
            AstrologerHomeActivity.start(Utils.getTopContextOrApp(), userId, options)
            finish()
        }

    }

    override fun hasTitleBar() = false

    /**
     * Back simply finishes; the super call is skipped and the lint warning for it is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        finish()
    }

    /**
     * Stops any playback and releases the player when the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayControl.stopIfPlaying()
        voicePlayControl.release()
    }

    /**
     * Playback stops when the page leaves the foreground, and the icon is reset so the next click
     * starts playing again.
     */
    override fun onPause() {
        super.onPause()
        voicePlayControl.stopIfPlaying()
        binding?.incMain?.voicePlayerView?.showPlayIcon()
    }

    /**
     * Updates the header image and the stored cover, so a later preview shows the new image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshImageBg(eventBus: RefreshImageBg) {
        binding?.incMain?.ivPageHead?.load(eventBus.url)
        cover = eventBus.url
    }

    /**
     * Reloads the user; the userInfo observer then re-renders the whole page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserInfo(info: RefreshUserInfo) {
        userId?.let { currentViewModel.loadUserInfo(it.toLong()) }
    }

    /**
     * The introduction is first laid out with unlimited lines so that lineCount, read in post
     * after layout, reflects its full length. Example: five lines collapse to two with an ellipsis
     * and the expand toggle shown; two lines leave the toggle hidden.
     */
    fun bindUserDetails(user: User?) {
        if (user == null) return
        if (!TextUtils.isEmpty(user.introduction)) {
            binding?.incMain?.tvIntroduce?.text = user.introduction
            binding?.incMain?.tvIntroduce?.maxLines = Integer.MAX_VALUE
            binding?.incMain?.ivMore?.setImageResource(R.mipmap.i7)
            binding?.incMain?.tvIntroduce?.post {
                val lineCount = binding?.incMain?.tvIntroduce?.lineCount
                if (lineCount != null && lineCount > 2) {
                    binding?.incMain?.tvIntroduce?.maxLines = 2
                    binding?.incMain?.tvIntroduce?.ellipsize = TextUtils.TruncateAt.END
                    binding?.incMain?.llOpenMore?.visibility = View.VISIBLE
                } else {
                    binding?.incMain?.llOpenMore?.visibility = View.GONE
                }
            }
        } else {
            // An empty introduction shows a fixed placeholder text and hides the toggle.
            binding?.incMain?.tvIntroduce?.text = "这家伙很懒，什么都没留下。"
            binding?.incMain?.llOpenMore?.visibility = View.GONE
        }
        // System tags come before custom tags; on one's own page an extra add item is appended and
        // the adapter is told through hasAddTag.
        val list: MutableList<String> = (user.sysTags.orEmpty() + user.customTags.orEmpty()).toMutableList()
        if (isSelf) list.add("添加")

        // Only another user with no tags hides the list; one's own page always has the add item.
        if (list.isEmpty()) {
            binding?.incMain?.rcIcon?.visibility = View.GONE
        } else {
            binding?.incMain?.rcIcon?.visibility = View.VISIBLE
            tagsAdapter.setList(list)
            tagsAdapter.hasAddTag(isSelf)
            // A click on any tag opens AddLabelFragment in edit mode with the current label list
            // and the negated isAstrologer flag.
            tagsAdapter.setItemCallClick { _, _ ->
                if (currentViewModel.userInfo.value != null) {
                    AddLabelFragment.launch(this, buildLabelList(), AddLabelFragment.EDIT_LABEL_TYPE, !user.isAstrologer)
                }
            }
        }
        // The voice player is bound last, from the same user.
        showVoicePlayer(user.audio)
    }
}
