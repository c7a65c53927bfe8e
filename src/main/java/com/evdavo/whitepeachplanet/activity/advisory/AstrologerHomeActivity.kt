/*
 * Shows one astrologer's profile as a Compose screen and sends the visitor's taps on to other
 * screens. The companion launchers put the user id into the intent, and can also put the profile
 * in as JSON. initData seeds activeViewModel.advisoryInfo from that JSON and wires the LiveData
 * observers. HandleLifecycle re-queries the profile and the follow state on every ON_RESUME, and
 * renderPage redraws from those values. Each new advisoryInfo value goes to onAstrologerInfo,
 * which subscribes to presence through HxUtils and feeds isOnline and isChatOnline to the bottom
 * bar; onDestroy unsubscribes the current hxUsername. isSelf is recomputed on every render and
 * switches the page between owner controls and visitor actions.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.OrderActivity
import com.evdavo.whitepeachplanet.activity.OrderSettingActivity
import com.evdavo.whitepeachplanet.activity.QuestionAnsActivity
import com.evdavo.whitepeachplanet.activity.connection.ConnectionMainActivity
import com.evdavo.whitepeachplanet.MyApplication
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.chat.ChatActivity
import com.evdavo.whitepeachplanet.ext.toast
import androidx.activity.viewModels
import com.evdavo.whitepeachplanet.`fun`.playFinishAnimation
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.bundle.VoiceConnectionBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting
import com.evdavo.whitepeachplanet.model.entity.IntentionUser
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.model.enums.VoiceConnectionRole
import com.evdavo.whitepeachplanet.utils.HxUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PageJumpHelper
import com.evdavo.whitepeachplanet.utils.ShieldManager
import com.evdavo.whitepeachplanet.utils.getTypeBackgroundColor
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.statusBarHeight
import evdavo.taobaibai.base.utils.noRippleClickable
import evdavo.taobaibai.base.widget.compactPainterResource
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils

/**
 * Profile page for one astrologer, keyed by the user id in the intent. The whole screen renders
 * from activeViewModel.advisoryInfo: nothing is drawn until it holds a value, and astrologerStatus 2 swaps
 * the page for the blocked view.
 */
class AstrologerHomeActivity  : BaseComposeViewModelActivity<AstrologerHomeViewModel>(){

    /**
     * Intent keys and launchers for this page; TAG labels every log line the activity writes.
     */
    companion object {
        const val TAG = "CounselorHomeActivity"
        /**
         * Read back lazily by userId with a default of 0L, so a launch without this extra queries
         * and follows user 0.
         */
        const val EXTRA_USER_ID = "astrologerUserId"
        const val EXTRA_INFO = "astrologerInfo"

        /**
         * Passes only the id, so nothing is drawn until the first ON_RESUME query fills
         * advisoryInfo; options, when given, are turned into the start bundle.
         */
        @JvmStatic
        fun start(context: Context, astrologerUserId: Long, options: ActivityOptions? = null) {
            val intent = Intent(context, AstrologerHomeActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, astrologerUserId)
            context.startActivity(intent, options?.toBundle())
        }

        /**
         * Also stores the profile as Gson JSON, which initData copies into advisoryInfo so the
         * page can draw before the network reply arrives.
         */
        @JvmStatic
        fun startWithInfo(context: Context, astrologerUserId: Long, astrologerInfo: AstrologerInfo) {
            val intent = Intent(context, AstrologerHomeActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, astrologerUserId)
            intent.putExtra(EXTRA_INFO, GsonUtils.toJson(astrologerInfo))
            context.startActivity(intent)
        }
    }

    /**
     * Intent user id, read once on first access; it drives checkFollowStatus, queryAdvisoryHome,
     * check, unfollow and shieldUser, whatever userId the loaded profile carries.
     */
    val userId by lazy { intent.getLongExtra(EXTRA_USER_ID, 0L) }

    /**
     * Null when the extra is absent or empty, otherwise the profile parsed back from the JSON
     * written by startWithInfo.
     */
    val intentInfo by lazy {
        val infoJson = intent.getStringExtra(EXTRA_INFO).orEmpty()
        if (infoJson.isEmpty()) null
        else GsonUtils.fromJson(infoJson, AstrologerInfo::class.java)
    }

