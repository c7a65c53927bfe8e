/*
 * Shows a chart screen whose current chart type, held in panType, drives everything else.
 * switchPan sets which controls are visible and the default time step for that type. requestChart
 * then asks the view model for that type's data, using recordId, selectedDocuments, the view
 * model's current time and the classical flag. Results come back through observed LiveData:
 * recordList and documentList pick the record or pair and run switchPan and requestChart again,
 * while pairAstrolabe binds the chart view and, for BEN_MING or BI_JIAO1, builds the star cards,
 * tabs and detail pages or the HPJD fragment. State arrives in an AstrolabeBundle read from the
 * intent, and later through results from the document picker and the settings screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AstrolabeCardAdapter
import com.evdavo.whitepeachplanet.adapter.PagerPointAdapter
import com.evdavo.whitepeachplanet.adapter.XPJDTabAdapter
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeMainBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.ext.dp2pxFloat
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.ext.singleClick
import com.evdavo.whitepeachplanet.fragment.HPJDInfoFragment
import com.evdavo.whitepeachplanet.fragment.XPJDInfoFragment
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.NormalActionEnum
import com.evdavo.whitepeachplanet.model.event.AstrologyViewRefresh
import com.evdavo.whitepeachplanet.model.event.AstrologyViewSkinRefresh
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.model.event.XPJDDataEvent
import com.evdavo.whitepeachplanet.model.event.XPJDScrollerEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.view.AstrologyView
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.CustomTimePicker
import com.evdavo.whitepeachplanet.view.UserAstrolabeIntroView
import com.evdavo.whitepeachplanet.view.cardrecycleview.CarouselLayoutManager
import com.evdavo.whitepeachplanet.view.cardrecycleview.CenterSnapHelper
import com.evdavo.whitepeachplanet.view.cardrecycleview.ScrollHelper
import com.evdavo.whitepeachplanet.view.cardrecycleview.ViewPagerLayoutManager
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.nlf.calendar.Solar
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewPagerLazyInitAdapter2
import java.io.Serializable

/**
 * @Description: 星历盘主页面
 */
@Deprecated("替换实现")
@SuppressLint("NotifyDataSetChanged", "SetTextI18n", "DefaultLocale")
class AstrolabeMainActivity : BaseViewModelActivity<ActivityAstrolabeMainBinding, AstrolabeViewModel>() {

    /**
     * Lazy ViewPager2 adapter that holds one XPJDInfoFragment per star. setupViewPagerAdapter
     * replaces it each time the star list is rebuilt, so its page count always matches starList at
     * the moment it was built.
     */
    var pagerAdapter: ViewPagerLazyInitAdapter2? = null

    //记录ID
    var recordId: String? = null

    /**
     * Adapter for the four-cell tab grid. It is set by initTab, and refreshCards later swaps its
     * list; it stays null until the first non-empty BEN_MING star list arrives.
     */
    var tabAdapter: XPJDTabAdapter? = null

    //时间间隔类型
    var timeIntervalType: Int = 0

    /**
     * Carousel layout for the star cards, created in initCards. The arrow buttons, the page
     * callbacks and refreshCards pass it to ScrollHelper, so those paths only move cards after
     * initCards has run.
     */
    var carouselManager: CarouselLayoutManager? = null

    //是否合盘模式
    var isPairMode = false

    /**
     * Scroll offset in pixels past which the back-to-top button shows and the second title bar may
     * take over. Both initScrollListener and initTab assign it 200 ms after setup, once the
     * measured heights are known; it stays 0 until then.
     */
    var scrollThreshold = 0

    //选择的记录
    var selectedIndex = 0

    /**
     * Adapter for the star cards. It is built from starList in initCards and refilled by
     * refreshCards after a 500 ms delay.
     */
    var cardAdapter: AstrolabeCardAdapter? = null

    //星体列表
    var starList: List<AstrolabeResponse.StarBean>? = null

    //订单ID
    var orderId: String? = null

    /**
     * Becomes true after the first non-empty BEN_MING result has built the cards and tabs. Later
     * results then take the lighter refreshCards path instead of building the views again.
     */
    var tipsShown = false

    /**
     * Guards initScrollListener so the BI_JIAO1 branch installs the scroll listener and
     * back-to-top handler only once, however many pair results arrive.
     */
    var phaseInitialized = false

    /**
     * Set to true just before the card carousel moves the ViewPager2, and cleared when the user
     * starts dragging the pager. While it is true, the pager's onPageSelected does not scroll the
     * carousel back, which stops the two views from driving each other in a loop.
     */
    var isPageScrolling = false

    //是否锁定
    var isLocked = false

    /**
     * Request code used by both settings buttons. When a RESULT_OK comes back with this code,
     * onActivityResult only calls requestChart again.
     */
    val settingRequestCode = 3

    /**
     * Height of the title bar, 90 dp in pixels, computed on first use. It is subtracted from the
     * scroll threshold and used as a negative top margin for the HP container when the top area is
     * not transparent.
     */
    val titleBarHeight by lazy { dp2px(90, this) }

    /**
     * Records chosen for pair charts. Index 0 and index 1 are read directly by startCompare,
     * switchPan, the top buttons and requestChart. Those paths therefore assume the list holds two
     * entries whenever a pair chart type is active.
     */
    var selectedDocuments = ArrayList<DocumentEntityItem>()

    //当前页面模式
    var panType = AstrolabePanEnum.BEN_MING

    //是否显示右侧按钮
    var showRightButton = true

    //标题
    var titleName = ""

    /**
     * Comes from the bundle's isShowPanView. When false, the chart button row is hidden, and
     * titleBarHeight is taken into account in the scroll threshold and in the HP container margin.
     */
    var isTransparentTop = true

    /**
     * Shared preferences store for skin code and display flags. initSkin and the two skin EventBus
     * handlers read the same keys, so the three stay consistent.
     */
    val shareStore: IShare by lazy { SharedPreferencesUtil.getInstance() }

    /**
     * Snap helper that centres the carousel card. It is attached in initCards and its callbacks
     * are released in onDestroy.
     */
    val snapHelper by lazy { CenterSnapHelper() }

    /**
     * Sets up fixed label chips, starts the first data load and wires the document observer and
     * the error state. refreshData depends on orderId and panType, which readIntentBundle fills in
     * from the intent.
     */
    override fun initData() {
        val listLabel: MutableList<String> = ArrayList()
        listLabel.add("自由职业者")
        listLabel.add("童年凄苦")
        listLabel.add("白富美")
        listLabel.add("富家子弟")
        listLabel.add("年少成名")
        listLabel.add("年薪百万")
        listLabel.add("精神出行")
        listLabel.add("一路平安")
        listLabel.add("谨慎出行")

        // Labels are handed to the label view as one fixed list; nothing here updates them later.
        getBinding()?.labelView?.setLabelData(listLabel)

        // The first load takes one of three routes: by order ID, by comparing two documents for
        // BI_JIAO1, or by listing records by name.
        refreshData()

        // Pair carries the index first and the document second, matching the bindInfo(document,
        // index, …) calls elsewhere. Each selection also posts refreshSignal before the intro card
        // is rebound.
        viewModel.selectedItem.observe(this, Observer {
            viewModel.refreshSignal.postValue(Unit)
            // Passes isPairMode and showRightButton as they are when the event fires, so the intro
            // card reflects the current mode.
            getBinding()?.introView?.bindInfo(it.second, it.first, isPairMode, showRightButton)
        })

        // On a load error the shared global-state view is bound first. Only after that is the
        // click wired on the view found by R.id.mj, because that lookup depends on the error
        // layout being in place.
        getBinding()?.stateLayout?.onError { errorInfo ->
            bindGlobalState(errorInfo)
            //点击新建档案
            findViewById<View>(R.id.mj).singleClick {
                // Opens document creation with no ID, so a new record is created rather than an
                // existing one edited.
                DocumentCreateActivity.start(this@AstrolabeMainActivity)
            }
        }
    }

