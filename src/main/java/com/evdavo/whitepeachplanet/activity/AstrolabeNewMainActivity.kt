/*
 * Shows an astrolabe screen for one or two records. It reads an AstrolabeBundle from the launching
 * intent, asks AstrolabeViewModel for record data, and rebuilds one AstrolabeConfig that amvView
 * binds whenever the record set changes. Control runs initView (readBundle, then initTitleBar),
 * then initData (loadAstrolabe plus LiveData observers that update items, the title and the intro
 * view before calling refreshConfig). The selection list screen returns new records through
 * onActivityResult, after which the config is rebuilt and the saved page restored. EventBus events
 * reload the data, update the title arrows for card pages, and add or remove a dim overlay.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeNewMainBinding
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.XPJDPageViewEvent
import com.evdavo.whitepeachplanet.model.entity.XPUIEvent
import com.evdavo.whitepeachplanet.model.enums.AstrolabeConfig
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.view.UserAstrolabeIntroView
import com.evdavo.whitepeachplanet.view.astrolabe.CommonConvertImpl
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("NotifyDataSetChanged", "SetTextI18n", "DefaultLocale")
class AstrolabeNewMainActivity :
    BaseViewModelActivity<ActivityAstrolabeNewMainBinding, AstrolabeViewModel>() {


    /**
     * Set by loadAstrolabe from panType and by the documentList observer from the record count;
     * while true, the back-to-top button stays hidden and the title bar swap on scroll is skipped.
     */
    private var isDoubleChart = false

    //记录之前的页面
    private var savedPage = 0;

    // 标题栏最右侧自定义布局是否可见
    private var showRightButton = true;

    //星盘分类
    private var panType: AstrolabePanEnum = AstrolabePanEnum.BEN_MING;

    //是否显示tab
    private var tabVisible: Boolean = true

    // 传过来的命盘id
    private var astrolabeId: String? = null;

    //弹窗外的遮罩
    private var dimView: View? = null

    /**
     * 命盘记录
     */
    private var items: MutableList<DocumentEntityItem> = ArrayList()

    /**
     * Filled from the bundle's recordName; the visible title is written separately through
     * setTitleText.
     */
    private var title = ""

    private var isReadOnly = false;

    /**
     * A single instance mutated in place by refreshConfig and by initTitleBar (ceilingHeight),
     * then handed to amvView.bind; the page listener in initView reads its panEnums.
     */
    private var config = AstrolabeConfig()

    companion object {
        // Used both for the launching intent and for the result intent read in onActivityResult.
        const val ASTROLABE_BUNDLE_KEY = "ASTROLABE_BUNDLE"

        /**
         * 统一启动入口：传入封装好参数的 bundle
         */
        @JvmStatic
        fun start(context: Context, bundle: AstrolabeBundle) {
            val intent = Intent(context, AstrolabeNewMainActivity::class.java).apply {
                putExtra(ASTROLABE_BUNDLE_KEY, bundle)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.g
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }


    /**
     * readBundle has to run first, because initTitleBar reads showRightButton and
     * amvView.setTabVisible reads tabVisible.
     */
    override fun initView() {
        readBundle()

        initTitleBar()
        getBinding()?.apply {
            // Back-to-top scrolls the outer view to the origin and posts a page event with index
            // -1.
            ivTop.setDebouncedClickWithDefaults {
                coordinatorNestedScrollView.scrollTo(0, 0)
                EventBus.getDefault().post(XPJDPageViewEvent(-1))
            }

            introView.editListener = (object : UserAstrolabeIntroView.OnEditlistener {
                override fun onEdit(position: Int, recordId: String) {

                    // A record id of "0" opens nothing; any other id opens the create screen for
                    // that record.
                    if (recordId != "0") {
                        DocumentCreateActivity.start(
                            this@AstrolabeNewMainActivity,
                            recordId
                        )
                    }

                }

            })
            amvView.setTabVisible(tabVisible)
            amvView.setOnFirstBtnClickListener {
                DocumentSelectListActivity.start(this@AstrolabeNewMainActivity, 2)
            }
            amvView.setOnViewPageChangeListener { page ->
                coordinatorNestedScrollView.scrollTo(0, 0)
                // Only BEN_MING and BI_JIAO1 pages let the outer view scroll; any other page, or
                // an index past panEnums (getOrNull gives null), locks it.
                if (config.panEnums.getOrNull(page) == AstrolabePanEnum.BEN_MING || config.panEnums.getOrNull(page) == AstrolabePanEnum.BI_JIAO1) {
                    coordinatorNestedScrollView.setScrollable(true);
                } else {
                    coordinatorNestedScrollView.setScrollable(false);
                }
            }
            coordinatorNestedScrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
                override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Example: scrollY 150 on a single chart shows the button, scrollY 50 hides
                    // it, and on a double chart it stays hidden at any offset.
                    ivTop.setVisible(scrollY > 100 && !isDoubleChart)
                }
            })
            coordinatorNestedScrollView.setOnScrollTopListener { top ->
                setTitleBarVisible(top)
            }
        }
    }

    private fun readBundle() {
        // From API 33 the typed getParcelableExtra is used; older versions use the untyped call
        // with a safe cast, so an extra of another type yields null and every field keeps its
        // default.
        val bundle: AstrolabeBundle? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getParcelableExtra(ASTROLABE_BUNDLE_KEY, AstrolabeBundle::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent?.getParcelableExtra<Parcelable>(ASTROLABE_BUNDLE_KEY) as? AstrolabeBundle
            }
        bundle?.let {
            showRightButton = it.isEdit
            isReadOnly = it.isFromHome
            astrolabeId = it.orderId
            panType = it.panEnum
            tabVisible = it.isShowPanView
            // A null recordList becomes an empty list, which the recordList observer later treats
            // as "keep only the first fetched record".
            items = it.recordList ?: mutableListOf()
            it.recordName?.let { name ->
                title = name
            }
        }
    }

    // 主页面启动时调用，用来加载命盘信息
    override fun initData() {
        loadAstrolabe()
        // Puts self first, then data. With no items yet, only the first of that merged list is
        // kept; otherwise items with a matching id are replaced in place and unmatched ones are
        // ignored. Example: items [A id1], fetched [self id2, A' id1] gives [A' id1]. An empty
        // fetch closes the screen.
        observeLiveData(getViewModel().recordList) {
            val list: MutableList<DocumentEntityItem> = ArrayList()
            if (it.self != null) {
                list.add(it.self!!)
            }
            if (it.data.isNotEmpty()) {
                list.addAll(it.data)
            }
            if (list.isNotEmpty()) {
                if (items.isEmpty()) {
                    items.add(list[0])
                } else {
                    for (new in list) {
                        val index = items.indexOfFirst { it.id == new.id }
                        if (index != -1) {
                            items[index] = new
                        }
                    }
                }
                setTitleText(items.joinToString(" + ") { it.name.toString() })
                // Each record's detail is requested with its list index as position; a null id is
                // sent as "".
                items.forEachIndexed { index, item ->
                    setDocumentId(item.id ?: "", index)
                }
                refreshConfig()
            } else {
                finish()
            }
        }

        //直接展示传过来的命盘数据
        observeLiveData(getViewModel().documentList) {
            // One record means a single chart and two a double chart; any other size skips the
            // title and intro, but items are still replaced and the config rebuilt.
            if (it.size == 1) {
                val item1 = it[0]
                isDoubleChart = false
                setTitleText(item1.name)
                getBinding()?.introView?.bindInfo(item1, 0, isDoubleChart, showRightButton)
            } else if (it.size == 2) {
                val item1 = it[0]
                val item2 = it[1]
                isDoubleChart = true
                setTitleText(item1.name + "+" + item2.name)
                getBinding()?.introView?.bindInfo(item1, 0, isDoubleChart, showRightButton)
                getBinding()?.introView?.bindInfo(item2, 1, isDoubleChart, showRightButton)
            }
            items = it.toMutableList();
            refreshConfig()
        }
        //选中记录后，重新设置简介
        getViewModel().selectedItem.observe(this) {
            getViewModel().finishEvent.postValue(Unit)
            getBinding()?.introView?.bindInfo(it.second, it.first, isDoubleChart, showRightButton)
        }

        // On the error state the global state view is bound first, then its button opens the
        // create screen with no record id.
        getBinding()?.stateLayout?.onError { state ->
            bindGlobalState(state)
            // 错误页按钮：新建档案
            val btnCreate = findViewById<View>(R.id.mj)
            btnCreate.setDebouncedClickWithDefaults {
                DocumentCreateActivity.start(this@AstrolabeNewMainActivity)
            }
        }
    }

    /**
     * With no order id the full list is fetched with an empty key and isDoubleChart follows
     * panType; otherwise the single order is fetched. DocumentRefreshEvent also reruns this.
     */
    private fun loadAstrolabe() {
        if (astrolabeId == null) {
            isDoubleChart = panType == AstrolabePanEnum.BI_JIAO1
            getViewModel().getRecordList("")
        } else {
            getViewModel().getRecordById(astrolabeId!!)
        }
    }

    private fun setDocumentId(recordId: String, position: Int) {
        getViewModel().getRecordDetail(position, recordId)
    }


    /**
     * 标题栏是否显示
     */
    override fun hasTitleBar(): Boolean {
        return false
    }

    // 初始化自定义标题栏
    private fun initTitleBar() {
        getBinding()?.apply {
            title.rightBtn1.visibility = if (showRightButton) View.VISIBLE else View.GONE
            // Tapping the intro frame hides it and clears the title's selected state; tapping the
            // title (below) toggles both together.
            flIntroView.setDebouncedClickWithDefaults {
                title.tvTitle.isSelected = false
                flIntroView.visibility = View.GONE
            }
            title.rightIv1.setImageResource(R.mipmap.P3)
            title.rightBtn1.setDebouncedClickWithDefaults {
                // Stored so restoreCurrentPage can return to the same page after the selection
                // result. Mode 2 is passed for double charts and 1 otherwise.
                savedPage = amvView.currentPage
                DocumentSelectListActivity.start(
                    this@AstrolabeNewMainActivity,
                    if (isDoubleChart) {
                        2
                    } else {
                        1
                    },
                    true
                )
            }

            title.tvTitle.visibility = View.VISIBLE
            title.tvTitle.setDebouncedClickWithDefaults {
                title.tvTitle.isSelected = !title.tvTitle.isSelected
                flIntroView.visibility = if (title.tvTitle.isSelected) View.VISIBLE else View.GONE
            }
            title.llBack.setDebouncedClickWithDefaults {
                finish()
            }
            title.ivNavLeft.setDebouncedClickWithDefaults {
                EventBus.getDefault().post(XPJDPageViewEvent(0))
            }
            title.ivNavRight.setDebouncedClickWithDefaults {
                EventBus.getDefault().post(XPJDPageViewEvent(1))
            }

            // Posted so the measured title height is read after layout and kept as
            // config.ceilingHeight.
            title.rlTitle1.post {
                val height = title.rlTitle.height
                config.ceilingHeight = height
            }
        }
    }

    /**
     * Double charts never swap bars; at the top rlTitle1 is shown and rlTitle hidden, and the
     * reverse once scrolled.
     */
    private fun setTitleBarVisible(isTopVisible: Boolean) {
        if (getBinding() == null || isDoubleChart) {
            return
        }
        getBinding()?.apply {
            title.rlTitle1.setVisible(isTopVisible)
            title.rlTitle.setVisible(!isTopVisible)

        }
    }

    /**
     * One item selects firstPanEnums; any other count, zero included, selects secondPanEnums.
     * tipVisible and analysisVisible change only with an order id and more than two items and are
     * never reset here. The first button shows only for exactly one item, then amvView is rebound
     * with the updated config.
     */
    private fun refreshConfig() {
        config.also {
            it.orderId = astrolabeId
            it.recordIds = items
            it.panEnumList = (
                if (items.size == 1) {
                    getViewModel().firstPanEnums
                } else {
                    getViewModel().secondPanEnums
                }
            )
            if (astrolabeId != null) {
                if (items.size > 2) {
                    it.tipVisible = true
                    it.analysisVisible = false
                }
            }
            it.recommendVisible = true
        }
        getBinding()?.amvView?.apply {
            setFirstBtnVisible(items.size == 1)

        }
        getBinding()?.amvView?.bind(supportFragmentManager, lifecycle, config)
    }

    /**
     * 重新恢复当前页面显示
     */
    private fun restoreCurrentPage() {
        getBinding()?.amvView?.apply {
            currentPage = savedPage
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled; a missing extra falls back to a default
        // AstrolabeBundle.
        if (resultCode == RESULT_OK) {
            if (requestCode == DocumentSelectListActivity.REQUEST_CODE_FIRST) {
                //回显到界面
                val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(ASTROLABE_BUNDLE_KEY, AstrolabeBundle::class.java)
                } else {
                    data?.getParcelableExtra<Parcelable>(ASTROLABE_BUNDLE_KEY) as? AstrolabeBundle
                } ?: AstrolabeBundle()

                title = bundle.recordName.toString()
                items = bundle.recordList ?: mutableListOf()

                setTitleText(title)
                // A recordId of "-1" skips the detail load, config rebuild and page restore, while
                // the title and items have already been replaced.
                if (bundle.recordId != "-1") {
                    setDocumentId(bundle.recordId ?: "", 0)
                    refreshConfig()
                    restoreCurrentPage()
                }

            } else if (requestCode == DocumentSelectListActivity.REQUEST_CODE_SECOND) {
                val bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(ASTROLABE_BUNDLE_KEY, AstrolabeBundle::class.java)
                } else {
                    data?.getParcelableExtra<Parcelable>(ASTROLABE_BUNDLE_KEY) as? AstrolabeBundle
                } ?: AstrolabeBundle()
                // Positions 0 and 1 are loaded from the returned list; a missing entry sends an
                // empty id for that position.
                items = bundle.recordList ?: mutableListOf()
                setTitleText("${items.getOrNull(0)?.name} + ${items.getOrNull(1)?.name}")
                setDocumentId(items.getOrNull(0)?.id ?: "", 0)
                setDocumentId(items.getOrNull(1)?.id ?: "", 1)
                refreshConfig()
                restoreCurrentPage()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is released before the count below is taken.
        getBinding()?.amvView?.release()
        // Counts instances of this page still open; the shared time converter is reset when
        // none remain.
        var num = 0
        for (activity in Utils.getActivities()) {
            if (activity is AstrolabeNewMainActivity) {
                num++
            }
        }
        if (num <= 0) {
            CommonConvertImpl.resetInstance()
        }
    }

    /**
     * 屏蔽活动界面自动保存机制
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun setTitleText(title: String?) {
        getBinding()?.title?.tvTitle?.text = title
    }

    /**
     * Delivered on the main thread and reloads with the current order id and pan type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDocument(event: DocumentRefreshEvent) {
        loadAstrolabe()
    }

    /**
     * With no threadMode, EventBus's default posting mode runs this on whatever thread posted the
     * event.
     */
    @Subscribe
    fun updateUIEvent(event: XPUIEvent) {
        when (event) {
            is XPUIEvent.CardDataEvent -> {
                getBinding()?.apply {
                    // Arrow icons follow cardIndex within cardSize. Example with size 3: index 0
                    // gives x9/hc, index 1 gives gc/hc, index 2 gives gc/y9; size 1 gives x9/y9.
                    title.tvTitle1.text = event.cardTitle
                    //根据数量
                    val (left, right) = when {
                        // 单页
                        event.cardSize - 1 == 0 -> R.mipmap.x9 to R.mipmap.y9

                        // 第一页
                        event.cardIndex == 0 -> R.mipmap.x9 to R.mipmap.hc

                        // 中间页
                        event.cardIndex in 1..<event.cardSize - 1 -> R.mipmap.gc to R.mipmap.hc

                        // 最后一页
                        else -> R.mipmap.gc to R.mipmap.y9
                    }
                    title.ivNavLeft.setImageResource(left)
                    title.ivNavRight.setImageResource(right)
                }
            }

            is XPUIEvent.ShowOrDismissDimEvent -> {
                // The overlay goes into the window's content root at full size. Each show creates
                // a new view and overwrites dimView, so a dismiss removes only the most recent
                // one.
                val rootView = (toContext(this) as Activity).window.decorView.findViewById<ViewGroup>(
                    android.R.id.content
                )
                // 添加阴影View
                if (event.isShow) {
                    dimView = View(toContext(this)).apply {
                        setBackgroundColor(Color.parseColor("#80000000")) // 50%透明度的黑色
                    }
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    rootView.addView(dimView, layoutParams)
                } else {
                    // 移除阴影View
                    dimView?.let {
                        rootView.removeView(it)
                    }
                }
            }
        }
    }
}
