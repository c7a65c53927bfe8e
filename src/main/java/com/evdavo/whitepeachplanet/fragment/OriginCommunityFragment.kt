/*
 * Builds a community home screen: a Compose top bar, a Compose column of sections (banner,
 * shortcut menu, my groups, my planets, recommended groups, topics), and below them a two-page
 * ViewPager2 with a tab indicator, all inside an app bar and a pull-to-refresh layout. Section
 * data comes from CommunityViewModel LiveData, which each composable reads through observeAsState.
 * A banner result swaps the loading veil for content and ends the refresh. refreshData reloads the
 * view model and posts EventBus events to the two child fragments. Either child's SuccessCallback
 * stops the spinner. EventBus events received by the @Subscribe handlers can start a full refresh
 * or ask the view model for a conditional one.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ActivityCenterActivity
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.activity.HotGroupActivity
import com.evdavo.whitepeachplanet.activity.HotTopicActivity
import com.evdavo.whitepeachplanet.activity.MessageActivity
import com.evdavo.whitepeachplanet.activity.OfficialStarActivity
import com.evdavo.whitepeachplanet.activity.SearchActivity
import com.evdavo.whitepeachplanet.activity.TopicDetailActivity
import com.evdavo.whitepeachplanet.adapter.CommunityBannerAdapter
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.bean.enums.ZodiacSign
import com.evdavo.whitepeachplanet.databinding.FragmentCommunityOriginBinding
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.ext.getUsableScreenWidth
import com.evdavo.whitepeachplanet.ext.px2dp
import com.evdavo.whitepeachplanet.ext.setContentWithTheme
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityRefresh
import com.evdavo.whitepeachplanet.model.entity.CommunityRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.MainRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem
import com.evdavo.whitepeachplanet.model.entity.SubjectTalkItem
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView
import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import com.zhpan.bannerview.BannerViewPager
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.clickableNoDoubleClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ViewPager2Adapter2
import kotlin.math.abs

/**
 * The view model drives every section, and the fragment also acts as an EventBus subscriber
 * through updatePageRefresh and switchEvent.
 */
class OriginCommunityFragment : BaseViewModelFragment<FragmentCommunityOriginBinding, CommunityViewModel>() {

    var pendingRefresh = false

    /**
     * Counts accepted MainPageRefresh events since the last refreshData call. updatePageRefresh
     * increments it, and refreshData resets it to 0.
     */
    private var refreshCount = 0

    /**
     * Lazy, so the adapter is only built when the first page of ranking articles or an article
     * action arrives. Clicks go to openArticle through a function reference whose signature must
     * match the adapter's callback.
     */
    private val hotArticleAdapter by lazy {
        MultiArticleAdapter(
            itemClickCallback = ::openArticle
        )
    }

    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.b3

    /**
     * Runs on every resume, including returns from the activities this screen launches.
     */
    override fun onResume() {
        super.onResume()
        // The post is skipped when the fragment is hidden. While it is visible, this fragment's
        // own switchEvent receives the event and calls maybeRequestRefresh. Any other subscriber
        // of CommunityRefresh receives it as well.
        if (isVisible) {
            EventBus.getDefault().post(CommunityRefresh(true))
        }
    }