    /**
     * Reads the bundle first, because the visibility and title decisions below depend on
     * isTransparentTop, showRightButton, panType and isLocked. It then wires every control and the
     * three LiveData observers.
     */
    override fun initView() {

        readIntentBundle()

        getBinding()?.apply {
            // Chart-type buttons stay visible only when the top area is transparent; otherwise
            // they are hidden but still take up layout space.
            astrologyButton.visibility = if (!isTransparentTop) View.INVISIBLE else View.VISIBLE
            //顶部第一个按钮
            title.rightBtn1.visibility = if (showRightButton) View.VISIBLE else View.GONE
            // Opens the document picker asking for 2 documents in pair mode and 1 otherwise. The
            // result comes back through onActivityResult.
            title.rightBtn1.singleClick {
                //选择档案
                DocumentSelectListActivity.start(this@AstrolabeMainActivity, if (isPairMode) 2 else 1, true)
            }

            // Icon of the first title button, which opens the document picker.
            title.rightIv1.setImageResource(R.mipmap.ic_title_switch)

            //顶部第二个按钮
            title.rightBtn2.visibility = View.GONE

            // The second title button is hidden, but its icon is still set.
            title.rightIv2.background = getDrawableRes(R.mipmap.ic_title_more)

            //返回按钮
            title.llBack.singleClick {
                // In an editable, unlocked pair view, back leaves pair mode and redraws the single
                // BEN_MING chart instead of closing the screen. In every other case, for example
                // when isLocked is true, back finishes the activity.
                if (isPairMode && showRightButton && !isLocked) {
                    isPairMode = false
                    title.tvTitle.text = titleName
                    astrologyButton.resetToNormal()
                    switchPan(AstrolabePanEnum.BEN_MING)
                    requestChart()
                } else {
                    finish()
                }
            }
            //简介卡片
            introView.editListener = (object : UserAstrolabeIntroView.OnEditlistener {
                // Remembers which intro card was tapped. The editor opens only for real records;
                // the ID "0" is skipped.
                override fun onEdit(position: Int, id: String) {
                    selectedIndex = position
                    // The ID "0" marks an entry that has no editable record.
                    if (id != "0") {
                        //编辑当前记录
                        DocumentCreateActivity.start(this@AstrolabeMainActivity, id, false)
                    }
                }
            })
            // Tapping the intro overlay hides it; nothing else shows it again from this class.
            flIntroView.singleClick {
                flIntroView.visibility = View.GONE
            }
            //设置按钮
            ivSetting.singleClick {
                // Sends the current classical and double flags and panType to settings. The result
                // re-runs requestChart with settingRequestCode.
                val intent = Intent(this@AstrolabeMainActivity, AstrolabeSettingActivity::class.java)
                    .putExtra("isClassical", astrologyView.isClassical())
                    .putExtra("isDouble", astrologyView.isDouble())
                    .putExtra("code", panType as java.io.Serializable)
                // startActivityForResult is used so that onActivityResult can react to
                // settingRequestCode.
                startActivityForResult(intent, settingRequestCode)
            }

            // Applies the saved skin and display flags before any chart data is bound.
            initSkin(this@apply)

            //点击参数，跳转参数页面
            llParameter.singleClick {
                // Does nothing until a single chart result exists. When it does, it sends the
                // classical single result or the pair result, with recordId, panType and, for
                // TIAN_XIANG, the selected time.
                if (viewModel.singleAstrolabe.value != null) {
                    Intent(this@AstrolabeMainActivity, AstrolabeParameterActivity::class.java).apply {
                        // The classical flag picks which LiveData value is passed: singleAstrolabe
                        // for classical, otherwise pairAstrolabe.
                        if (astrologyView?.isClassical() == true) {
                            putExtra("astrolabeBean", viewModel.singleAstrolabe.value as Serializable?)
                        } else {
                            putExtra("astrolabeBean", viewModel.pairAstrolabe.value as Serializable?)
                        }
                        orderId?.let {
                            putExtra("orderId", it)
                        }
                        putExtra("isClassical", astrologyView?.isClassical())
                        putExtra("recordId", recordId).putExtra("code", panType as java.io.Serializable)
                        // Only TIAN_XIANG passes the formatted date, since only that type is
                        // requested with a date by loadChart.
                        if (panType == AstrolabePanEnum.TIAN_XIANG) {
                            putExtra("date", viewModel.formatYmdHms())
                        }
                        startActivity(this)
                    }
                }
            }
            //点击现代和古典
            tvModern.singleClick {
                // The label is worked out from the state before the toggle, so it names the mode
                // the user is switching away from. The chart is then requested again with the new
                // flag.
                tvModern.text = if (astrologyView.isClassical()) "现代" else "古典"
                astrologyView.setClassical(!astrologyView.isClassical())
                requestChart()
            }
            //基础按钮
            astrologyButton.onSelfClickListener = { actionType ->
                when (actionType) {
                    // FATE shows the return-to-BEN_MING bar and switches to XING_YUN.
                    NormalActionEnum.FATE -> {
                        llNoteReturn?.visibility = View.VISIBLE
                        switchPan(AstrolabePanEnum.XING_YUN)
                        requestChart()
                    }
                    // DOUBLE opens the picker for two documents. The pair is set up later in
                    // onActivityResult through REQUEST_CODE_SECOND.
                    NormalActionEnum.DOUBLE -> {
                        DocumentSelectListActivity.start(this@AstrolabeMainActivity, 2)
                    }
                    // PHENOMENA and SELF switch only when the type actually changes, which avoids
                    // a duplicate request.
                    NormalActionEnum.PHENOMENA -> if (panType != AstrolabePanEnum.TIAN_XIANG) {
                        switchPan(AstrolabePanEnum.TIAN_XIANG)
                        requestChart()
                    }
                    NormalActionEnum.SELF -> if (panType != AstrolabePanEnum.BEN_MING) {
                        switchPan(AstrolabePanEnum.BEN_MING)
                        // switchPan has already set panType; this line assigns the same value
                        // again.
                        panType = AstrolabePanEnum.BEN_MING
                        requestChart()
                    }
                }
            }
            // Lucky buttons hand over a chart type directly. A request is made only when that type
            // differs from the current one.
            astrologyButton?.onLuckyClickListener = {
                if (panType != it) {
                    panType = it
                    switchPan(it)
                    requestChart()
                }
            }
            //返回本命
            llNoteReturn?.singleClick {
                // Hides the return bar, goes back to BEN_MING if needed and resets the button row
                // to its normal state.
                llNoteReturn.visibility = View.GONE
                if (panType != AstrolabePanEnum.BEN_MING) {
                    switchPan(AstrolabePanEnum.BEN_MING)
                    requestChart()
                }
                astrologyButton.resetToNormal()
            }
            // Shows the view model's current time as soon as the view is set up.
            tvTime?.text = viewModel.ymdHm
            //间隔周期
            tvTimeInterval?.singleClick {
                // The popup reports the chosen index. That index becomes timeIntervalType, which
                // the arrow buttons below use to decide how far to step.
                DialogUtils.getInstance().showAstrolabeTimePop(
                    toContext(this@AstrolabeMainActivity), tvTimeInterval!!, timeIntervalType, null
                ) { index: Int ->
                    timeIntervalType = index
                    // The label is taken from the same timeIntervals list, indexed by the chosen
                    // position.
                    tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[index].label
                }
            }
            // Switches to the first variant of the current pair family. Examples: BEN_MING1 to
            // BEN_MING2, ZU_HE or ZU_SAN to ZU_CI, BI_JIAO1 or BI_SAN1 to BI_CI1. Any type not
            // listed here leaves the chart as it is.
            tvTop1?.singleClick {
                // Reads index 1, so a second selected document must exist.
                if (selectedDocuments[1].id != null) {
                    if (panType == AstrolabePanEnum.BEN_MING1) {
                        panType = AstrolabePanEnum.BEN_MING2
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.ZU_HE || panType == AstrolabePanEnum.ZU_SAN) {
                        panType = AstrolabePanEnum.ZU_CI
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.SHI_KONG || panType == AstrolabePanEnum.SHI_SAN) {
                        panType = AstrolabePanEnum.SHI_CI
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.MA_PAN1 || panType == AstrolabePanEnum.MA_SAN1) {
                        panType = AstrolabePanEnum.MA_CI1
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.MA_PAN2 || panType == AstrolabePanEnum.MA_SAN2) {
                        panType = AstrolabePanEnum.MA_CI2
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.BI_JIAO1 || panType == AstrolabePanEnum.BI_SAN1) {
                        panType = AstrolabePanEnum.BI_CI1
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.BI_JIAO2 || panType == AstrolabePanEnum.BI_SAN2) {
                        panType = AstrolabePanEnum.BI_CI2
                        switchPan(panType)
                        requestChart()
                    }
                }
            }
            // Switches to the SAN variant of the current family. For example, MA_PAN1 or MA_CI1
            // becomes MA_SAN1. Types with no SAN variant, such as BEN_MING1, are left alone.
            tvTop2?.singleClick {
                if (selectedDocuments[1].id != null) {
                    if (panType == AstrolabePanEnum.ZU_HE || panType == AstrolabePanEnum.ZU_CI) {
                        panType = AstrolabePanEnum.ZU_SAN
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.SHI_KONG || panType == AstrolabePanEnum.SHI_CI) {
                        panType = AstrolabePanEnum.SHI_SAN
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.MA_PAN1 || panType == AstrolabePanEnum.MA_CI1) {
                        panType = AstrolabePanEnum.MA_SAN1
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.MA_PAN2 || panType == AstrolabePanEnum.MA_CI2) {
                        panType = AstrolabePanEnum.MA_SAN2
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.BI_JIAO1 || panType == AstrolabePanEnum.BI_CI1) {
                        panType = AstrolabePanEnum.BI_SAN1
                        switchPan(panType)
                        requestChart()
                    } else if (panType == AstrolabePanEnum.BI_JIAO2 || panType == AstrolabePanEnum.BI_CI2) {
                        panType = AstrolabePanEnum.BI_SAN2
                        switchPan(panType)
                        requestChart()
                    }
                }
            }
            //选择时间
            tvTime?.singleClick {
                // The first five entries of viewModel.time seed the picker, and a fixed time zone
                // entry is passed. The chosen values are written back through setDateTime, then
                // the label and the chart are refreshed.
                val timeList = viewModel.time
                val context = toContext(this@AstrolabeMainActivity)
                val mDialog = CustomTimePicker(
                    context as Activity,
                    timeList[0], timeList[1], timeList[2], timeList[3], timeList[4],
                    CustomTimePicker.TimeZoneItem("中国大陆,香港,台湾", "东8"), false
                )
                mDialog.setListener { _, year, month, day, hour, minute, _, _ ->
                    viewModel.setDateTime(year, month, day, hour, minute)
                    tvTime.text = viewModel.ymdHm
                    requestChart()
                }
                mDialog.show()
            }
            //向前切换时间
            llLeft.singleClick {
                // Steps the time back by the amount set in timeIntervalType: 0 is one year, 1 is
                // ten years, 2 is one month, 3 is one day, 4 is seven days, 5 is one hour and 6 is
                // shiftTime(-1). Any other value leaves solar null, and nothing happens.
                var solar: Solar? = null
                when (timeIntervalType) {
                    0 -> {
                        solar = viewModel.addYears(-1)
                    }
                    1 -> {
                        solar = viewModel.addYears(-10)
                    }
                    2 -> {
                        solar = viewModel.addMonths(-1)
                    }
                    3 -> {
                        solar = viewModel.addDays(-1)
                    }
                    4 -> {
                        solar = viewModel.addDays(-7)
                    }
                    5 -> {
                        solar = viewModel.addHours(-1)
                    }
                    6 -> {
                        solar = viewModel.shiftTime(-1)
                    }
                }
                solar?.apply {
                    // If the step would pass the minimum date, a toast is shown and the old time
                    // is kept. The label and chart are still refreshed afterwards, so an
                    // out-of-range step simply redraws the same time.
                    val compare = viewModel.isBeforeMinDate(this)
                    if (compare) {
                        showToast("已经超过时间范围")
                    } else {
                        viewModel.updateSolar(this)
                    }
                    tvTime.text = viewModel.ymdHm
                    requestChart()
                }
            }
            //向后切换时间
            llRight.singleClick {
                // Mirrors the back button with positive steps, checked against the maximum date.
                // For example, with type 4 the time moves seven days forward, unless
                // isAfterMaxDate rejects the new value.
                var solar: Solar? = null
                when (timeIntervalType) {
                    0 -> {
                        solar = viewModel.addYears(1)
                    }
                    1 -> {
                        solar = viewModel.addYears(10)
                    }
                    2 -> {
                        solar = viewModel.addMonths(1)
                    }
                    3 -> {
                        solar = viewModel.addDays(1)
                    }
                    4 -> {
                        solar = viewModel.addDays(7)
                    }
                    5 -> {
                        solar = viewModel.addHours(1)
                    }
                    6 -> {
                        solar = viewModel.shiftTime(1)
                    }
                }
                solar?.apply {
                    val compare = viewModel.isAfterMaxDate(this)
                    if (compare) {
                        showToast("已经超过时间范围")
                    } else {
                        viewModel.updateSolar(this)
                    }
                    tvTime.text = viewModel.ymdHm
                    requestChart()
                }
            }
            //单双盘
            tvDouble?.singleClick {
                // Flips double mode and updates the label. It then requests data directly with the
                // current panType instead of going through requestChart.
                astrologyView?.let {
                    it.setDouble(!it.isDouble())
                }
                if (astrologyView?.isDouble() == true) {
                    tvDouble?.text = "双盘"
                } else {
                    tvDouble?.text = "单盘"
                }
                viewModel.singleAstrolabeData(
                    panType, recordId, astrologyView?.isClassical() == true, orderId,
                    viewModel.formatYmdHms(), astrologyView?.isDouble()
                )
            }
            //设置
            tvSetting?.singleClick {
                // Same settings launch as ivSetting, here reached from the secondary settings
                // button.
                val intent = Intent(this@AstrolabeMainActivity, AstrolabeSettingActivity::class.java)
                    .putExtra("isClassical", astrologyView?.isClassical())
                    .putExtra("isDouble", astrologyView?.isDouble())
                    .putExtra("code", panType as java.io.Serializable)
                startActivityForResult(intent, settingRequestCode)
            }

            // When the list has no self record, the first entry of data is used, which assumes
            // data is not empty. When a self record exists, it also sets the title and titleName.
            // In both cases the chart is drawn and document 0 is loaded.
            observeLiveData(viewModel.recordList) {
                if (it.self?.id == null) {
                    val bean = it.data[0]
                    val id = bean.id
                    if (id != null) {
                        recordId = id
                        switchPan(panType)
                        requestChart()
                        loadDocument(id, 0, false)
                    }
                } else {
                    recordId = it.self?.id
                    title?.tvTitle?.text = it.self?.name
                    titleName = it.self?.name.toString()
                    switchPan(panType)
                    requestChart()
                    loadDocument(recordId!!, 0, false)
                }
            }

            // Each pair or single result binds the chart view. For BEN_MING and BI_JIAO1 it also
            // rebuilds the panels below the chart, and updatePanels then shows or hides them to
            // match panType.
            observeLiveData(viewModel.pairAstrolabe) {
                if (panType == AstrolabePanEnum.FA_DA) {
                    // FA_DA draws with the model from currentFaDaModel and skips the shared
                    // bindData call and the star list handling below.
                    astrologyView?.bindData(viewModel.fadaYun, it!!, it.firstDegree, panType)
                } else {
                    when (panType) {
                        AstrolabePanEnum.RI_FAN -> {
                            tvRifanTime?.text = it.date
                        }
                        AstrolabePanEnum.YUE_FAN -> {
                            tvRifanTime?.text = it.date
                        }
                        AstrolabePanEnum.BEN_MING -> {
                            // Keeps only stars known to singleStarMap and moves Ascendant to the
                            // third position. Example: [a, b, Ascendant, c] has size 4; after
                            // removal it is [a, b, c], and add(2) gives [a, b, Ascendant, c]. With
                            // [Ascendant, a] the size is 2, so Ascendant is added at the end.
                            val list = it.filterSettingStar.filter { star ->
                                AstrologyViewUtil.singleStarMap().containsKey(star.name)
                            }.toMutableList()
                            // The size is taken before Ascendant is removed. A size of at least 3
                            // therefore leaves at least two items after removal, which keeps
                            // add(2) within bounds.
                            val size = list.size
                            val ascendant = list.firstOrNull { star -> star.name == "Ascendant" }
                            list.removeIf { star -> star.name == "Ascendant" }
                            //上升点放在第三位
                            if (ascendant != null) {
                                if (size >= 3) {
                                    list.add(2, ascendant)
                                } else {
                                    list.add(ascendant)
                                }
                            }
                            starList = list
                            // An empty star list builds no cards; showCardPage later shows the
                            // empty-state view instead.
                            if (list.isNotEmpty()) {
                                if (!tipsShown) {
                                    getBinding()?.llSingleTips?.visibility = View.VISIBLE
                                    initCards()
                                    initTab()
                                    tipsShown = true
                                } else {
                                    refreshCards()
                                }
                            }
                        }
                        AstrolabePanEnum.BI_JIAO1 -> {
                            // Filters stars to compareStarMap, then flattens each star's phases
                            // toward other stars in the same map into HPJDPhase entries. Example:
                            // star a with phases to b and c, both in the map, gives two entries,
                            // one pairing a with b and one pairing a with c.
                            val list = it.filterSettingStar.filter { star ->
                                AstrologyViewUtil.compareStarMap().containsKey(star.name)
                            }
                            starList = list
                            val listAll = list.map { item ->
                                item.phaseList.filter { hps ->
                                    AstrologyViewUtil.compareStarMap().containsKey(hps.name)
                                }.map { phase ->
                                    HPJDPhase(phase.phase, item.name, phase.name)
                                }
                            }.flatten()
                            if (!phaseInitialized) {
                                phaseInitialized = true
                                initScrollListener(this@apply)
                            }
                            // The HPJD fragment is built only when there is no orderId; with an
                            // order, the phase list is discarded.
                            val phases = if (orderId == null) {
                                listAll
                            } else {
                                null
                            }
                            if (phases != null) {
                                val fragment = HPJDInfoFragment()
                                val array = Bundle()
                                array.putParcelableArray("phase", phases.toTypedArray())
                                fragment.arguments = array
                                // Replaces whatever fragment is in the fragmentHp container, so
                                // repeated results never stack fragments.
                                fragmentHp?.let { container ->
                                    val add: Int = container.id
                                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                                    fragmentTransaction.replace(add, fragment)
                                    fragmentTransaction.commit()
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    //显示星历盘
                    astrologyView?.bindData(null, it!!, it.firstDegree, panType)
                }
                // Runs for every type, FA_DA included, so panel visibility always follows the
                // latest panType.
                updatePanels()
            }

            // One document means a single BEN_MING chart; two documents mean a pair BI_JIAO1 chart
            // and are copied into selectedDocuments. Any other size keeps the current mode and
            // panType, but the chart is still switched and requested again.
            observeLiveData(viewModel.documentList) {
                if (it.size == 1) {
                    //本命
                    isPairMode = false
                    title?.tvTitle?.text = it[0].name
                    introView?.bindInfo(it[0], 0, isPairMode, showRightButton)
                    panType = AstrolabePanEnum.BEN_MING
                } else if (it.size == 2) {
                    //合盘
                    isPairMode = true
                    title?.tvTitle?.text = "${it[0].name}+${it[1].name}"
                    introView?.bindInfo(it[0], 0, isPairMode, showRightButton)
                    introView?.bindInfo(it[1], 1, isPairMode, showRightButton)
                    astrologyButton?.selectDouble()
                    panType = AstrolabePanEnum.BI_JIAO1
                    selectedDocuments.clear()
                    it.forEach { bean ->
                        selectedDocuments.add(bean)
                    }
                }
                switchPan(panType)
                requestChart()
            }
        }
    }

    /**
     * 初始化合盘滚动监听
     */
    fun initScrollListener(binding: ActivityAstrolabeMainBinding) {
        binding.ivTop.singleClick {
            binding.coordinatorScrollView.smoothScrollTo(0, 0)
            binding.ivTop.visibility = View.GONE
        }

        // The button appears once the scroll offset passes scrollThreshold. Until the delayed
        // measurement runs, the threshold is 0, so any scroll at all shows it.
        binding.coordinatorScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.ivTop.visibility = if (scrollY > scrollThreshold) View.VISIBLE else View.GONE
        })

        Handler().postDelayed({
            scrollThreshold = binding.clAll.height - (if (isTransparentTop) 0 else titleBarHeight)
        }, 200L)
    }

    /**
     * 初始化皮肤设置
     */
    fun initSkin(binding: ActivityAstrolabeMainBinding) {
        val skinCode = shareStore.getInt("ASTROLABE_SKIN_CODE", AstrologyView.defaultSkinCode())
        binding.astrologyView.setDefaultSkin(skinCode)
        val isProfession = shareStore.getBoolean("ASTROLABE_IS_PROFESSION", false)
        binding.astrologyView.setProfession(isProfession)
        val isSymbol = shareStore.getBoolean("ASTROLABE_IS_SYMBOL", false)
        binding.astrologyView.setSymbol(isSymbol)
        for (skin in AstrologyViewUtil.skinList()) {
            skin.isSelected = skin.code == skinCode
        }
        binding.ivSkin.singleClick {
            // The first callback only redraws the chart; the second applies the chosen skin code.
            DialogUtils.getInstance().showAstrolabeOptionDialog(
                toContext(this),
                binding.astrologyView.isProfession(),
                binding.astrologyView.isSymbol(),
                {
                    getBinding()?.astrologyView?.refresh()
                },
                { code: Int ->
                    getBinding()?.astrologyView?.setSkin2(code)
                }
            )
        }
    }

    /**
     * 初始化星体 Tab 和详情页
     */
    fun initTab() {
        setupViewPagerAdapter()
        getBinding()?.apply {
            coordinatorScrollView.post {
                val layoutParams = viewPager.layoutParams
                layoutParams.width = getScreenWidth(toContext(this@AstrolabeMainActivity))
                // The pager is made exactly as tall as the scroll view minus the tab row, so one
                // page fills the area below the tabs.
                layoutParams.height = coordinatorScrollView.height - tabLayout.height
                viewPager.layoutParams = layoutParams
            }
            // A View keeps a single scroll-change listener, so this replaces any listener set
            // earlier. Above the threshold nothing changes here; below it, the main title comes
            // back and the back-to-top button is hidden.
            coordinatorScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY < scrollThreshold) {
                    if (title.rlTitle.visibility != View.VISIBLE) {
                        title.rlTitle.visibility = View.VISIBLE
                    }
                    if (title.rlTitle1.visibility == View.VISIBLE) {
                        title.rlTitle1.visibility = View.GONE
                    }
                    if (getBinding()?.ivTop?.visibility == View.VISIBLE) {
                        getBinding()?.ivTop?.visibility = View.GONE
                    }
                }
            })
            Handler().postDelayed({
                // The threshold covers the header and the card page. It also caps how far the
                // scroll view can go before the second title takes over, through the listener set
                // next.
                scrollThreshold = clAll.height + llCardPage.height
                coordinatorScrollView.setMaxScrollY(scrollThreshold)
                coordinatorScrollView.setShowTitle2Listener { showTitle2 ->
                    title.rlTitle.visibility = if (showTitle2) View.GONE else View.VISIBLE
                    title.rlTitle1.visibility = if (showTitle2) View.VISIBLE else View.GONE
                }
            }, 200L)
            tabLayout.layoutManager = GridLayoutManager(
                toContext(this@AstrolabeMainActivity), 4, GridLayoutManager.VERTICAL, false
            )
            val tabList = ArrayList<XPJDTabAdapter.XPJDTabData>()
            // All four tabs take the label of the first star's sign, looked up in
            // constellationMap; the first tab starts selected.
            for (i in 0 until 4) {
                val data = XPJDTabAdapter.XPJDTabData()
                data.title = AstrologyViewUtil.constellationMap()[starList!![0].name]?.label ?: ""
                tabList.add(data)
            }
            tabList[0].isSelect = true
            val adapter = XPJDTabAdapter(tabList)
            adapter.setOnItemClickListener { _, _, position ->
                EventBus.getDefault().post(XPJDEvent(viewPager.currentItem, position))
                tabList.forEachIndexed { index, _ ->
                    tabList[index].isSelect = index == position
                }
                adapter.notifyDataSetChanged()
            }
            tabAdapter = adapter
            tabLayout.adapter = adapter
        }
    }

    /**
     * 初始化星体卡片
     */
    fun initCards() {
        getBinding()?.apply {
            title.tvTitle1?.text =
                AstrologyViewUtil.constellationMap()[starList!![0].name]?.label ?: ""
            val pointList = ArrayList<Boolean>()
            val size = starList!!.size
            for (i in 0 until size) {
                // Only the first dot starts selected; each page change later moves the selection.
                pointList.add(i == 0)
            }
            recyclerViewPagerPoint.layoutManager = LinearLayoutManager(
                toContext(this@AstrolabeMainActivity), LinearLayoutManager.HORIZONTAL, false
            )
            val pointAdapter = PagerPointAdapter(pointList)
            recyclerViewPagerPoint.adapter = pointAdapter
            val context = toContext(this@AstrolabeMainActivity)
            // Card spacing is 150 dp converted to pixels and passed to the carousel layout.
            val itemSpace = dp2pxFloat(150f, toContext(this@AstrolabeMainActivity)).toInt()
            val manager = CarouselLayoutManager(context, itemSpace)
            carouselManager = manager
            recycler.layoutManager = manager
            snapHelper.attachToRecyclerView(recycler)
            // The carousel is finite, so it stops at the first and last star, and at most five
            // cards are laid out at once.
            carouselManager!!.setInfinite(false)
            carouselManager!!.setMaxVisibleItemCount(5)
            carouselManager!!.setOnPageChangeListener(object : ViewPagerLayoutManager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {
                    Log.i("xpjd1", "页面:pos:$position")
                    // A carousel change moves the pager, updates the dots, resets the tabs, the
                    // arrows and the secondary title. Setting isPageScrolling first keeps the
                    // pager's callback from scrolling the carousel back.
                    if (position < starList!!.size) {
                        isPageScrolling = true
                        viewPager.currentItem = position
                        pointList.forEachIndexed { index, _ ->
                            pointList[index] = index == position
                        }
                        pointAdapter.notifyDataSetChanged()
                        resetTabs(position)
                        updateNavArrows(position)
                        getBinding()?.title?.tvTitle1?.text =
                            AstrologyViewUtil.constellationMap()[starList!![position].name]?.label ?: ""
                    }
                }
            })
            val adapter = AstrolabeCardAdapter(starList!! as ArrayList<AstrolabeResponse.StarBean>)
            cardAdapter = adapter
            // Tapping a card scrolls the carousel so that card is centred, which then fires
            // onPageSelected above.
            adapter.setOnItemClickListener { _, view, _ ->
                ScrollHelper.smoothScrollToTargetView(recycler, view)
            }
            recycler.adapter = cardAdapter
            recycler.layoutManager = carouselManager
            getBinding()?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // A user drag on the pager clears the flag, so the selection that follows
                    // drives the carousel.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isPageScrolling = false
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (!isPageScrolling) {
                        ScrollHelper.smoothScrollToPosition(recycler, carouselManager, position)
                    }
                }
            })
            // The arrows step the carousel one card at a time. Nothing happens at the first card
            // for left or at the last card for right.
            title.ivNavLeft.singleClick {
                val current = viewPager.currentItem
                if (current != 0) {
                    ScrollHelper.smoothScrollToPosition(recycler, carouselManager, current - 1)
                }
            }
            title.ivNavRight.singleClick {
                val current = viewPager.currentItem
                if (current != starList!!.size - 1) {
                    ScrollHelper.smoothScrollToPosition(recycler, carouselManager, current + 1)
                }
            }
            // In pair mode the button only scrolls up and hides itself. Otherwise it also restores
            // the main title, tells the current detail page to scroll to the top, and resets the
            // tab selection.
            ivTop.singleClick {
                coordinatorScrollView.smoothScrollTo(0, 0)
                if (isPairMode) {
                    getBinding()?.ivTop?.visibility = View.GONE
                } else {
                    if (title.rlTitle.visibility != View.VISIBLE) {
                        title.rlTitle.visibility = View.VISIBLE
                    }
                    if (title.rlTitle1.visibility == View.VISIBLE) {
                        title.rlTitle1.visibility = View.GONE
                    }
                    getBinding()?.ivTop?.visibility = View.GONE
                    EventBus.getDefault().post(XPJDEvent(viewPager.currentItem, XPJDInfoFragment.SCROLL_TO_TOP))
                    resetTabSelection()
                }
            }
        }
        // Sets the arrow icons for the starting position 0; later positions update them from
        // onPageSelected.
        updateNavArrows(0)
    }

    /**
     * 刷新星体卡片
     */
    fun refreshCards() {
        getBinding()?.apply {
            // With a null star list the dots are given an empty list.
            val selectedState = starList?.mapIndexed { index, _ -> index == 0 } ?: ArrayList<Boolean>()
            (recyclerViewPagerPoint.adapter as PagerPointAdapter).setList(selectedState)
        }

        setupViewPagerAdapter()

        Handler().postDelayed({
            val currentPosition = getBinding()?.viewPager?.currentItem
            val tabDataList = ArrayList<XPJDTabAdapter.XPJDTabData>()
            for (i in 0 until 4) {
                val tabData = XPJDTabAdapter.XPJDTabData()
                // Every tab takes the sign label of the star at the pager's current position.
                val name = currentPosition?.let { starList!![it].name }
                tabData.title = AstrologyViewUtil.constellationMap()[name]?.label ?: ""
                tabDataList.add(tabData)
            }
            tabDataList[0].isSelect = true
            tabAdapter?.setList(tabDataList)
            if (currentPosition != null) {
                getBinding()?.title?.tvTitle1?.text =
                    AstrologyViewUtil.constellationMap()[starList!![currentPosition].name]?.label ?: ""
                ScrollHelper.smoothScrollToPosition(getBinding()?.recycler, carouselManager, currentPosition)
                updateNavArrows(currentPosition)
            }
        }, 200L)

        Handler().postDelayed({ cardAdapter?.setList(starList) }, 500L)
    }

    /**
     * Creates the lazy pager adapter. Each page's fragment receives its position, name, sign name,
     * house (0 if missing) and, when present, the score.
     */
    fun setupViewPagerAdapter() {
        getBinding()?.viewPager?.offscreenPageLimit = 1
        val pageCount = starList?.size ?: 0
        pagerAdapter = ViewPagerLazyInitAdapter2(
            pageCount,
            supportFragmentManager,
            lifecycle
        ) { position: Int ->
            val starBean = starList?.getOrNull(position)
            val fragment = XPJDInfoFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("name", starBean?.name)
            bundle.putString("signName", starBean?.signName)
            bundle.putInt("house", starBean?.house ?: 0)
            starBean?.astrolabeScore?.let {
                bundle.putInt("score", it.score.toInt())
            }
            // Keeps the three highest-ordered BEN_MING phases under phaseComparator, plus the
            // first three features, as arrays. When the star is missing, null is stored for both.
            bundle.putSerializable(
                "phase",
                starBean?.filterBenMingPhase
                    ?.sortedWith(AstrologyViewUtil.phaseComparator())
                    ?.take(3)
                    ?.toTypedArray()
            )
            bundle.putSerializable(
                "features",
                starBean?.astrolabeScore?.features?.take(3)?.toTypedArray()
            )
            fragment.arguments = bundle
            fragment
        }
        getBinding()?.viewPager?.adapter = pagerAdapter
    }

    /**
     * 根据当前盘型显示或隐藏卡片区和合盘区
     */
    fun updatePanels() {
        val (showCards, showHePan) = when (panType) {
            AstrolabePanEnum.BEN_MING -> Pair(true, false)
            AstrolabePanEnum.BI_JIAO1 -> Pair(false, true)
            else -> Pair(false, false)
        }
        val show = showCards || showHePan
        getBinding()?.apply {
            val delay: Long
            if (!show) {
                coordinatorScrollView.smoothScrollTo(0, 0, 300)
                delay = 300L
            } else {
                delay = 0L
            }
            coordinatorScrollView.postDelayed({
                showCardPage(showCards)
                showHePanContainer(showHePan)
                // The pager is shown only when a panel is shown and stars exist.
                viewPager.visibility = if (show && !starList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }, delay)
        }
    }

    /**
     * The container is shifted up by titleBarHeight when the top area is not transparent, and is
     * not shifted when it is.
     */
    fun ActivityAstrolabeMainBinding.showHePanContainer(show: Boolean) {
        containerHp.visibility = if (show) View.VISIBLE else View.GONE
        val top = if (isTransparentTop) 0 else -titleBarHeight
        val layoutParams = containerHp.layoutParams
        (layoutParams as LinearLayout.LayoutParams).setMargins(0, top, 0, 0)
    }

    /**
     * The empty-state view depends only on whether starList is empty, not on whether cards are
     * shown.
     */
    fun ActivityAstrolabeMainBinding.showCardPage(show: Boolean) {
        llCardPage.visibility = if (show) View.VISIBLE else View.GONE
        llXpjdEmpty.visibility = if (starList.isNullOrEmpty()) View.VISIBLE else View.GONE
        tabLayout.visibility = if (show && !starList.isNullOrEmpty()) View.VISIBLE else View.GONE
        recycler.visibility = if (show && !starList.isNullOrEmpty()) View.VISIBLE else View.GONE
        recyclerViewPagerPoint.visibility = if (show && !starList.isNullOrEmpty()) View.VISIBLE else View.GONE
        recyclerViewPagerPoint.visibility = if (show && !starList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 切换卡片时重置 Tab 标题和选中状态
     */
    fun resetTabs(position: Int) {
        val data = (getBinding()?.tabLayout?.adapter as XPJDTabAdapter).data
        if (position < starList!!.size) {
            for (item in data) {
                item.title = AstrologyViewUtil.constellationMap()[starList?.get(position)?.name]?.label ?: ""
                item.isSelect = false
            }
            data[0].isSelect = true
            getBinding()?.tabLayout?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Selects tab 0 and posts CLEAR_POSITION for the current page so its fragment can reset.
     */
    fun resetTabSelection() {
        val data = (getBinding()?.tabLayout?.adapter as XPJDTabAdapter).data
        for (item in data) {
            item.isSelect = false
        }
        data[0].isSelect = true
        getBinding()?.tabLayout?.adapter?.notifyDataSetChanged()
        val currentItem = getBinding()?.viewPager?.currentItem
        if (currentItem != null) {
            EventBus.getDefault().post(XPJDEvent(getBinding()?.viewPager?.currentItem ?: -1, XPJDInfoFragment.CLEAR_POSITION))
        }
    }

    /**
     * Called from scrollerEvent, so a scrolling detail page keeps the tab highlight in step. The
     * position must be within the four tabs.
     */
    fun selectTab(position: Int) {
        val data = (getBinding()?.tabLayout?.adapter as XPJDTabAdapter).data
        for (item in data) {
            item.isSelect = false
        }
        data[position].isSelect = true
        getBinding()?.tabLayout?.adapter?.notifyDataSetChanged()
    }

    /**
     * The data event controls the HP container and the data block together.
     */
    fun showXpjdData(hasData: Boolean) {
        getBinding()?.containerHp?.visibility = if (hasData) View.VISIBLE else View.GONE
        getBinding()?.llXpjdData?.visibility = if (hasData) View.VISIBLE else View.GONE
    }

    fun initExtraViews() {}

    override fun hasTitleBar(): Boolean {
        return false
    }

    /**
     * 启用 EventBus
     */
    override fun isEventBusEnabled() = true

    override fun getLayoutResId(): Int {
        return R.layout.activity_astrolabe_main
    }

    /**
     * Android 13 (SDK 33) and above use the typed getParcelableExtra; older versions use the
     * deprecated form with a safe cast. When there is no bundle, all fields keep their defaults,
     * such as BEN_MING and editable.
     */
    fun readIntentBundle() {
        val receivedBundle = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(BUNDLE_KEY, AstrolabeBundle::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>(BUNDLE_KEY) as? AstrolabeBundle
        }
        receivedBundle?.let {
            showRightButton = it.isEdit
            isLocked = it.isFromHome
            orderId = it.orderId
            panType = it.panEnum
            val list = it.recordList
            // A missing record list becomes an empty list, so the isNotEmpty checks in
            // startCompare and requestChart skip pair requests.
            selectedDocuments = list ?: ArrayList()
            isTransparentTop = it.isShowPanView
            it.recordName?.apply {
                titleName = this
            }
        }
    }

    /**
     * 处理选择档案和设置页的返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == DocumentSelectListActivity.REQUEST_CODE_FIRST) {
                // A missing bundle falls back to a default AstrolabeBundle, so the title update
                // below still runs.
                val receivedBundle = (if (Build.VERSION.SDK_INT >= 33) {
                    data?.getParcelableExtra(BUNDLE_KEY, AstrolabeBundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data?.getParcelableExtra<Parcelable>(BUNDLE_KEY) as? AstrolabeBundle
                }) ?: AstrolabeBundle()
                titleName = receivedBundle.recordName.toString()
                getBinding()?.title?.tvTitle?.text = titleName
                if (receivedBundle.recordId != "-1") {
                    val id = receivedBundle.recordId
                    recordId = id
                    loadDocument(id ?: "", 0, false)
                    requestChart()
                }
            } else if (requestCode == settingRequestCode) {
                requestChart()
            } else if (requestCode == DocumentSelectListActivity.REQUEST_CODE_SECOND) {
                val receivedBundle = (if (Build.VERSION.SDK_INT >= 33) {
                    data?.getParcelableExtra(BUNDLE_KEY, AstrolabeBundle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data?.getParcelableExtra<Parcelable>(BUNDLE_KEY) as? AstrolabeBundle
                }) ?: AstrolabeBundle()
                val list = receivedBundle.recordList
                // Replaces the pair before startCompare reads indexes 0 and 1.
                selectedDocuments = list ?: ArrayList()
                // 比较同盘排盘
                startCompare()
            }
        }
    }

    override fun onDestroy() {
        // Releases the snap helper's callbacks before the base class tears down the activity.
        snapHelper.destroyCallbacks()
        super.onDestroy()
    }

    /**
     * 刷新星历盘数据
     */
    fun refreshData() {
        if (orderId == null) {
            if (panType == AstrolabePanEnum.BI_JIAO1) {
                startCompare()
            } else {
                loadByName()
            }
        } else {
            viewModel.getRecordById(orderId!!)
        }
    }

    //根据卡片位置切换左右箭头图标
    fun updateNavArrows(position: Int) {
        if (position == 0 && position == starList!!.size - 1) {
            getBinding()?.title?.ivNavLeft?.setImageResource(R.mipmap.ic_nav_left_disabled)
            getBinding()?.title?.ivNavRight?.setImageResource(R.mipmap.ic_nav_right_disabled)
            return
        }
        //首条数据
        if (position == 0) {
            getBinding()?.title?.ivNavLeft?.setImageResource(R.mipmap.ic_nav_left_disabled)
            getBinding()?.title?.ivNavRight?.setImageResource(R.mipmap.ic_nav_right)
        }
        //尾条数据
        else if (position == starList!!.size - 1) {
            getBinding()?.title?.ivNavLeft?.setImageResource(R.mipmap.ic_nav_left)
            getBinding()?.title?.ivNavRight?.setImageResource(R.mipmap.ic_nav_right_disabled)
        }
        //中间数据
        else {
            getBinding()?.title?.ivNavLeft?.setImageResource(R.mipmap.ic_nav_left)
            getBinding()?.title?.ivNavRight?.setImageResource(R.mipmap.ic_nav_right)
        }
    }

    //比较同盘选中2个档案排盘
    fun startCompare() {
        if (selectedDocuments.isNotEmpty()) {
            isPairMode = true
            getBinding()?.astrologyButton?.post { getBinding()?.astrologyButton?.selectDouble() }
            val code = AstrolabePanEnum.BI_JIAO1
            panType = code
            getBinding()?.title?.tvTitle?.text = "${selectedDocuments[0].name} + ${selectedDocuments[1].name}"
            getBinding()?.tvHepanName?.text = "${selectedDocuments[1].name} in ${selectedDocuments[0].name}"

            switchPan(panType)

            loadDocument(selectedDocuments[0].id ?: "", 0, true)

            loadDocument(selectedDocuments[1].id ?: "", 1, true)

            viewModel.doubleAstrolabeData(
                code,
                null,
                selectedDocuments[0].id,
                selectedDocuments[1].id,
                orderId,
                getBinding()?.astrologyView?.isClassical() == true
            )
        }
    }

    /**
     * Sets panType, then configures the visible controls for that type and, where needed, the
     * default time step shown by tvTimeInterval. It does not request any data; callers follow it
     * with requestChart.
     */
    fun switchPan(code: AstrolabePanEnum) {
        panType = code

        when (code) {
            // RI_FAN defaults to step 6 and YUE_FAN to step 5. Both force single-ring mode and
            // show the date row in place of the parameter link.
            AstrolabePanEnum.RI_FAN, AstrolabePanEnum.YUE_FAN -> {
                getBinding()?.astrologyView?.setDouble(false)
                getBinding()?.tvDouble?.visibility = View.VISIBLE
                getBinding()?.tvDouble?.text = "单盘"
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.VISIBLE
                getBinding()?.tvTimeInterval?.text =
                    "间隔" + AstrologyViewUtil.timeIntervals()[if (code == AstrolabePanEnum.RI_FAN) 6 else 5].label
                timeIntervalType = if (code == AstrolabePanEnum.RI_FAN) 6 else 5
            }

            AstrolabePanEnum.BEN_MING -> {
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.GONE
                getBinding()?.llParameter?.visibility = View.VISIBLE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTop1?.visibility = View.GONE
                getBinding()?.tvTop2?.visibility = View.GONE
                getBinding()?.tvHepanName?.visibility = View.GONE
            }

            AstrolabePanEnum.BI_JIAO1,
            AstrolabePanEnum.MA_PAN1,
            AstrolabePanEnum.BI_JIAO2,
            AstrolabePanEnum.MA_PAN2,
            AstrolabePanEnum.ZU_HE,
            AstrolabePanEnum.SHI_KONG,
            -> {
                // BI_JIAO1 and BI_JIAO2 hide the CI and SAN switches; the other base pair types
                // show them.
                val tvTopVisible = code != AstrolabePanEnum.BI_JIAO1 && code != AstrolabePanEnum.BI_JIAO2
                getBinding()?.tvTop1?.visibility = if (tvTopVisible) View.VISIBLE else View.GONE
                getBinding()?.tvTop2?.visibility = if (tvTopVisible) View.VISIBLE else View.GONE
                getBinding()?.tvTop1?.text = if (code == AstrolabePanEnum.ZU_HE) "组次"
                else if (code == AstrolabePanEnum.MA_PAN1) "马次1"
                else if (code == AstrolabePanEnum.MA_PAN2) "马次2"
                else if (code == AstrolabePanEnum.BI_JIAO1) "比次1"
                else if (code == AstrolabePanEnum.BI_JIAO2) "比次2"
                else "时次"
                getBinding()?.tvTop2?.text = if (code == AstrolabePanEnum.ZU_HE) "组三"
                else if (code == AstrolabePanEnum.MA_PAN1) "马三1"
                else if (code == AstrolabePanEnum.MA_PAN2) "马三2"
                else if (code == AstrolabePanEnum.BI_JIAO1) "比三1"
                else if (code == AstrolabePanEnum.BI_JIAO2) "比三2"
                else "时三"
                getBinding()?.tvTop1?.isSelected = false
                getBinding()?.tvTop2?.isSelected = false
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.GONE
                getBinding()?.llParameter?.visibility = View.GONE
                if (code == AstrolabePanEnum.BI_JIAO1 || code == AstrolabePanEnum.MA_PAN1
                    || code == AstrolabePanEnum.BI_JIAO2 || code == AstrolabePanEnum.MA_PAN2) {
                    getBinding()?.tvHepanName?.visibility = View.VISIBLE
                } else {
                    getBinding()?.tvHepanName?.visibility = View.GONE
                }
                getBinding()?.llRifan?.visibility = View.GONE
                // For BI_JIAO the caption names both documents in opposite order for 1 and 2;
                // MA_PAN shows just one document name. Both read index 0 and index 1.
                getBinding()?.tvHepanName?.text = if (code == AstrolabePanEnum.BI_JIAO1) "${selectedDocuments[1].name} in ${selectedDocuments[0].name}"
                else if (code == AstrolabePanEnum.BI_JIAO2) "${selectedDocuments[0].name} in ${selectedDocuments[1].name}"
                else if (code == AstrolabePanEnum.MA_PAN1) selectedDocuments[0].name
                else if (code == AstrolabePanEnum.MA_PAN2) selectedDocuments[1].name
                else ""
            }

            AstrolabePanEnum.BEN_MING1 -> {
                getBinding()?.tvTop1?.visibility = View.VISIBLE
                getBinding()?.tvTop1?.isSelected = false
                getBinding()?.tvTop2?.visibility = View.GONE
                getBinding()?.tvTop2?.isSelected = false
                getBinding()?.tvTop1?.text = "本命2"
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.GONE
                getBinding()?.llParameter?.visibility = View.VISIBLE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvHepanName?.visibility = View.VISIBLE
                // BEN_MING1 names document 0 and BEN_MING2 names document 1, and the tvTop1
                // selected state marks which of the two is shown.
                getBinding()?.tvHepanName?.text = selectedDocuments[0].name
            }

            AstrolabePanEnum.BEN_MING2 -> {
                getBinding()?.tvTop1?.visibility = View.VISIBLE
                getBinding()?.tvTop1?.isSelected = true
                getBinding()?.tvTop2?.visibility = View.GONE
                getBinding()?.tvTop2?.isSelected = false
                getBinding()?.tvTop1?.text = "本命2"
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.GONE
                getBinding()?.llParameter?.visibility = View.VISIBLE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvHepanName?.visibility = View.VISIBLE
                getBinding()?.tvHepanName?.text = selectedDocuments[1].name
                getBinding()?.astrologyButton?.setLuckyButton(null)
                getBinding()?.astrologyButton?.invalidate()
            }

            AstrolabePanEnum.TIAN_XIANG -> {
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.VISIBLE
                getBinding()?.llRifan?.visibility = View.GONE
                // TIAN_XIANG and XING_YUN both default to step 3.
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[3].label
                timeIntervalType = 3
            }

            AstrolabePanEnum.FA_DA, AstrolabePanEnum.RI_HU -> {
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[6].label
                timeIntervalType = 6
            }

            AstrolabePanEnum.XING_YUN -> {
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[3].label
                timeIntervalType = 3
            }

            AstrolabePanEnum.SAN_XIAN -> {
                getBinding()?.astrologyView?.setDouble(false)
                getBinding()?.tvDouble?.visibility = View.VISIBLE
                getBinding()?.tvDouble?.text = "单盘"
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[4].label
                timeIntervalType = 4
            }

            AstrolabePanEnum.CI_XIAN -> {
                getBinding()?.astrologyView?.setDouble(false)
                getBinding()?.tvDouble?.visibility = View.VISIBLE
                getBinding()?.tvDouble?.text = "单盘"
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[6].label
                timeIntervalType = 6
            }

            // CI variants highlight tvTop1, force single-ring mode and default to step 6. SAN
            // variants below highlight tvTop2 and default to step 4.
            AstrolabePanEnum.BI_CI1,
            AstrolabePanEnum.MA_CI1,
            AstrolabePanEnum.BI_CI2,
            AstrolabePanEnum.MA_CI2,
            AstrolabePanEnum.ZU_CI,
            AstrolabePanEnum.SHI_CI,
            -> {
                getBinding()?.tvTop1?.visibility = View.VISIBLE
                getBinding()?.tvTop2?.visibility = View.VISIBLE
                getBinding()?.tvTop1?.text = if (code == AstrolabePanEnum.ZU_CI) "组次"
                else if (code == AstrolabePanEnum.MA_CI1) "马次1"
                else if (code == AstrolabePanEnum.MA_CI2) "马次2"
                else if (code == AstrolabePanEnum.BI_CI1) "比次1"
                else if (code == AstrolabePanEnum.BI_CI2) "比次2"
                else "时次"
                getBinding()?.tvTop2?.text = if (code == AstrolabePanEnum.ZU_CI) "组三"
                else if (code == AstrolabePanEnum.MA_CI1) "马三1"
                else if (code == AstrolabePanEnum.MA_CI2) "马三2"
                else if (code == AstrolabePanEnum.BI_CI1) "比三1"
                else if (code == AstrolabePanEnum.BI_CI2) "比三2"
                else "时三"
                getBinding()?.tvTop1?.isSelected = true
                getBinding()?.tvTop2?.isSelected = false
                getBinding()?.tvHepanName?.visibility = View.GONE
                getBinding()?.astrologyView?.setDouble(false)
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[6].label
                timeIntervalType = 6
                getBinding()?.astrologyButton?.setLuckyButton(null)
                getBinding()?.astrologyButton?.invalidate()
            }

            AstrolabePanEnum.BI_SAN1,
            AstrolabePanEnum.MA_SAN1,
            AstrolabePanEnum.BI_SAN2,
            AstrolabePanEnum.MA_SAN2,
            AstrolabePanEnum.ZU_SAN,
            AstrolabePanEnum.SHI_SAN,
            -> {
                getBinding()?.tvTop1?.visibility = View.VISIBLE
                getBinding()?.tvTop2?.visibility = View.VISIBLE
                getBinding()?.tvTop1?.text = if (code == AstrolabePanEnum.ZU_SAN) "组次"
                else if (code == AstrolabePanEnum.MA_SAN1) "马次1"
                else if (code == AstrolabePanEnum.MA_SAN2) "马次2"
                else if (code == AstrolabePanEnum.BI_SAN1) "比次1"
                else if (code == AstrolabePanEnum.BI_SAN2) "比次2"
                else "时次"
                getBinding()?.tvTop2?.text = if (code == AstrolabePanEnum.ZU_SAN) "组三"
                else if (code == AstrolabePanEnum.MA_SAN1) "马三1"
                else if (code == AstrolabePanEnum.MA_SAN2) "马三2"
                else if (code == AstrolabePanEnum.BI_SAN1) "比三1"
                else if (code == AstrolabePanEnum.BI_SAN2) "比三2"
                else "时三"
                getBinding()?.tvTop1?.isSelected = false
                getBinding()?.tvTop2?.isSelected = true
                getBinding()?.tvHepanName?.visibility = View.GONE
                getBinding()?.astrologyView?.setDouble(false)
                getBinding()?.tvDouble?.visibility = View.GONE
                getBinding()?.llTime?.visibility = View.VISIBLE
                getBinding()?.llParameter?.visibility = View.GONE
                getBinding()?.llRifan?.visibility = View.GONE
                getBinding()?.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.timeIntervals()[4].label
                timeIntervalType = 4
                getBinding()?.astrologyButton?.setLuckyButton(null)
                getBinding()?.astrologyButton?.invalidate()
            }

            else -> {
            }
        }

        // 确保标题栏可见
        getBinding()?.title?.rlTitle?.let {
            // Every switch ends with the main title showing and the secondary title hidden,
            // whatever the scroll position left them as.
            if (it.visibility != View.VISIBLE) {
                getBinding()?.title?.rlTitle?.visibility = View.VISIBLE
            }
        }

        if (getBinding()?.title?.rlTitle1?.visibility == View.VISIBLE) {
            getBinding()?.title?.rlTitle1?.visibility = View.GONE
        }
    }

    /**
     * 按当前盘型请求星历盘数据
     */
    fun requestChart() {
        when (panType) {
            AstrolabePanEnum.RI_FAN,
            AstrolabePanEnum.YUE_FAN,
            AstrolabePanEnum.XING_YUN,
            AstrolabePanEnum.SAN_XIAN,
            AstrolabePanEnum.CI_XIAN,
            AstrolabePanEnum.RI_HU,
            -> {
                viewModel.singleAstrolabeData(
                    panType,
                    recordId,
                    getBinding()?.astrologyView?.isClassical() == true,
                    orderId,
                    viewModel.formatYmdHms(),
                    getBinding()?.astrologyView?.isDouble()
                )
            }
            AstrolabePanEnum.BEN_MING -> loadChart(recordId)
            AstrolabePanEnum.BI_JIAO1,
            AstrolabePanEnum.MA_PAN1,
            AstrolabePanEnum.BI_CI1,
            AstrolabePanEnum.BI_SAN1,
            AstrolabePanEnum.MA_CI1,
            AstrolabePanEnum.MA_SAN1,
            -> {
                // Family 1 passes document 0 as the first ID and document 1 as the second.
                if (selectedDocuments.isNotEmpty()) {
                    viewModel.doubleAstrolabeData(
                        panType,
                        viewModel.formatYmdHms(),
                        selectedDocuments[0].id,
                        selectedDocuments[1].id,
                        orderId,
                        getBinding()?.astrologyView?.isClassical() == true
                    )
                }
            }
            AstrolabePanEnum.BEN_MING1 -> {
                selectedDocuments.firstOrNull()?.id?.let {
                    loadChart(it)
                }
            }
            AstrolabePanEnum.BEN_MING2 -> {
                selectedDocuments.getOrNull(1)?.id?.let {
                    loadChart(it)
                }
            }
            AstrolabePanEnum.TIAN_XIANG -> loadChart(recordId, viewModel.formatYmdHms())
            AstrolabePanEnum.FA_DA -> {
                viewModel.getFaDaAstrolabeData(
                    panType,
                    recordId,
                    viewModel.formatYmdHms(),
                    getBinding()?.astrologyView?.isClassical() == true,
                    orderId
                )
            }
            AstrolabePanEnum.BI_JIAO2,
            AstrolabePanEnum.MA_PAN2,
            AstrolabePanEnum.BI_CI2,
            AstrolabePanEnum.BI_SAN2,
            AstrolabePanEnum.MA_CI2,
            AstrolabePanEnum.MA_SAN2,
            -> {
                if (selectedDocuments.isNotEmpty()) {
                    // Family 2 swaps the IDs, passing document 1 first and document 0 second, so
                    // the same pair is charted from the other side.
                    viewModel.doubleAstrolabeData(
                        panType,
                        viewModel.formatYmdHms(),
                        selectedDocuments[1].id,
                        selectedDocuments[0].id,
                        orderId,
                        getBinding()?.astrologyView?.isClassical() == true
                    )
                }
            }
            AstrolabePanEnum.ZU_HE,
            AstrolabePanEnum.ZU_CI,
            AstrolabePanEnum.ZU_SAN,
            AstrolabePanEnum.SHI_KONG,
            AstrolabePanEnum.SHI_CI,
            AstrolabePanEnum.SHI_SAN,
            -> {
                if (selectedDocuments.isNotEmpty()) {
                    viewModel.doubleAstrolabeData(
                        panType,
                        viewModel.formatYmdHms(),
                        selectedDocuments[0].id,
                        selectedDocuments[1].id,
                        orderId,
                        getBinding()?.astrologyView?.isClassical() == true
                    )
                }
            }
            AstrolabePanEnum.DEFAULT -> {
            }
        }
    }

    /**
     * 根据是否有数据切换详情显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hasDataEvent(event: XPJDDataEvent) {
        showXpjdData(event.hasData)
    }

    /**
     * 详情页滚动时同步 Tab 选中
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollerEvent(event: XPJDScrollerEvent) {
        selectTab(event.position)
    }

    /**
     * EventBus 更新档案记录，刷新主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDocument(event: DocumentRefreshEvent) {
        LogUtils.debug("AstrolabeMainActivity.updateDocument: ")
        refreshData()
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread. This handler re-reads
     * the saved skin code and applies it.
     */
    @Subscribe
    fun reloadAstrologySkinView(event: AstrologyViewSkinRefresh) {
        val skinCode = shareStore.getInt("ASTROLABE_SKIN_CODE", AstrologyView.defaultSkinCode())
        getBinding()?.astrologyView?.setSkin2(skinCode)
    }

    @Subscribe
    fun reloadAstrologyView(event: AstrologyViewRefresh) {
        val isProfession = shareStore.getBoolean("ASTROLABE_IS_PROFESSION", false)
        getBinding()?.astrologyView?.setProfession(isProfession)
        val isSymbol = shareStore.getBoolean("ASTROLABE_IS_SYMBOL", false)
        getBinding()?.astrologyView?.setSymbol(isSymbol)
        getBinding()?.astrologyView?.refresh()
    }

    /**
     * 加载单个档案数据
     * @param id 档案ID
     * @param index 档案位置
     * @param isBiJiao 是否比较同盘
     */
    fun loadDocument(id: String, index: Int, isBiJiao: Boolean) {
        // Only index and id reach the view model; isBiJiao is not used.
        viewModel.getRecordDetail(index, id)
    }

    /**
     * 按名称加载星历盘数据
     */
    fun loadByName(name: String = "") {
        // The default empty name is passed to getRecordList as it is.
        viewModel.getRecordList(name)
    }

    /**
     * 加载单盘数据
     */
    fun loadChart(id: String?, date: String? = null) {
        // Always uses the current panType. When date is omitted, the request is made with a null
        // date.
        viewModel.singleAstrolabeData(
            panType,
            id,
            getBinding()?.astrologyView?.isClassical() == true,
            orderId,
            date
        )
    }

    companion object {
        /**
         * Extra key used to read the AstrolabeBundle from both the launch intent and the picker
         * results.
         */
        const val BUNDLE_KEY = "ASTROLABE_BUNDLE"

        /**
         * 启动星历盘主页面
         */
        @JvmStatic
        fun start(context: Context, bundle: AstrolabeBundle) {
            // Wraps the bundle under BUNDLE_KEY in an intent for the activity class named here and
            // starts it from the given context.
            val intent = Intent(context, AstrolabeNewMainActivity::class.java)
            intent.putExtra(BUNDLE_KEY, bundle)
            context.startActivity(intent)
        }
    }
}
