/*
 * Builds the home screen: a collapsing header with the selected birth document and its daily
 * fortune, a row of feature entries, a personal report strip, and two child pages in a ViewPager2
 * whose order comes from the home page setting. MainViewModel loaders and SharedFateStream
 * LiveData feed observers registered in initView, while initData wires clicks, the header, the
 * report list and the tab setup. Reloads arrive from pull-to-refresh, the MainPageRefresh and
 * MainRefresh events, and onResume. refreshAll stamps the refresh time, reloads data and
 * broadcasts a MainRefreshEvent to each child page. The recommend page's success callback is what
 * ends the pull-to-refresh animation.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeNewMainActivity
import com.evdavo.whitepeachplanet.activity.AstrologerConsultListActivityNew
import com.evdavo.whitepeachplanet.activity.DocumentSelectListActivity
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.activity.PublishDynamicActivity
import com.evdavo.whitepeachplanet.activity.ReportActivity
import com.evdavo.whitepeachplanet.activity.ReportDetailActivity
import com.evdavo.whitepeachplanet.activity.SearchActivity
import com.evdavo.whitepeachplanet.activity.WebViewActivity
import com.evdavo.whitepeachplanet.adapter.IndividualityReportAdapter
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.ZodiacImageEnum
import com.evdavo.whitepeachplanet.databinding.MainFragmentLayoutBinding
import com.evdavo.whitepeachplanet.databinding.MainHeadViewLayoutNewNewBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.PreferenceSetCallBack
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.ContentState
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity
import com.evdavo.whitepeachplanet.model.entity.MainRefresh
import com.evdavo.whitepeachplanet.model.entity.MainRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.toVeil
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.model.enums.WeekEnums
import com.evdavo.whitepeachplanet.model.event.AvatarRefreshEvent
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.model.event.MainPageRefresh
import com.evdavo.whitepeachplanet.model.event.UpdateLabelNewState
import com.evdavo.whitepeachplanet.model.event.VeilEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.utils.AnimaUtils
import com.evdavo.whitepeachplanet.utils.ChannelEnum
import com.evdavo.whitepeachplanet.utils.ChannelUtils
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.router.Router
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import com.evdavo.whitepeachplanet.view.HorizontalAutoFitLayout2
import com.evdavo.whitepeachplanet.view.HorizontalAutoFitLayout2.ItemData
import com.evdavo.whitepeachplanet.viewmodel.MainViewModel
import com.google.android.material.appbar.AppBarLayout
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.base.utils.DateUtils
import evdavo.taobaibai.net.network.config.DomainEnum
import evdavo.taobaibai.net.utils.Utils
import me.jessyan.autosize.utils.AutoSizeUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewPagerLazyInitAdapter2
import java.util.Date
import kotlin.math.abs

/**
 * Implements HorizontalAutoFitLayout2.OnItemClickListener so the feature row built in initHeader
 * can report taps back to onItemClick.
 */