    override fun initView() {
        // 标记社区页面刷新时间
        viewModel.getShareStore().putString(viewModel.refreshTimeKey, System.currentTimeMillis().toString())
        // Starts the first load. The observers registered next and the observeAsState reads in the
        // composables pick up the results.
        viewModel.refreshCommunityPage()
        // The banner result is the signal that the page has loaded. It replaces the loading veil,
        // shows the header background that setupStateLayout hid, and ends the refresh with no
        // delay. The third argument is true for an empty list and null when the value itself is
        // null.
        observeData(viewModel.banners) { list ->
            getBinding()?.stateLayout?.showContent(R.layout.h6)
            getBinding()?.ivHeadBg?.setVisible(true)
            getBinding()?.smartLayout?.finishRefresh(0, true, list?.isEmpty())
        }
        // Each emission is one page. The load-more spinner stops, and it is flagged as having no
        // more data when records are null or empty. The records are appended, so pages build up
        // until pageIndex is reset.
        observeData(viewModel.rankingArticleNextPage) { data ->
            getBinding()?.smartLayout?.finishLoadMore(0, true, data?.records.isNullOrEmpty())
            hotArticleAdapter.addData(data?.records ?: emptyList())
        }
        // Applies article actions reported elsewhere to matching items already in the adapter, so
        // its rows do not go stale.
        ArticleActionUpdateUtils.observeArticleAction(this) { model ->
            ArticleActionUpdateUtils.applyArticleAction(hotArticleAdapter, model)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Nothing is built when the binding is null. Compose content is attached first, then the
        // loading veil is shown, then the pager and the refresh layout are wired.
        getBinding()?.let { binding ->
            bindComposeViews(binding)
            setupStateLayout(binding)
            initViewPage(binding)
        }
    }

    private fun setupStateLayout(binding: FragmentCommunityOriginBinding) {
        // The veil is built from the same layout that the banner observer later passes to
        // showContent, so the skeleton and the real content line up.
        binding.stateLayout?.showLoading(
            R.layout.h6.toVeil(isEnable = true, backGroundColor = R.color.s1)
        )
        // Stays hidden until the banner observer makes it visible, so the header image does not
        // show over the loading veil.
        binding.ivHeadBg.setVisible(false)
    }

    private fun initListener(binding: FragmentCommunityOriginBinding) {}

    private fun initObserve(binding: FragmentCommunityOriginBinding) {}

    private fun bindComposeViews(binding: FragmentCommunityOriginBinding) {
        // The lambdas resolve requireContext only when clicked, which is after the fragment is
        // attached.
        binding.composeTop.setContentWithTheme(this) {
            TopBar(
                searchClick = { SearchActivity.launch(requireContext()) },
                messageClick = { MessageActivity.launch(requireContext()) }
            )
        }

        // This whole column is rebuilt when the banners LiveData changes, because of the read just
        // below.
        binding.composeContent.setContentWithTheme(this) {
            // 订阅刷新状态，使内容随之重组
            if (isAdded) {
                viewModel.banners.observeAsState()
            }
            // The call order here is the vertical order of the sections on screen.
            Column {
                Banner()
                Menu()
                MyGroup()
                MyPlanet()
                RecommendGroup()
                Topic()
            }
        }
    }

    private fun initViewPage(binding: FragmentCommunityOriginBinding) {
        // 添加 Tab 和对应的 Fragment
        val fragments: ArrayList<Fragment> = arrayListOf(
            MainFellowFragment(),
            OriginCommunityRecommendFragment(), // 推荐
        )

        // Setting this to null removes AppBarLayout's elevation state animation, so no shadow
        // appears as the bar collapses.
        binding.appBarLayout.stateListAnimator = null

        // With only two pages, a limit of 1 keeps both child fragments alive while the user swipes
        // between them.
        binding.viewPager.offscreenPageLimit = 1
        // The list order is the page order. Index 0 is MainFellowFragment and index 1 is
        // OriginCommunityRecommendFragment, and the casts below depend on this order.
        binding.viewPager.adapter = ViewPager2Adapter2(fragments, this)
        // A tab's position is passed straight to setCurrentItem, so tabNames must be in the same
        // order as the fragments list.
        val tabs = viewModel.tabNames
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = TabNavigatorAdapter(
            tabs.toMutableList(),
            object : PositionCallback { override fun onPositionSelected(index: Int) = binding.viewPager.setCurrentItem(index, true) },
            R.drawable.p3,
        )

        binding.tabLayout.navigator = commonNavigator
        // Forwards every pager callback to the MagicIndicator, so the tab highlight follows swipes
        // as well as taps.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLayout.onPageScrollStateChanged(state)
            }
        })

        (fragments[0] as MainFellowFragment).successCallback = object : SuccessCallback { override fun onSuccess() {
            // Either child reporting success ends the refresh animation, so the first child to
            // finish stops the spinner for both.
            binding.smartLayout.finishRefresh()
        } }

        (fragments[1] as OriginCommunityRecommendFragment).successCallback = object : SuccessCallback { override fun onSuccess() {
            binding.smartLayout.finishRefresh()
        } }

        // Both pull-to-refresh and any programmatic refresh of smartLayout go through refreshData.
        binding.smartLayout.setOnRefreshListener { refreshData() }

        // With the pull gesture disabled, the shown code reaches refreshData through
        // updatePageRefresh.
        binding.smartLayout.setEnableRefresh(false)

        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. Its absolute value, in pixels, sets the alpha of a white background, so the
        // top bar fades in as the content scrolls under it.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            binding.pblTop.setBackgroundColor(
                Color.argb(
                    calcAlpha(
                        abs(verticalOffset)
                    ), 255, 255, 255
                )
            )
        }
    }

    /**
     * 计算 PageBar 透明度
     */
    private fun calcAlpha(offset: Int) =
        if (offset > 0) {
            // The multiplication happens before the division, so integer math does not truncate
            // early. An offset of 75 gives 255*75/150 = 19125/150 = 127. An offset of 150 or more
            // gives fully opaque 255. An offset of 0 gives 0, which is transparent.
            if (offset in 1..150) {
                255 * offset / 150
            } else 255
        } else 0


    private fun refreshData() {
        viewModel.getShareStore().putString(viewModel.refreshTimeKey, System.currentTimeMillis().toString())
        // Resetting here means each accepted MainPageRefresh counts from zero again after a
        // refresh.
        refreshCount = 0
        // Moves paging back to the first page, so the next load restarts the article list instead
        // of continuing it.
        viewModel.pageIndex = 1
        // Reloads the header sections. The banner observer then ends the refresh.
        viewModel.refreshCommunityPage()

        // 刷新主页面
        EventBus.getDefault().post(MainRefreshEvent(MainFellowFragment::class.java.simpleName))
        // 刷新推荐页面
        EventBus.getDefault().post(CommunityRefreshEvent(OriginCommunityRecommendFragment::class.java.simpleName))
    }

    /**
     * Public, so the adapter can reach it through the member reference. The bundle carries the
     * article id, the author id, the short/long flag and the list position of the tapped item.
     */
    fun openArticle(article: ArticleResponse.Article, position: Int, isRecommend: Boolean) {
        ArticleDetailActivity.launch(
            requireContext(),
            ArticleIntentBundle(articleId = article.id, articleUserId = article.userId, shortOrLongArticle = article.shortOrLongArticle, position = position)
        )
    }

    private fun openGroup(teamId: String) = GroupActivity.start(requireContext(), teamId)

    /**
     * The dialog reports back the team id and whether joining needs approval, and both go to the
     * view model. It is shown on the parent fragment manager with the tag "joinTeam".
     */
    private fun showJoinDialog(teamId: String) {
        ApproveDialogFragment.newInstance(teamId) { joinTeamId, requiresApproval ->
            viewModel.getTeamJoinSuccess(joinTeamId, requiresApproval)
        }.show(parentFragmentManager, "joinTeam")
    }

    /**
     * exitTeam only runs from the dialog's confirm callback, so dismissing the dialog leaves
     * membership unchanged.
     */
    fun quitGroup(teamId: String) {
        DialogUtils.instance.showConfirmDialog(requireContext(), "退出小组") {
            viewModel.exitTeam(teamId)
        }
    }

    @Subscribe
    fun updatePageRefresh(refresh: MainPageRefresh) {
        // The event is processed when refreshAll is true, or when it targets menu R.id.ic. For
        // example, refreshAll=false with any other menuId returns right away and the counter is
        // not touched.
        if (refresh.refreshAll.not() && refresh.menuId != R.id.ic) return
        refreshCount++

        getBinding()?.let {
            // Expands the app bar, so the header sections are visible while they reload.
            it.appBarLayout.setExpanded(true)
            val refreshing = it.smartLayout.isRefreshing
            // A refresh is skipped while smartLayout is already refreshing, which prevents
            // overlapping reloads when events arrive quickly.
            if (refreshCount > 0 && !refreshing) {
                refreshData()
            }
        }
    }

    @Subscribe
    fun switchEvent(event: CommunityRefresh) {
        // The view model decides whether to reload, and 10 is passed to it as its argument. The
        // onResume post in this fragment arrives here.
        viewModel.maybeRequestRefresh(10)
    }

    /**
     * f adds top padding above the 44dp bar. The caller here uses the default of 0.
     */
    @Composable
    private fun TopBar(
        f: Dp = 0.dp,
        searchClick: () -> Unit,
        messageClick: () -> Unit
    ) {
        // The outer row fixes the bar at 44dp with 16dp side insets. The inner row centres a 32dp
        // strip inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColor.Transparent)
                .padding(top = f)
                .height(44.dp)
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the search pill take all width that the 24dp message icon
                // leaves. The gradient uses two identical colours, so the border is effectively a
                // solid 1dp line.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp)
                        .background(ComposeColor.White, RoundedCornerShape(15.dp))
                        .border(
                            1.dp,
                            Brush.linearGradient(
                                listOf(PlanetTheme.colors.border, PlanetTheme.colors.border)
                            ),
                            RoundedCornerShape(15.dp)
                        )
                        .height(32.dp)
                        .padding(start = 12.dp)
                        .clickableNoDoubleClick {
                            searchClick()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.v7),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp)
                    )
                    Text(
                        text = "搜搜看吧",
                        modifier = Modifier.padding(start = 4.dp),
                        color = PlanetTheme.colors.textHint,
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                }
                Image(
                    painter = painterResource(R.mipmap.C4),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoDoubleClick {
                            messageClick()
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    /**
     * Shows the banner carousel through an Android view, with a Compose dot indicator on top.
     */
    @Composable
    private fun Banner() {
        // Holds the selected page across recompositions. The pager callback writes it and the dots
        // read it.
        val rememberIndex = remember { mutableIntStateOf(0) }
        // Falls back to an empty list when the fragment is detached or the LiveData has no value
        // yet.
        val bannerBean =
            if (isAdded) {
                viewModel.banners.observeAsState().value
            } else {
                null
            } ?: emptyList()

        Box(contentAlignment = Alignment.BottomCenter) {
            // The factory runs once per composition entry. update runs on each recomposition and
            // pushes the current bannerBean into the existing view.
            AndroidView(
                factory = { context ->
                    BannerViewPager<CommunityBanner>(context).apply {
                        setAdapter(CommunityBannerAdapter())
                        // This binds the banner to this fragment's view lifecycle.
                        setLifecycleRegistry(this@OriginCommunityFragment.viewLifecycleOwner.lifecycle)
                        // Configures looping autoplay every 5000 ms with a 600 ms page scroll and
                        // rounded corners converted from 12dp. create() must come last, after all
                        // the settings.
                        setPageStyle(8, 1f)
                            .setPageMargin(0.dp.value.toInt())
                            .setRoundCorner(12.dp2px())
                            .setCanLoop(true)
                            .setIndicatorVisibility(8)
                            .setInterval(5000)
                            .setScrollDuration(600)
                            .setAutoPlay(true)
                            .create()
                        // Feeds the selected position back into Compose, which recolours the dots.
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                rememberIndex.intValue = position
                            }
                        })
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(getBannerHeight().dp),
                update = {
                    it.refreshData(bannerBean)
                }
            )

            // A single banner, or none, gets no dots, since there is nothing to switch between.
            if (bannerBean.size > 1) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(bottom = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                ) {
                    // Draws one 6dp circle per banner. The circle whose index equals the selected
                    // page uses the highlight colour.
                    itemsIndexed(bannerBean) { index, _ ->
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(
                                    if (rememberIndex.intValue == index) ComposeColor(0xFFFF6B00) else ComposeColor(0xFFFFC2CD)
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each Triple holds an icon resource, a label and the screen to open on tap. Adding an entry
     * here adds a cell to the row.
     */
    @Composable
    fun Menu() {
        val icons: List<Triple<Int, String, () -> Unit>> = listOf(
            Triple(R.mipmap.J7, "活动中心") { ActivityCenterActivity.launch(requireContext()) },
            Triple(R.mipmap.L7, "官方星球") { OfficialStarActivity.start(requireContext(), "") },
            Triple(R.mipmap.K7, "热门小组") { HotGroupActivity.launch(requireContext()) },
            Triple(R.mipmap.M7, "热门话题") { HotTopicActivity.launch(requireContext(), false) },
        )
        // SpaceEvenly spreads the four entries evenly across the full width at a fixed 88.5dp
        // height.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 7.dp)
                .height(88.5.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            itemsIndexed(icons) { _, item ->
                Column(
                    modifier = Modifier
                        .clickableNoDoubleClick { item.third() },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(item.first),
                        contentDescription = ""
                    )
                    Text(
                        text = item.second,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * A passed modifier replaces the default 12dp horizontal padding entirely, so callers that
     * pass one must add their own insets. The optional content slot is placed after the weighted
     * title, which pins it to the right end.
     */
    @Composable
    private fun SectionTitle(
        text: String,
        @SuppressLint("ModifierParameter") modifier: Modifier = Modifier.padding(horizontal = 12.dp),
        content: (@Composable (() -> Unit))? = null,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.mipmap.O7),
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = 7.5.dp)
                    .weight(1f),
                color = PlanetTheme.colors.text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
            )
            content?.invoke()
        }
    }

    /**
     * Unlike the other sections, this one renders nothing at all when the list is empty.
     */
    @Composable
    private fun MyGroup() {
        val value =
            if (isAdded) {
                viewModel.groupList.observeAsState().value
            } else {
                null
            } ?: emptyList()
        if (value.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .background(ComposeColor(0xFFF7F8FC))
                    .padding(top = 20.5.dp)
            ) {
                // MyGroupRow receives the list and this fragment and renders its own row above the
                // group names.
                MyGroupRow(value, this@OriginCommunityFragment).renderMyGroupRow()
                MyGroupContent(value) { openGroup(it) }
            }
        }
    }

    /**
     * The title is always shown. PlanetList decides between images and the create prompt.
     */
    @Composable
    private fun MyPlanet() {
        Column(
            modifier = Modifier
                .background(ComposeColor(0xFFF7F8FC))
                .padding(top = 21.5.dp)
        ) {
            SectionTitle(text = "我的星球")
            val value =
                if (isAdded) {
                    viewModel.myStar.observeAsState().value
                } else {
                    null
                } ?: emptyList()
            PlanetList(value) { openGroup(it) }
        }
    }

    /**
     * The "更多" link appears only when there are recommended groups.
     */
    @Composable
    private fun RecommendGroup() {
        val value =
            if (isAdded) {
                viewModel.teamList.observeAsState().value
            } else {
                null
            } ?: emptyList()
        Column(
            modifier = Modifier
                .background(ComposeColor(0xFFF7F8FC))
                .padding(top = 20.5.dp)
        ) {
            SectionTitle(
                text = "推荐小组",
                content = {
                    if (value.isNotEmpty()) {
                        Text(
                            text = "更多",
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .clickableNoDoubleClick { HotGroupActivity.launch(requireContext()) },
                            color = PlanetTheme.colors.textHint,
                            fontSize = 12.sp
                        )
                    }
                }
            )
            // The placeholder takes a fixed 172dp, and that height includes its own 15.5dp top
            // inset.
            if (value.isEmpty()) {
                EmptyPlaceholder(172.dp)
                // 无数据时只显示占位
                return
            }
            // Tapping a card opens the group, and tapping its "加入" text opens the join dialog.
            // Both receive the id as a string.
            RecommendGroupContent(value, { openGroup(it) }, { showJoinDialog(it) })
        }
    }

    @Composable
    private fun Topic() {
        val value =
            if (isAdded) {
                viewModel.subjectTalkList.observeAsState().value
            } else {
                null
            } ?: emptyList()
        // Computed once, so the "更多" link and the placeholder choice always agree.
        val isEmpty = value.isEmpty()
        Column(
            modifier = Modifier
                .background(ComposeColor(0xFFF7F8FC))
                .padding(top = 20.5.dp)
        ) {
            SectionTitle(
                text = "推荐话题",
                content = {
                    if (!isEmpty) {
                        Text(
                            text = "更多",
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .clickableNoDoubleClick { HotTopicActivity.launch(requireContext(), false) },
                            color = PlanetTheme.colors.textHint,
                            fontSize = 12.sp
                        )
                    }
                }
            )
            if (isEmpty) {
                // Topics use a taller placeholder than recommended groups.
                EmptyPlaceholder(289.dp)
            } else {
                TopicList(value) { TopicDetailActivity.start(requireContext(), it) }
            }
        }
    }

    /**
     * Shows two fixed columns with user scrolling off and a height between 88dp and 172dp, so
     * items past that height are clipped rather than scrollable.
     */
    @Composable
    private fun RecommendGroupContent(
        list: List<TeamContentEntity> = emptyList(),
        teamClick: (String) -> Unit,
        joinClick: (String) -> Unit,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .padding(start = 12.dp, top = 15.5.dp, end = 12.dp)
                .heightIn(min = 88.dp, max = 172.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            userScrollEnabled = false
        ) {
            items(list) { item ->
                Column(
                    modifier = Modifier
                        .clickableNoDoubleClick {
                            // A null id becomes the string "null" here, because toString is called
                            // on the value directly.
                            teamClick(item.id.toString())
                        },
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.name ?: "",
                        fontSize = 12.sp,
                    )
                    Text(
                        text = "加入",
                        modifier = Modifier.clickableNoDoubleClick {
                            joinClick(item.id.toString())
                        },
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    /**
     * A horizontal strip of group names on a white rounded card. teamId is passed through without
     * conversion.
     */
    @Composable
    private fun MyGroupContent(
        list: List<Group> = emptyList(),
        teamClick: (String) -> Unit,
    ) {
        LazyRow(
            modifier = Modifier
                .padding(start = 12.dp, top = 17.5.dp, end = 12.dp)
                .fillMaxWidth()
                .height(90.dp)
                .background(color = ComposeColor.White, RoundedCornerShape(8.dp)),
            contentPadding = PaddingValues(start = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            itemsIndexed(list) { _, item ->
                Text(
                    text = item.name ?: "",
                    modifier = Modifier
                        .clickableNoDoubleClick {
                            teamClick(item.teamId)
                        }
                )
            }
        }
    }

    /**
     * Picks a layout from the list size and gives each planet an image model from a fallback
     * chain. The chain tries the planet's social image first, then a ZodiacSign drawable for its
     * constellation, then R.mipmap.Z8. A tap passes the id as a string, or an empty string when
     * the id is null.
     */
    @Composable
    private fun PlanetList(
        planets: List<StarResponseItem>,
        teamClick: (String) -> Unit,
    ) {
        // The same list reference is used, not a copy.
        val safeList = planets
        when {
            // A single planet fills the row using the large image variants, cropped.
            safeList.size == 1 -> {
                val planet = safeList[0]

                // orEmpty gives ZodiacSign.find a non-null string. A missing constellation then
                // falls through to the default drawable if nothing matches.
                val constellation = planet.constellation.orEmpty()

                val fallbackRes =
                    ZodiacSign.find(constellation)?.big ?: R.mipmap.Z8

                val imageModel: Any =
                    planet.socialMaxImage
                        ?: fallbackRes

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 16.5.dp, end = 12.dp)
                        .height(102.dp)
                ) {
                    AsyncImage(
                        model = imageModel,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickableNoDoubleClick { teamClick(planet.id?.toString() ?: "") },
                        contentScale = ContentScale.Crop
                    )
                }
            }

            // Two planets share the row equally with a 9dp transparent gap, using the medium image
            // variants stretched to fill.
            safeList.size == 2 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 16.5.dp, end = 12.dp)
                        .height(102.dp)
                ) {
                    val firstPlanet = safeList[0]
                    val secondPlanet = safeList[1]

                    val firstModel: Any =
                        firstPlanet.socialMediumImage
                            ?: ZodiacSign.find(firstPlanet.constellation.orEmpty())?.middle
                            ?: R.mipmap.Z8

                    val secondModel: Any =
                        secondPlanet.socialMediumImage
                            ?: ZodiacSign.find(secondPlanet.constellation.orEmpty())?.middle
                            ?: R.mipmap.Z8

                    AsyncImage(
                        model = firstModel,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .clickableNoDoubleClick { teamClick(firstPlanet.id?.toString() ?: "") },
                        contentScale = ContentScale.FillBounds
                    )
                    VerticalDivider(
                        thickness = 9.dp,
                        color = ComposeColor.Transparent
                    )
                    AsyncImage(
                        model = secondModel,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .clickableNoDoubleClick { teamClick(secondPlanet.id?.toString() ?: "") },
                        contentScale = ContentScale.FillBounds
                    )
                }

            }

            // Only the first three planets are shown. The first takes the left half with a medium
            // image, and the second and third are stacked on the right with small images.
            safeList.size >= 3 -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 16.5.dp, end = 12.dp)
                        .height(102.dp)
                ) {
                    val mainPlanet = safeList[0]

                    val mainModel: Any =
                        mainPlanet.socialMediumImage
                            ?: ZodiacSign.find(mainPlanet.constellation.orEmpty())?.middle
                            ?: R.mipmap.Z8

                    val topPlanet = safeList[1]
                    val topModel: Any =
                        topPlanet.socialMinImage
                            ?: ZodiacSign.find(topPlanet.constellation.orEmpty())?.small
                            ?: R.mipmap.Z8

                    val bottomPlanet = safeList[2]
                    val bottomModel: Any =
                        bottomPlanet.socialMinImage
                            ?: ZodiacSign.find(bottomPlanet.constellation.orEmpty())?.small
                            ?: R.mipmap.Z8

                    AsyncImage(
                        model = mainModel,
                        contentDescription = "",
                        modifier = Modifier
                            .weight(1f)
                            .clickableNoDoubleClick { teamClick(mainPlanet.id?.toString() ?: "") },
                        contentScale = ContentScale.FillBounds
                    )
                    VerticalDivider(
                        thickness = 8.5.dp,
                        color = ComposeColor.Transparent
                    )

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                    ) {
                        AsyncImage(
                            model = topModel,
                            contentDescription = "",
                            modifier = Modifier
                                .weight(1f)
                                .clickableNoDoubleClick { teamClick(topPlanet.id?.toString() ?: "") },
                            contentScale = ContentScale.Crop
                        )
                        // The transparent divider is used only as a 4dp gap between the two
                        // stacked images.
                        HorizontalDivider(
                            thickness = 4.dp,
                            color = ComposeColor.Transparent
                        )
                        AsyncImage(
                            model = bottomModel,
                            contentDescription = "",
                            modifier = Modifier
                                .weight(1f)
                                .clickableNoDoubleClick { teamClick(bottomPlanet.id?.toString() ?: "") },
                            contentScale = ContentScale.Crop
                        )
                    }
                }

            }

            else -> {
                // The empty case shows a background image with text and a button inset 120dp from
                // the left. The button opens DocumentCreateActivity.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 16.5.dp, end = 12.dp)
                        .height(102.dp)
                        .paint(
                            painterResource(R.mipmap.B0),
                            contentScale = ContentScale.FillWidth
                        )
                        .padding(start = 120.dp, end = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.e4),
                        color = PlanetTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                    Button(
                        onClick = { DocumentCreateActivity.start(requireContext()) },
                        modifier = Modifier
                            .padding(top = 14.5.dp)
                            .width(84.dp)
                            .height(24.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = PlanetTheme.colors.primary),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        Text(
                            text = "去创建",
                            color = ComposeColor.White,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * Passes its own modifier, so it supplies the padding that SectionTitle would otherwise add.
     * The padding comes after paint, so the gradient covers the full 44dp box.
     */
    @Composable
    private fun HotArticleHeader() {
        SectionTitle(
            text = "热门文章",
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .paint(
                    BrushPainter(
                        Brush.linearGradient(
                            listOf(ComposeColor(0xFFF7F8FC), ComposeColor.White),
                            start = Offset(Float.POSITIVE_INFINITY, 0f),
                            end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
                        )
                    )
                )
                .padding(start = 12.dp, top = 20.5.dp, end = 12.dp)
        )
    }

    @Composable
    private fun TopicList(
        topics: List<SubjectTalkItem> = emptyList(),
        topicClick: (String) -> Unit,
    ) {
        // Items are emitted directly into the caller's Column instead of a lazy list, so every
        // topic is composed at once. The first card gets a 17dp top gap, and each later card gets
        // 8dp.
        topics.forEachIndexed { index, item ->
            Column(
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = if (index == 0) 17.dp else 8.dp,
                        end = 12.dp
                    )
                    .fillMaxWidth()
                    .background(ComposeColor.White, RoundedCornerShape(8.dp))
                    .padding(
                        start = 10.5.dp,
                        top = 13.dp,
                        end = 9.dp,
                        bottom = 14.dp
                    )
                    .clickableNoDoubleClick {
                        topicClick(item.id?.toString() ?: "")
                    }
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.mipmap.Q7),
                        contentDescription = ""
                    )
                    Text(
                        modifier = Modifier.weight(1f),
                        text = item.name ?: "",
                        color = PlanetTheme.colors.text,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 11.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = Modifier.size(14.dp, 12.dp),
                        painter = painterResource(R.mipmap.I7),
                        contentDescription = "",
                        contentScale = ContentScale.Crop
                    )
                    // HtmlLoaderTextView shows the content title as HTML on one line. Topics
                    // without a title show the fallback text instead.
                    AndroidView(
                        factory = { context ->
                            HtmlLoaderTextView(context).apply {
                                setNotClickable(false)
                                maxLines = 1
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp),
                        update = { view ->
                            view.renderHtml(item.contentTitle ?: "当前话题暂无文章", false) {
                                topicClick(item.id?.toString() ?: "")
                            }
                        }
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.5.dp, top = 12.5.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null count is shown as 0 instead of the word null.
                    Text(
                        text = "浏览 ${item.browseCount ?: 0}",
                        color = PlanetTheme.colors.textHint,
                        fontSize = 11.sp,
                        lineHeight = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = "讨论 ${item.contentCount ?: 0}",
                        color = PlanetTheme.colors.textHint,
                        fontSize = 11.sp,
                        lineHeight = 11.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }

    /**
     * The given height includes the top inset. isCompact drops the side and top insets and the
     * corner radius, and the callers here use the default.
     */
    @Composable
    private fun EmptyPlaceholder(
        height: Dp,
        isCompact: Boolean = false,
    ) {
        val adjustedHeight = height
        Column(
            modifier = Modifier
                .height(adjustedHeight)
                .fillMaxWidth()
                .padding(
                    start = if (isCompact.not()) 12.dp else 0.dp,
                    top = if (isCompact.not()) 15.5.dp else 0.dp,
                    end = if (isCompact.not()) 12.dp else 0.dp
                )
                .background(ComposeColor.White, RoundedCornerShape(if (isCompact.not()) 8.dp else 0.dp)),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.N7),
                contentDescription = ""
            )
            Text(
                text = "暂无数据",
                color = PlanetTheme.colors.textSecondary,
                fontSize = 12.sp,
                lineHeight = 12.sp
            )
        }
    }

    /**
     * Converts the usable screen width to dp, subtracts 24 and divides by 3.9. For example, 1080
     * px at density 3 is 360dp, which gives (360 - 24) / 3.9 ≈ 86.2dp.
     */
    private fun getBannerHeight(): Float {
        val screenWidth = requireContext().getUsableScreenWidth()
        return (screenWidth.px2dp(requireContext()) - 24) / 3.9f
    }
}