    /**
     * Activity-scoped view model for follow state; careStatus is the value the follow button
     * reads.
     */
    val userViewModel by viewModels<UserViewModel>()
    /**
     * Created on first tap of the follow button in its not-followed state.
     */
    val shieldManager by lazy { ShieldManager() }

    /**
     * Written by renderPage on every pass from LoginUtils.isCurrentUser, then read by the sections
     * to choose owner or visitor controls.
     */
    val isSelf = mutableStateOf(false)
    /**
     * isOnline and isChatOnline are set only by the presence callback in onAstrologerInfo; the
     * voice chip is highlighted and joinable only while both are true.
     */
    val isOnline = mutableStateOf(false)
    val isChatOnline = mutableStateOf(false)

    /**
     * The checkResult observer completes the booking flow: the booking button calls
     * activeViewModel.check(userId), and its result arrives here and opens OrderActivity through
     * onOrderClick.
     */
    override fun initData() {
        observeData(activeViewModel.checkResult) { onOrderClick(it) }
        // Seeding advisoryInfo from the intent lets renderPage draw at once instead of waiting for
        // queryAdvisoryHome.
        intentInfo?.let { activeViewModel.advisoryInfo.value = it }
        // careStatus changes only on a successful reply, so a failed unfollow leaves the button
        // label as it was; postValue queues the change onto the main thread.
        observeData(userViewModel.unFollowResult) { success ->
            if (success) {
                Log.i(TAG, "取消关注成功")
                userViewModel.careStatus.postValue(false)
            }
        }

        observeData(userViewModel.addFollowResult) { success ->
            if (success) {
                Log.i(TAG, "关注成功")
                userViewModel.careStatus.postValue(true)
            }
        }

        // Every advisoryInfo value, from the intent seed or from each resume query, runs
        // onAstrologerInfo and so asks for a presence subscription again.
        observeData(activeViewModel.advisoryInfo) { data ->
            onAstrologerInfo(data)
        }
    }

    override fun isDarkTheme(): Boolean = true


    /**
     * Releases the presence subscription opened in onAstrologerInfo, for the hxUsername the
     * profile holds now; an empty name is skipped, matching onAstrologerInfo, which never
     * subscribes with one.
     */
    override fun onDestroy() {
        super.onDestroy()
        val hxOpponentId = activeViewModel.advisoryInfo.value?.hxUsername.orEmpty()
        if (hxOpponentId.isNotEmpty()) {
            HxUtils.unsubscribePresences(hxOpponentId)
        }
    }

    /**
     * Left empty: the page draws its own back arrow and title in InitTitle, offset below the
     * status bar.
     */
    @Composable
    override fun ThemedTopBar() {
    }