class MainFragment : BaseViewModelFragment<MainFragmentLayoutBinding, MainViewModel>(),
    HorizontalAutoFitLayout2.OnItemClickListener {
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Sets up in a fixed order: click listeners, the header feature row, the report list, then the
     * observer that builds the tabs and child pages.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initListeners2()
        initHeader()
        initPersonsReport()
        observeHomePageSetting()
    }

    /**
     * Copies streamed text onto SharedFateStream's current wrap message, marks it COMPLETE when
     * the flag is true, and pushes it back. A null pair or a missing wrap message is ignored. It
     * is attached with observeForever in initView, so it is not bound to any lifecycle and must be
     * removed in onDestroy.
     */
    private val msgObserver =
        Observer<Pair<String, Boolean>?> { pair ->
            pair?.let {
                val (msg, isComplete) = it
                val wrapMsg = SharedFateStream.getWrapMsg()
                wrapMsg?.let { item ->
                    item.msg = msg
                    if (isComplete) item.status = ChatMsgStatus.COMPLETE
                    SharedFateStream.pushWrapMsg(item)
                }
            }
        }

    /**
     * Does nothing if the binding is null. The search bar and search icon both open search, and
     * both preference buttons open settings. onAppBarOffsetChanged decides which of each pair is
     * visible.
     */
    fun initListeners2() {
        binding?.let { binding ->
            binding.ivAddDocument.setDebouncedClickWithDefaults {
                onAddDocumentClick(it)
            }

            binding.consDocumentSelect.setDebouncedClickWithDefaults {
                onDocumentSelectClick(it)
            }

            binding.searchLayout.setDebouncedClickWithDefaults { view ->
                onSearchClick(view)
            }
            binding.ivSearch.setDebouncedClickWithDefaults { view ->
                onSearchIconClick(view)
            }

            binding.messageView.setDebouncedClickWithDefaults { view ->
                onMessageViewClick(view)
            }
            binding.rlPreferenceSet1.setDebouncedClickWithDefaults { view ->
                onPreferenceSet1Click(view)
            }
            binding.rlPreferenceSet2.setDebouncedClickWithDefaults { view ->
                onPreferenceSet2Click(view)
            }
            // Pull-to-refresh only starts the reload. The spinner is stopped later by the
            // recommend fragment's successCallback, which is set in observeHomePageSetting.
            binding.smart.setOnRefreshListener { refresh -> onRefresh(refresh) }
            // Passes the outer binding along so the handler can read totalScrollRange and toggle
            // toolbar views on every scroll step.
            binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                onAppBarOffsetChanged(binding, appBarLayout, verticalOffset)
            }
        }
    }

    /**
     * Counts MainPageRefresh events handled since the last refreshAll, which resets it to zero.
     */
    private var pageRefreshCount = 0

    /**
     * Reacts only to a global refresh or to the R.id.jc menu. It snaps the app bar open without
     * animation, then asks the refresh layout to auto-refresh. When autoRefresh returns true, the
     * refresh listener calls refreshAll. When it returns false, refreshAll is called directly so
     * the reload still happens.
     */
    @Subscribe
    fun updatePageRefresh(mainPageRefresh: MainPageRefresh) {
        if (mainPageRefresh.refreshAll || mainPageRefresh.menuId == R.id.jc) {
            pageRefreshCount++
            binding?.run{
                appBarLayout.setExpanded(true, false)
                val needRefresh = smart.autoRefresh()
                if (pageRefreshCount > 0 && !needRefresh) {
                    refreshAll()
                }
            }
        }
    }

    /**
     * Stores the current time in milliseconds as a string under refreshTimeKey, then reloads the
     * fate stream, content categories and reports. Unlike initView, it does not reload the
     * document list or the home page setting.
     */
    fun refreshAll(){
        viewModel.sharedPreferences.putString(viewModel.refreshTimeKey,System.currentTimeMillis().toString())
        pageRefreshCount = 0
        SharedFateStream.ensureFate()
        viewModel.loadNewContentCategory()
        viewModel.loadIndividualityReports()
        // Each event is tagged with a child page's simple class name, so each page can react only
        // to its own event.
        EventBus.getDefault().post(
            MainRefreshEvent(MainOnLineFragment::class.java.simpleName)
        )
        EventBus.getDefault().post(
            MainRefreshEvent(MainRecommendFragment::class.java.simpleName)
        )
    }
    /**
     * Handles the MainRefresh event that onResume posts. It uses the default thread mode, so it
     * runs on the posting thread. The value 10 is passed as-is to the staleness check.
     */
    @Subscribe
    fun switchEvent(refresh: MainRefresh) {
        viewModel.refreshMainPageIfStale(  10)
        viewModel.refreshStatus()
    }

    /**
     * Clearing the missing-preference state drives the tvNewLabel1 visibility observer registered
     * in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLabelNewState(updateLabelNewState: UpdateLabelNewState) {
        viewModel.resetPreferenceMissing()
    }

    private fun onRefresh(it: RefreshLayout) {
        refreshAll()
    }

    /**
     * Holds the two child pages in tab order. It is cleared and refilled on every homePageSetting
     * emission, and getPageFragment indexes into it.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Lazy single instances mean reordering the tabs reuses the same fragment objects. The JvmName
     * annotations keep these property getters from clashing on the JVM with getOnLineFragment and
     * getRecommendFragment below.
     */
    @get:JvmName("onLineFragmentValue")
    private val onLineFragment by lazy { MainOnLineFragment() }
    @get:JvmName("recommendFragmentValue")
    private val recommendFragment by lazy { MainRecommendFragment() }

    fun initHeader() {
        // The document area shows a veil placeholder until the request-data observer in initView
        // calls showContent.
        binding?.let { binding ->
            binding.stateLayoutDocument.showLoading(R.layout.m6.toVeil())
            binding.headerLayout.clDocumentContent.setDebouncedClickWithDefaults {
                FragmentWithActivity.start(requireContext(), FragmentWithActivity.documentType)
            }

            binding.headerLayout.tvCreateDocument.setDebouncedClickWithDefaults {
                DocumentCreateActivity.start(requireContext(), null, true)
            }
            val channel = ChannelUtils.getInstance().getChannel(requireContext())
            // 动态加载功能项
            val list = arrayListOf(
                ItemData(R.mipmap.y5, "我的星图"),
                ItemData(R.mipmap.H6, "缘分解析"),
                ItemData(R.mipmap.Z2, "AI星星"),
            )
            // The consult entry is added on every channel except huawei, so the row has 3 items
            // there and 4 elsewhere.
            if (channel != ChannelEnum.huawei.channelName) {
                list.add(ItemData(R.mipmap.a3, "预约咨询"))
            }
            // The item array is set before the spacing (8dp converted to pixels) and the click
            // listener.
            binding.headerLayout.hsView.setItems(list.toTypedArray())
            binding.headerLayout.hsView.setSpacing(dpToPixelsI(8, requireContext()))
            binding.headerLayout.hsView.setOnItemClickListener(this@MainFragment)
        }
    }

    /**
     * Dispatches on the icon resource rather than on position, so removing the channel-dependent
     * item does not shift the other handlers.
     */
    override fun onItemClick(position: Int, item: ItemData) {
        val icon = item.icon
        // The star chart opens the astrolabe in edit mode only when SharedFateStream is ready.
        // Otherwise the user is sent to create a document first.
        if (icon == R.mipmap.y5) {
            if (SharedFateStream.isReady) {
                AstrolabeNewMainActivity.start(requireContext(), AstrolabeBundle(isEdit = true))
            } else {
                DocumentCreateActivity.start(requireContext(), null, true)
            }
        } else if (icon == R.mipmap.H6) {
            DocumentSelectListActivity.start(requireActivity(), 2, false, false)
        } else if (icon == R.mipmap.Z2) {
            FragmentWithActivity.start(requireContext(), FragmentWithActivity.aiChatType)
        } else if (icon == R.mipmap.a3) {
            AstrologerConsultListActivityNew.launch(requireContext())
        }else if (icon == R.mipmap.q4) {
            WebViewActivity.start(
                requireContext(), "活动页", DomainEnum.WEB.url("/#/fate-year")
            )
        } else if (icon == R.mipmap.p4) {
            ReportActivity.start(requireContext())
        }
    }


    /**
     * Tab 0 publishes a short article and any other value a long one. Both use the normal-text
     * publish type, and the remaining arguments are passed through unchanged.
     */
    fun startPublishActivity(tabPos: Int) {
        startActivity(
            PublishDynamicActivity.createIntent(
                requireContext(),
                if (tabPos == 0) ArticleTypeEnum.APP_SHORT_ARTICLE.type else ArticleTypeEnum.APP_LONG_ARTICLE.type,
                PublishArticleTypeEnum.NORMAL_TEXT.type,
                null,
                null, null,true,0L, null ,null
            )
        )
    }

    /**
     * Both document-related events are forwarded on the main thread to SharedFateStream, which
     * owns that state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateAvatar(avatarRefreshEvent: AvatarRefreshEvent) {
        SharedFateStream.onAvatarRefresh(avatarRefreshEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDocument(documentRefreshEvent: DocumentRefreshEvent) {
        SharedFateStream.onDocumentRefresh(documentRefreshEvent)
    }

    /**
     * Posts MainRefresh only while the fragment is visible. switchEvent above handles it, along
     * with any other subscribers.
     */
    override fun onResume() {
        super.onResume()
        if(isVisible()){
            EventBus.getDefault().post(
                MainRefresh(true)
            )
        }
    }
    /**
     * A null entity returns early, leaving the header's previous content in place. The year and
     * month-day come from the view model's stored date string, while the lunar date and weekday
     * are computed separately from LoginUtils' seconds timestamp.
     */
    fun bindFortuneHeader(fortuneHeader: MainHeadViewLayoutNewNewBinding, entity: FortuneEntity?) {
        entity?:return
        val (year,  monthDay) = DateUtils.toMonthDaySlashPair(viewModel.sharedPreferencesDate)
        fortuneHeader.tvYear.text = year
        fortuneHeader.tvMonthDay.text = monthDay
        //获取当前时间
        val date = Date()
        // The new Date's time is overwritten, so the device clock is not used. The seconds value
        // is multiplied by 1000 because Date expects milliseconds.
        date.time = LoginUtils.getTimeStampForSeconds() * 1000
        val solar: Solar = Solar.fromDate(date)
        val lunar = Lunar(solar)
        val month = lunar.monthInChinese
        // The lunar day number is used directly as an index into LunarUtil.DAY to get its Chinese
        // name.
        val dayStr: String = LunarUtil.DAY[lunar.day]
        //农历时间
        val tvLunarDate = "农历$month" + "月$dayStr"
        fortuneHeader.tvLunarDate.text = tvLunarDate
        // solar.week is used directly as an index, so WeekEnums entries must be declared in the
        // same order as Solar's week numbering.
        fortuneHeader.tvWeek.text = WeekEnums.entries[solar.week].weekName
        // Only the first fate card's picture is shown. A null or empty card list leaves the image
        // untouched, and a failed load shows the w1 fallback.
        entity.fateCards?.firstOrNull()?.let { card ->
            Glide.with(fortuneHeader.stateImageView).load(card.cardPic).error(com.evdavo.biz.R.mipmap.w1)
                .into(fortuneHeader.stateImageView)
        }
    }


    /**
     * Opens the document picker through Router's result callback, and only RESULT_OK is acted on.
     * The bundle is read with the typed getParcelableExtra on API 33 and above, and with a safe
     * cast below that. Missing data or a wrong type sends null to onBundleChanged.
     */
    private fun onDocumentSelectClick(it: View) {
        requireActivity().let { item ->
            val intent = DocumentSelectListActivity.newIntent(
                item,
                1, false, false, true
            )
            Router.findFragment(this).startActivityForResult(intent) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    val bundle: AstrolabeBundle? = if (data == null) {
                        null
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("ASTROLABE_BUNDLE", AstrolabeBundle::class.java)
                    } else {
                        data.getParcelableExtra<Parcelable>("ASTROLABE_BUNDLE") as? AstrolabeBundle
                    }
                    SharedFateStream.onBundleChanged(bundle)
                }
            }
        }
    }

    private fun onAddDocumentClick(it: View) {
        // A null or empty document list goes straight to document creation. Otherwise it runs the
        // same picker flow as onDocumentSelectClick.
        when (viewModel.documents.value.isNullOrEmpty()) {
            false -> {
                requireActivity().let { item ->
                    val intent = DocumentSelectListActivity.newIntent(
                        item,
                        1, false, false, true
                    )
                    Router.findFragment(this).startActivityForResult(intent) { resultCode, data ->
                        if (resultCode == Activity.RESULT_OK) {
                            val bundle: AstrolabeBundle? = if (data == null) {
                                null
                            } else if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableExtra("ASTROLABE_BUNDLE", AstrolabeBundle::class.java)
                            } else {
                                data.getParcelableExtra<Parcelable>("ASTROLABE_BUNDLE") as? AstrolabeBundle
                            }
                            SharedFateStream.onBundleChanged(bundle)
                        }
                    }
                }
            }

            true -> {
                DocumentCreateActivity.start(requireContext(), null, true)
            }

        }
    }

    /**
     * Shows a veil until the first non-empty list arrives. The horizontal layout manager refuses
     * vertical scrolling, so vertical drags over the strip go to the surrounding scroll. Item
     * animations are off, and the fixed-size flag is set. A tap opens the report detail by the
     * item's typeId.
     */
    fun initPersonsReport(){
        binding?.run {
            stateLayoutReport.showLoading(R.layout.p6.toVeil())
            llPersonsReportAll.setDebouncedClickWithDefaults {
                ReportActivity.start(requireContext())
            }
            val layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically() : Boolean {
                    return false
                }
            }
            val reportAdapter = IndividualityReportAdapter()
            recyclerReport.layoutManager = layoutManager
            recyclerReport.adapter = reportAdapter
            recyclerReport.itemAnimator = null
            recyclerReport.setHasFixedSize(true)
            reportAdapter.setOnItemClickListener { _, _, position ->
                val item = reportAdapter.getItem(position)
                ReportDetailActivity.launchById(item.typeId)
            }
            //个人报告列表
            observeData(viewModel.individualityReports){ list ->
                if (list.isNullOrEmpty()) {
                    llPersonsReport.setVisibility(View.GONE)
                } else {
                    llPersonsReport.setVisibility(View.VISIBLE)
                    stateLayoutReport.showContent()
                    reportAdapter.setNewInstance(list.toMutableList())
                }
            }
        }
    }


    /**
     * The forever observer must be removed here. Otherwise the loading LiveData keeps a reference
     * to this fragment and keeps rewriting wrap messages after it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        SharedFateStream.getLoadingData().removeObserver(msgObserver)
    }


    /**
     * verticalOffset runs from 0 when fully expanded down to -totalScrollRange when fully
     * collapsed. The code has three zones. Fully collapsed shows the compact search icon and
     * preference button 1. More than 38dp short of collapse shows the full search bar and button
     * 2, with button 2 hidden while the online refresh button is visible. The band in between
     * changes nothing. For example, with a range of 400 and 38dp equal to 114px, the offset -300
     * sits in the band and leaves the views as they were, while -200 switches to the expanded set.
     */
    private fun onAppBarOffsetChanged(binding: MainFragmentLayoutBinding, appBarLayout: AppBarLayout, verticalOffset: Int) {
        val isCollapsed = verticalOffset <= -binding.appBarLayout.totalScrollRange
        val collaseBottom = verticalOffset > -binding.appBarLayout.totalScrollRange + AutoSizeUtils.dp2px(requireContext(), 38f)
        // The toolbar stays white, and only its alpha follows the scroll distance.
        binding.topMenuLayout.setBackgroundColor(Color.argb(alphaFromScroll(abs(verticalOffset)), 255, 255, 255))
        if (isCollapsed) {
            binding.ivSearch.setVisible(true)
            binding.searchLayout.setVisible(false)
            binding.rlPreferenceSet1.setVisible(true)
            binding.rlPreferenceSet2.setVisible(false)
        } else if (collaseBottom){
            binding.ivSearch.setVisible(false)
            binding.searchLayout.setVisible(true)
            binding.rlPreferenceSet1.setVisible(false)
            if (binding.llOnLineRefresh.visibility == View.VISIBLE) {
                binding.rlPreferenceSet2.setVisible(false)
            } else {
                binding.rlPreferenceSet2.setVisible(true)
            }
        }
    }

    // 顶部栏背景透明度：滚动 1~150 像素内渐变，超过后完全不透明
    fun alphaFromScroll(
        scroll: Int
    ): Int {
        // Worked numbers: a scroll of 75 gives 75*255/150 = 127 by integer division, 150 gives
        // 255, and 0 or any negative value gives 0.
        var ret = 0
        if (scroll > 0) {
            ret = if (scroll in 1..150) {
                scroll * 255 / 150
            } else {
                255
            }
        }
        return ret
    }

    /**
     * Relies on fragments holding exactly the two entries that match the page count of 2 passed to
     * the adapter.
     */
    private fun getPageFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Each emission rebuilds the page list, adapter and tab navigator. A null setting or a tabSort
     * of 0 puts the recommend page first; any other value puts the online page first. The online
     * refresh button and preference button 2 start out visible according to which page is first.
     */
    fun observeHomePageSetting() {
        observeData(viewModel.homePageSetting) { setting ->
            binding?.let { binding ->
                binding.llOnLineRefresh.setDebouncedClickWithDefaults {
                    AnimaUtils.startRotateAnimation(binding.ivOnLineRefresh);
                    EventBus.getDefault().post(
                        MainRefreshEvent(MainOnLineFragment::class.java.simpleName)
                    )
                }
                fragments.clear()
                var tabArray = arrayOf<String>()
                if ((setting?.tabSort ?: 0) == 0) {
                    fragments.add(getRecommendFragment())
                    fragments.add(getOnLineFragment())
                    binding.llOnLineRefresh.visibility = View.GONE
                    binding.rlPreferenceSet2.visibility = View.VISIBLE
                    tabArray = arrayOf("推荐", "在线畅聊")
                } else {
                    fragments.add(getOnLineFragment())
                    fragments.add(getRecommendFragment())
                    binding.llOnLineRefresh.visibility = View.VISIBLE
                    binding.rlPreferenceSet2.visibility = View.GONE
                    tabArray = arrayOf("在线畅聊", "推荐")
                }
                // With only two pages, a limit of 1 keeps the non-visible page alive.
                binding.viewPager.offscreenPageLimit = 1
                // Pages are supplied through getPageFragment, so page index N is whatever
                // fragments holds at index N after the ordering above.
                binding.viewPager.adapter = ViewPagerLazyInitAdapter2(2, childFragmentManager, lifecycle) { page -> getPageFragment(page) }
                // The magic indicator is bridged by hand. A tab tap jumps the pager without smooth
                // scrolling and moves the indicator straight to that position. The page change
                // callback below carries pager movement back to the indicator.
                binding.tabLayout.navigator = CommonNavigator(context).apply {
                    adapter = TabNavigatorAdapter(tabArray.toMutableList(), object: PositionCallback {
                        override fun onPositionSelected(position: Int) {
                            binding.viewPager.setCurrentItem(position, false)
                            binding.tabLayout.onPageScrolled(position, 0f, 0)
                        }
                    }, R.drawable.p3)
                }
                // The callback registration and the child-page hookups run in a runnable posted to
                // the pager, not in the observer body.
                binding.viewPager.post {
                    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            binding.tabLayout.onPageScrollStateChanged(state)
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        }

                        // Rereads the current setting at selection time. The online refresh button
                        // is shown exactly when the online page is current, and preference button
                        // 2 in every other case.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            binding.tabLayout.onPageSelected(position)
                            val setting = viewModel.homePageSetting.value
                            if ((setting?.tabSort ?: 0) == 0) {
                                if (binding.viewPager.getCurrentItem() == 0) {
                                    binding.llOnLineRefresh.visibility = View.GONE
                                    binding.rlPreferenceSet2.visibility = View.VISIBLE
                                } else {
                                    binding.llOnLineRefresh.visibility = View.VISIBLE
                                    binding.rlPreferenceSet2.visibility = View.GONE
                                }
                            } else {
                                if (binding.viewPager.getCurrentItem() == 0) {
                                    binding.llOnLineRefresh.visibility = View.VISIBLE
                                    binding.rlPreferenceSet2.visibility = View.GONE
                                } else {
                                    binding.llOnLineRefresh.visibility = View.GONE
                                    binding.rlPreferenceSet2.visibility = View.VISIBLE
                                }
                            }
                        }
                    })
                    // The recommend page reports when its load succeeds, and that report is what
                    // stops the pull-to-refresh spinner started by onRefresh.
                    getRecommendFragment().successCallback = (object : SuccessCallback {
                        override fun onSuccess() {
                            binding.smart.finishRefresh()
                        }
                    })
                    getRecommendFragment().setOnPreferenceSetCallBack(object : PreferenceSetCallBack {
                        override fun onPreferenceSet() {
                            viewModel.openPreferenceSettings(requireContext())
                        }
                    })
                }
            }
        }
    }

    /**
     * Starts the same loads as refreshAll plus the document list and the home page setting, then
     * registers the observers that paint the header.
     */
    override fun initView() {
        viewModel.sharedPreferences.putString(viewModel.refreshTimeKey,System.currentTimeMillis().toString())
        SharedFateStream.ensureFate(viewModel)
        viewModel.loadNewContentCategory()
        viewModel.loadIndividualityReports()
        viewModel.loadDocumentList()
        viewModel.loadHomePageSetting()
        // hasRecord decides between the selected-document chip and the add button, and between the
        // header's document card and its empty card. The user's own document shows the account
        // avatar; any other document shows a zodiac image, falling back to S6 when none is found.
        observeData(SharedFateStream.getRequestData()) { req ->
            binding?.let { binding ->
                val show = (req?.hasRecord ?: false)
                binding.stateLayoutDocument.showContent(R.layout.m6)
                binding.tvDocumentName.text = req?.name
                val zodiac = getZodiacOf(req?.birth)
                binding.ivDocumentAvatar.apply {
                    if (req?.isSelf == true) {
                        Glide.with(requireContext()).load(LoginUtils.getAvatar()).placeholder(R.mipmap.Z8).error(R.mipmap.Z4)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
                    } else {
                        setImageResource(ZodiacImageEnum.find(zodiac)?.image ?: R.mipmap.S6)
                    }
                }
                binding.consDocumentSelect.setVisible(show)
                binding.ivAddDocument.setVisible(!show)

                binding.headerLayout.clDocumentContent.setVisible(show)
                binding.headerLayout.clDocumentEmpty.setVisible(!show)
            }
        }
        observeData(SharedFateStream.getEntityData()) { resp ->
            binding?.headerLayout?.let { bindFortuneHeader(it, resp) }
        }
        // Only an explicit true shows the empty state with its message. Null or false shows the
        // fate content and the check-contents link.
        observeData(SharedFateStream.getSelfData()) {
            if (it == true) {
                binding?.headerLayout?.apply {
                    stateLayoutFateContent.showEmpty(ContentState(evdavo.taobaibai.base.R.mipmap.b, getString(com.evdavo.biz.R.string.r), textSize = 13f))
                }
            }else{
                binding?.headerLayout?.apply {
                    stateLayoutFateContent.showContent()
                    tvCheckContents.setVisible(true)
                }
            }
        }
        // A COMPLETE message shows its full msg; any other status shows normalMsg.
        observeData(SharedFateStream.getPrintMachineWrapMsg()) { msg ->
            msg?.let {
                val completeMsg = if (msg.status == ChatMsgStatus.COMPLETE) {
                    msg.msg
                }
                else {
                    msg.normalMsg
                }
                binding?.let { binding ->
                    binding.headerLayout.tvFateContent.text = completeMsg
                }
            }
        }
        // observeForever keeps this running regardless of the view's lifecycle; onDestroy removes
        // it.
        SharedFateStream.getLoadingData().observeForever(msgObserver)
        // The missing-preference flag controls the "new" label beside preference button 1.
        observeData(viewModel.preferenceMissing) { missing ->
            binding?.tvNewLabel1?.setVisible(missing)
        }
    }


    /**
     * Parses the birth date with the "yyyy-MM-dd HH:mm" pattern and returns Solar's constellation
     * name. A null birth gives an empty string.
     */
    fun getZodiacOf(birth: Birth?): String {
        var zodiac = ""
        if (birth != null) {
            val birthDate = DateUtils.parseDateWithFormat(birth.date, "yyyy-MM-dd HH:mm")
            val solar: Solar = Solar.fromDate(birthDate)
            zodiac = solar.xingZuo
        }
        return zodiac
    }

    override fun getLayoutId(): Int {
        return R.layout.S4
    }

    /**
     * Non-astrologers go straight to a short post. Astrologers get a two-item sheet, where
     * position 0 means a short post and any other position a long article.
     */
    fun showPublishChooser() {
        val context = requireContext()
        if (!LoginUtils.isAstrologer()) {
            startPublishActivity(0)
        } else {
            val publishMenu = listOf("发动态", "发文章",)
            DialogUtils.instance
                .showStringActionSheet(
                    context,
                    publishMenu.toTypedArray(),
                    object : DialogUtils.onActionSheetClick {
                        override fun onItemClick(position: Int) {
                            if (position == 0) {
                                startPublishActivity(0)
                            } else {
                                startPublishActivity(1)
                            }
                        }
                    }
                )
                .show()
        }
    }

    /**
     * A true isShow starts the shimmer on the application, and false clears the veil layouts. Both
     * calls assume the application object is an App.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMenuEvent(veilEvent: VeilEvent) {
        val isShowing = veilEvent.isShow
        if (isShowing) (Utils.getApp() as App<*>).startShimmer() else (Utils.getApp() as App<*>).clearVeilLayouts()
    }

    private fun onSearchIconClick(view: View) {
        SearchActivity.launch(requireContext())
    }

    private fun onSearchClick(view: View) {
        SearchActivity.launch(requireContext())
    }

    private fun onMessageViewClick(view: View) {
        showPublishChooser()
    }

    private fun onPreferenceSet1Click(view: View) {
        viewModel.openPreferenceSettings(requireContext())
    }

    private fun onPreferenceSet2Click(view: View) {
        viewModel.openPreferenceSettings(requireContext())
    }

    companion object {
        const val TAG_NAME = "MainFragment"
    }

    /**
     * Returns the lazy instance, which is created on first access and reused for every later tab
     * rebuild.
     */
    fun getOnLineFragment() : MainOnLineFragment {
        return onLineFragment
    }

    fun getRecommendFragment() : MainRecommendFragment {
        return recommendFragment
    }
}