    @Preview
    @Composable
    override fun renderPage() {
        // Must run before the null return below. After a start() launch the profile only arrives
        // from the ON_RESUME query that this effect registers, so returning first would leave the
        // page blank.
        HandleLifecycle()
        val userInfo = activeViewModel.advisoryInfo.observeAsState().value
        // Nothing is composed until advisoryInfo holds a profile.
        val info = userInfo ?: return
        // A careStatus that has not loaded yet is shown as not followed.
        val isFollowed = userViewModel.careStatus.observeAsState().value ?: false

        isSelf.value = LoginUtils.isCurrentUser(info.userId)
        // Status 2 replaces the whole page with the blocked view; every other value shows the
        // profile layout.
        when (info.astrologerStatus) {
            2 -> {
                initBlockedView()
            }

            else -> {
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(PlanetTheme.colors.pageBackground)
                ) {
                    // The title sits at the top and the action bar at the bottom, and the
                    // scrolling content is stretched between them with fillToConstraints.
                    val (title, content, bottomBar) = createRefs()
                    // switched allows at most one page switch, titleHeight is the measured title
                    // height in pixels, and dragOffset adds up the horizontal pixels of the
                    // current drag.
                    var switched by remember { mutableStateOf(false) }
                    var titleHeight by remember { mutableIntStateOf(0) }
                    var dragOffset by remember { mutableIntStateOf(0) }

                    InitTitle(
                        modifier = Modifier
                            .constrainAs(title) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .fillMaxWidth()
                            .onSizeChanged { titleHeight = it.height },
                        info = info
                    )

                    Column(
                        modifier = Modifier
                            .constrainAs(content) {
                                top.linkTo(title.bottom)
                                bottom.linkTo(bottomBar.top)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                height = Dimension.fillToConstraints
                            }
                            .fillMaxWidth()
                            .pointerInput(info, isFollowed) {
                                // Example: with titleHeight 200 px, a drag that totals -250 px
                                // gives 250 > 200 and switches pages, while a 250 px drag to the
                                // right gives -250 and never does.
                                detectHorizontalDragGestures(
                                    onDragEnd = {
                                        // a left swipe longer than the title bar opens the astrologer page
                                        if (!switched && -dragOffset > titleHeight) {
                                            switched = true
                                            switchToAstrologerPage(info.userId.toString(), isFollowed)
                                        }
                                        dragOffset = 0
                                    },
                                    onHorizontalDrag = { _, dragAmount ->
                                        dragOffset += dragAmount.toInt()
                                    }
                                )
                            }
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 12.dp)
                    ) {
                        // The sections are stacked in this order inside the vertical scroll, and
                        // each one reads isSelf for its owner-only controls.
                        InitInfo(info)
                        initFollowButton(isFollowed, info)
                        initIntroSection(info)
                        initSkillSection(info)
                        initRecommendSection(info)
                    }

                    // Pinned to the bottom edge; its content depends on isSelf and the profile's
                    // order and voice flags.
                    initActionBar(
                        modifier = Modifier
                            .constrainAs(bottomBar) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                            }
                            .fillMaxWidth()
                            .padding(12.dp),
                        actionInfo = info
                    )
                }
            }
        }
    }

    // Refreshes follow state and astrologer data whenever the page resumes
    @Composable
    fun HandleLifecycle() {
        // Keyed on Unit, so the observer is added once per composition and removed on dispose,
        // which keeps the activity lifecycle from holding a stale observer. A lifecycle observer
        // added while the activity is already resumed is sent the catch-up ON_RESUME event, so the
        // first query fires on registration.
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    Log.d(TAG, "onResume - 刷新数据")
                    // Both refreshes run on every resume, so changes made in the editors, order
                    // settings or chat pages show up on return.
                    userViewModel.checkFollowStatus(userId)
                    activeViewModel.queryAdvisoryHome(userId)
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }
    }

    /**
     * Places the back arrow 16 dp from the start and 10 dp below the status bar, and centres the
     * nickname across the width on the arrow's vertical centre.
     */
    @Composable
    fun InitTitle(modifier: Modifier, info: AstrologerInfo) {
        ConstraintLayout(modifier = modifier) {
            val (back, name) = createRefs()
            Image(
                painter = painterResource(id = R.mipmap.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(back) {
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top, statusBarHeight + 10.dp)
                    }
                    .size(24.dp)
                    .noRippleClickable { finish() }
            )
            Text(
                modifier = Modifier.constrainAs(name) {
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(back)
                },
                text = info.nickname,
                color = PlanetTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * Shows the nickname in larger type; tapping it opens the question screen through
     * openQuestion.
     */
    @Composable
    fun InitInfo(info: AstrologerInfo) {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val name = createRef()
            Text(
                modifier = Modifier
                    .constrainAs(name) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .noRippleClickable { openQuestion(info) },
                text = info.nickname,
                color = PlanetTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    // 简介
    @Composable
    fun initIntroSection(info: AstrologerInfo) {
        // White card with the style, tools and constellation rows built from the setting getters,
        // followed by a declaration box.
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                .padding(12.dp, 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    text = "个人简介",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                // Only the owner gets the edit icon, which opens the intro editor with the current
                // setting.
                if (isSelf.value) {
                    Image(
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.CenterEnd)
                            .noRippleClickable { openIntro(info) },
                        painter = painterResource(id = R.mipmap.ic_edit),
                        contentDescription = ""
                    )
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "个人风格：",
                    fontSize = 14.sp,
                    color = PlanetTheme.colors.textSecondary
                )
                Text(
                    text = info.setting.getStyleStr(),
                    fontSize = 14.sp,
                    color = PlanetTheme.colors.textPrimary
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "擅长工具：",
                    fontSize = 14.sp,
                    color = PlanetTheme.colors.textSecondary
                )
                Text(
                    text = info.setting.getToolsStr(),
                    fontSize = 14.sp,
                    color = PlanetTheme.colors.textPrimary
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    text = "擅长星座：",
                    fontSize = 14.sp,
                    color = PlanetTheme.colors.textSecondary
                )
                Text(
                    text = info.setting.getConstellationsStr(),
                    fontSize = 14.sp,
                    color = PlanetTheme.colors.textPrimary
                )
            }

            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .background(
                        PlanetTheme.colors.lightBackground,
                        RoundedCornerShape(6.dp)
                    )
            ) {

                // The owner sees declarationReview, which has its own status, while visitors see
                // the plain declaration string.
                if (isSelf.value) {
                    if (info.setting.declarationReview == null) {
                        initEmptyView(
                            text = "暂未填写宣言",
                            modifier = Modifier.align(Alignment.Center).padding(vertical = 12.dp)
                        )
                    } else {
                        // declarationReview was checked for null just above on the same info
                        // object, and the !! relies on that check.
                        Text(
                            text = info.setting.declarationReview!!.content,
                            fontSize = 12.sp,
                            color = PlanetTheme.colors.textSecondary,
                            modifier = Modifier.padding(8.dp)
                        )

                        // Status 1 overlays the ic_reviewing badge in the top-end corner of the
                        // declaration box; other status values show only the text.
                        if (info.setting.declarationReview!!.status == 1) {
                            Image(
                                modifier = Modifier
                                    .width(48.dp)
                                    .height(20.dp)
                                    .align(Alignment.TopEnd),
                                painter = painterResource(R.mipmap.ic_reviewing),
                                contentDescription = ""
                            )
                        }
                    }
                } else {
                    // An empty declaration string shows the empty placeholder instead of a blank
                    // box.
                    if (info.setting.declaration.isEmpty()) {
                        initEmptyView(
                            text = "暂未填写宣言",
                            modifier = Modifier.align(Alignment.Center).padding(vertical = 12.dp)
                        )
                    } else {
                        Text(
                            text = info.setting.declaration,
                            fontSize = 12.sp,
                            color = PlanetTheme.colors.textSecondary,
                            modifier = Modifier.padding(8.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Lists the skilled fields with an owner-only edit icon that opens the field editor.
     */
    @Composable
    fun initSkillSection(info: AstrologerInfo) {
        Column(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp)
                .padding(vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    text = "擅长领域",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                if (isSelf.value) {
                    Image(
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.CenterEnd)
                            .noRippleClickable { openFieldSetup(info) },
                        painter = painterResource(id = R.mipmap.ic_edit),
                        contentDescription = ""
                    )
                }
            }
            // One FieldItem per entry in list order; an empty list draws no items and falls
            // through to the placeholder below.
            info.setting.skilledField.forEach {
                FieldItem(it)
            }
            if (info.setting.skilledField.isEmpty()) {
                initEmptyView(
                    text = "暂无擅长领域",
                    modifier = Modifier.padding(bottom = 32.dp)
                )
            }
        }
    }

    /**
     * Loads the icon with Coil at 40 dp; the name and description sit 32 dp to the right of it,
     * the description 4 dp under the name.
     */
    @Composable
    fun FieldItem(skilledField: AstrologerSetting.SkilledField) {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            val (tag, name, desc) = createRefs()
            AsyncImage(
                model = skilledField.img,
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(tag) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
            )

            Text(
                text = skilledField.name,
                fontSize = 14.sp,
                color = PlanetTheme.colors.textPrimary,
                modifier = Modifier.constrainAs(name) {
                    start.linkTo(tag.end, 32.dp)
                    top.linkTo(parent.top)
                }
            )

            Text(
                text = skilledField.describe,
                fontSize = 12.sp,
                color = PlanetTheme.colors.textSecondary,
                modifier = Modifier
                    .constrainAs(desc) {
                        start.linkTo(tag.end, 32.dp)
                        top.linkTo(name.bottom, 4.dp)
                    }
            )
        }
    }

    /**
     * Shown when astrologerStatus is 2: only a back arrow, an image and a message, with no follow,
     * chat or order actions.
     */
    @Composable
    fun initBlockedView() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_back),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = statusBarHeight + 10.dp)
                    .size(24.dp)
                    .noRippleClickable { finish() },
                contentScale = ContentScale.Crop
            )
            Image(
                painter = painterResource(id = R.mipmap.img_account_banned),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 190.dp)
                    .width(120.dp)
                    .height(60.dp)
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = "咨询师已被封禁",
                fontSize = 14.sp,
                color = PlanetTheme.colors.textHint
            )
        }
    }

    /**
     * Shared placeholder used by the intro, skill and goods sections; callers usually change only
     * the text and the modifier.
     */
    @Composable
    fun initEmptyView(
        imageRes: Int = R.mipmap.img_empty_data,
        text: String = "暂时还没有数据~",
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .width(120.dp)
                    .height(60.dp)
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = text,
                fontSize = 14.sp,
                color = PlanetTheme.colors.textHint
            )
        }
    }

    /**
     * 推荐商品
     */
    @Composable
    fun initRecommendSection(info: AstrologerInfo) {
        // White card of recommended goods; the owner gets an edit icon that opens the goods
        // editor.
        Column(
            modifier = Modifier
                .padding(top = 12.dp, bottom = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = Color.White, shape = RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp)
                .padding(vertical = 12.dp)
        ) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                    text = "推荐商品",
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
                if (isSelf.value) {
                    Image(
                        modifier = Modifier
                            .size(22.dp)
                            .align(Alignment.CenterEnd)
                            .noRippleClickable { openRecommendGoods() },
                        painter = painterResource(id = R.mipmap.ic_edit),
                        contentDescription = ""
                    )
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceAround
            ) {
                // Only goods whose status is 0 are listed. Example: three goods with statuses 0, 1
                // and 0 give two rows, and if none is 0 the placeholder shows.
                info.recommendGoods.filter { it.status == 0 }.forEach { productItem ->
                    ProductItem(info, productItem)
                }

                if (info.recommendGoods.filter { it.status == 0 }.isEmpty()) {
                    initEmptyView(
                        text = "暂无推荐商品",
                        modifier = Modifier.padding(bottom = 32.dp)
                    )
                }
            }
        }
    }


    /**
     * A row tinted by getTypeBackgroundColor of the goods' secondTypeName. The owner's taps do
     * nothing; a visitor goes to OrderActivity with this goods item when isAcceptOrder is true,
     * and otherwise gets a toast.
     */
    @Composable
    fun ProductItem(
        astrologerInfo: AstrologerInfo,
        goods: AstrologerRecommendGoods
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .background(Color(getTypeBackgroundColor(goods.secondTypeName)), RoundedCornerShape(11.dp))
                .noRippleClickable {
                    if (!isSelf.value) {
                        if (astrologerInfo.isAcceptOrder) {
                            OrderActivity.start(
                                this@AstrologerHomeActivity,
                                astrologerInfo.userId,
                                astrologerInfo.nickname,
                                astrologerInfo.avatar,
                                astrologerInfo.hxUsername,
                                goods
                            )
                        } else {
                            toast("当前咨询师未开启接单")
                        }
                    }
                }
        ) {
            // Only the type name is drawn, inset 12 dp on the start, top and bottom sides, so the
            // row height follows the text.
            val typeName = createRef()
            Text(
                modifier = Modifier.constrainAs(typeName) {
                    start.linkTo(parent.start, 12.dp)
                    top.linkTo(parent.top, 12.dp)
                    bottom.linkTo(parent.bottom, 12.dp)
                },
                text = goods.secondTypeName,
                color = PlanetTheme.colors.textPrimary,
                fontSize = 14.sp
            )
        }
    }

    // 关注按钮
    @Composable
    fun initFollowButton(
        isFollowed: Boolean,
        info: AstrologerInfo
    ) {
        // Two buttons of equal weight: follow on the left and private chat on the right.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height(34.dp)
        ) {
            // Label from two flags. Example: followed and followingFlag true gives mutual_follow;
            // not followed and followingFlag true gives follow_back; with followingFlag false it
            // is followed or follow.
            val followText = if (isFollowed) {
                if (info.followingFlag) R.string.mutual_follow else R.string.followed
            } else {
                if (info.followingFlag) R.string.follow_back else R.string.follow
            }

            Text(modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(end = 6.dp)
                .background(
                    if (isFollowed) PlanetTheme.colors.lightBackground else PlanetTheme.colors.themeColor,
                    RoundedCornerShape(4.dp)
                )
                .wrapContentHeight(Alignment.CenterVertically)
                .noRippleClickable { onFollowClick() },
                text = stringResource(followText),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = if (isFollowed) PlanetTheme.colors.textPrimary else PlanetTheme.colors.textOnTheme,
                textAlign = TextAlign.Center
            )
            // Private chat button; openChat builds the chat bundle from the currently loaded
            // profile.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 6.dp)
                    .background(PlanetTheme.colors.surfaceColor, RoundedCornerShape(4.dp))
                    .border(1.dp, PlanetTheme.colors.themeColor, RoundedCornerShape(4.dp))
                    .noRippleClickable { openChat() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    modifier = Modifier.size(20.dp),
                    painter = compactPainterResource(R.mipmap.ic_private_chat),
                    contentDescription = ""
                )
                Text(
                    text = "私信",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = PlanetTheme.colors.emphasisColor,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    // 底部
    @Composable
    fun initActionBar(modifier: Modifier, actionInfo: AstrologerInfo) {
        // The owner sees only the order-setting button. A visitor sees the voice chip when
        // isAstrologerVoiceOpen is true and the booking button when isAcceptOrder is true; with
        // both false the Row is empty.
        Box(modifier = modifier) {
            if (isSelf.value) {
                initAcceptStatus(isAccept = actionInfo.isAcceptOrder)
            } else {
                // 语音连线 + 预约咨询
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    if (actionInfo.isAstrologerVoiceOpen) {
                        // Highlighted only when both presence flags are true; a partial presence
                        // state uses the disabled colour.
                        val tint = if (isOnline.value && isChatOnline.value) {
                            PlanetTheme.colors.emphasisColor
                        } else {
                            PlanetTheme.colors.textDisabled
                        }
                        // enabled is computed as isOnline and not isAcceptOrder. In initChipButton
                        // it only picks the layout and border; whether a tap joins is decided by
                        // the presence flags.
                        initChipButton(
                            enabled = isOnline.value && !actionInfo.isAcceptOrder,
                            tint = tint
                        ) {
                            Image(
                                painter = painterResource(
                                    id = if (isOnline.value && isChatOnline.value) R.mipmap.ic_voice_connect_on
                                    else R.mipmap.ic_voice_connect_off
                                ),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp)
                            )
                            Text(
                                text = "语音连线",
                                modifier = Modifier,
                                fontSize = 14.sp,
                                color = tint
                            )
                        }
                    }

                    // 预约咨询
                    if (actionInfo.isAcceptOrder) {
                        Text(
                            text = "预约咨询",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            color = PlanetTheme.colors.textOnTheme,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .background(PlanetTheme.colors.themeColor, RoundedCornerShape(8.dp))
                                .wrapContentHeight()
                                .noRippleClickable { activeViewModel.check(userId) }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun initChipButton(
        enabled: Boolean,
        tint: Color,
        content: @Composable () -> Unit
    ) {
        // Enabled gives a full-width 44 dp row with a rounded border in the tint colour; disabled
        // gives a bare column with the icon stacked above the label.
        val borderModifier = if (enabled) {
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .border(1.dp, tint, RoundedCornerShape(8.dp))
        } else {
            Modifier
        }
        // Taps are accepted in both layouts, but joinVoiceRoom runs only while isOnline and
        // isChatOnline are both true at the moment of the tap.
        val clickModifier = Modifier.then(borderModifier).noRippleClickable {
            if (isOnline.value && isChatOnline.value) {
                joinVoiceRoom()
            }
        }
        if (enabled) {
            Row(
                modifier = clickModifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                content()
            }
        } else {
            Column(
                modifier = clickModifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }

    /**
     * Owner-only button with a two-line label, the fixed caption and a smaller status line from
     * isAccept; tapping it opens OrderSettingActivity.
     */
    @Preview
    @Composable
    fun initAcceptStatus(isAccept: Boolean = true) {
        val colors = PlanetTheme.colors
        val statusText = buildAnnotatedString {
            val status = if (isAccept) "已开启接单" else "未开启接单"
            withStyle(SpanStyle(color = colors.surfaceColor)) {
                append("接单设置")
            }
            append("\n")
            withStyle(SpanStyle(color = colors.surfaceColor, fontSize = 10.sp)) {
                append(status)
            }
        }
        Text(
            text = statusText,
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(colors.emphasisColor, RoundedCornerShape(8.dp))
                .noRippleClickable { openOrderSetting() },
            color = colors.surfaceColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Plays the finish animation on the window, then, in its completion block, starts the
     * astrologer page with zero animation resources so no second transition plays, and finishes
     * this page.
     */
    fun switchToAstrologerPage(userId: String, isFollowed: Boolean) {
        window.playFinishAnimation(this, 0f, 180f) {
            val options = ActivityOptions.makeCustomAnimation(this, 0, 0)
            AstrologerActivity.startWithOptions(this, userId, isFollowed, options = options)
            finish()
        }
    }

    /**
     * Does nothing before the profile has loaded. Otherwise PageJumpHelper resolves a room for
     * this astrologer, and the room is passed as JSON to ConnectionMainActivity with the GUEST
     * role.
     */
    fun joinVoiceRoom() {
        val value = activeViewModel.advisoryInfo.value
        if (value != null) {
            PageJumpHelper.joinVoiceConnection(value.userId) { room ->
                ConnectionMainActivity.launch(
                    this,
                    VoiceConnectionBundle(GsonUtils.toJson(room), VoiceConnectionRole.GUEST)
                )
            }
        }
    }

    /**
     * Opens a one-to-one Hyphenate chat with the astrologer, pairing their hxUsername with the
     * logged-in user's; it returns without effect before the profile has loaded.
     */
    fun openChat() {
        val value = activeViewModel.advisoryInfo.value ?: return
        val hxUsername = value.hxUsername
        val type = EMMessage.ChatType.Chat
        val nickname = value.nickname
        val selfHxUsername = LoginUtils.getHxUsername()
        val astrologerUserId = value.userId.toString()
        val avatar = value.avatar
        val bundle = BusinessChatBundle(hxUsername, type, selfHxUsername, nickname, astrologerUserId, avatar)
        ChatActivity.start(this, bundle)
    }

    /**
     * Skips profiles with no hxUsername, so they never show as online. The presence callback
     * writes Compose state, which recomposes the voice chip.
     */
    private fun onAstrologerInfo(info: AstrologerInfo) {
        Log.d(TAG, "initData: " + info.hxUsername)
        if (info.hxUsername.isEmpty()) return
        HxUtils.subscribePresences(info.hxUsername) { online, available ->
            Log.e("userOnline", "subscribePresences $online")
            isOnline.value = online
            isChatOnline.value = available
        }
    }

    /**
     * Puts the astrologer into the application-wide view model as the intention user before
     * opening the question screen, and clears it in the result callback whatever result comes
     * back.
     */
    private fun openQuestion(info: AstrologerInfo) {
        (Utils.getApp() as MyApplication).viewModel
            .setIntentionUser(IntentionUser(info.userId.toString(), info.nickname))
        Router.with(this).startForResult(QuestionAnsActivity.createIntent(this)) { _, _ ->
            (Utils.getApp() as MyApplication).viewModel.setIntentionUser(null)
        }
    }

    /**
     * Taps before checkFollowStatus has answered do nothing, because careStatus is still null.
     * When following, it calls unfollow, and the unFollowResult observer flips the label;
     * otherwise it calls shieldManager.shieldUser with the USER type and this id.
     */
    private fun onFollowClick() {
        val following = userViewModel.careStatus.value ?: return
        if (following) {
            userViewModel.unfollow(userId)
        } else {
            shieldManager.shieldUser(userViewModel, ShieldingTypeEnums.USER, userId.toString())
        }
    }

    /**
     * The notice value is not read; the order page uses the intent's userId together with the
     * loaded profile's nickname, avatar and hxUsername.
     */
    private fun onOrderClick(notice: Any?) {
        val info = activeViewModel.advisoryInfo.value ?: return
        OrderActivity.start(this, userId, info.nickname, info.avatar, info.hxUsername)
    }

    private fun openOrderSetting() {
        startActivity(Intent(this, OrderSettingActivity::class.java))
    }

    private fun openRecommendGoods() {
        AstrologerRecommendGoodsActivity.start(this)
    }

    /**
     * The intro and field editors get the whole setting object; their changes appear here through
     * the ON_RESUME re-query.
     */
    private fun openIntro(info: AstrologerInfo) {
        AstrologerIntroSetupActivity.launch(this, info.setting)
    }

    private fun openFieldSetup(info: AstrologerInfo) {
        AstrologerFieldSetupActivity.launch(this, info.setting)
    }

}
