/*
 * Shows one astrolabe chart page of a configured type, loads its data through AstrolabeViewModel
 * and keeps the chart view, the switch bar and the star card views in step. The arguments carry an
 * AstrolabeConfig and an index into its panEnums, and the chosen panEnum decides which view-model
 * call refreshData makes and which card views appear. Display options are kept in shared
 * preferences and changed through the action sheet, the mode toggle or the settings screen. Each
 * change is posted over EventBus, and the subscriber methods reread the preferences and then
 * redraw or reload. The pageSwitching flag stops the card strip and the pager from echoing
 * selections back to each other.
 */
package com.evdavo.whitepeachplanet.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeParameterActivity
import com.evdavo.whitepeachplanet.activity.AstrolabeSettingActivity
import com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.getScreenHeight
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.XPEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDPageViewEvent
import com.evdavo.whitepeachplanet.model.entity.XPReadRefreshEvent
import com.evdavo.whitepeachplanet.model.entity.XPUIEvent
import com.evdavo.whitepeachplanet.model.enums.AstrolabeConfig
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.ViewActionEnum
import com.evdavo.whitepeachplanet.model.event.AstrologyViewRefresh
import com.evdavo.whitepeachplanet.model.event.AstrologyViewSkinRefresh
import com.evdavo.whitepeachplanet.utils.PushIntentUtils
import com.evdavo.whitepeachplanet.view.AstrologyView
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.astrolabe.ActionSupport
import com.evdavo.whitepeachplanet.view.astrolabe.StarChartViewPageView
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.nlf.calendar.Solar
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class AstrologyPageViewFragment : BaseViewModelFragment<FragmentAstrologyPageViewBinding, AstrolabeViewModel>(),
    ActionSupport {
    private val sharedPrefs: IShare by lazy { SharedPreferencesUtil.getInstance() }

    /**
     * Reads the config that newInstance stored. It uses the typed getSerializable on API 33 and
     * up, and the untyped call with a safe cast below that. A missing or mistyped argument falls
     * back to a default AstrolabeConfig, so later code never sees null.
     */
    private val config: AstrolabeConfig by lazy {
        val bundle = arguments
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getSerializable(ARG_CONFIG, AstrolabeConfig::class.java)
        } else {
            bundle?.getSerializable(ARG_CONFIG) as? AstrolabeConfig
        }
        serializable ?: AstrolabeConfig()
    }

    private val panEnum by lazy {
        // The index is looked up in config.panEnums. A missing argument reads as 0, and an index
        // outside the list falls back to BEN_MING. For example, index 5 with three panEnums gives
        // BEN_MING.
        config.panEnums.getOrNull(arguments?.getInt(ARG_PAN_ENUM) ?: 0) ?: AstrolabePanEnum.BEN_MING
    }

    /**
     * Mirrors the ASTROLABE_CLASSICAL preference. It is read in initData and onClassicsChanged,
     * then passed to every data request.
     */
    private var isClassical = false

    /**
     * Set only through updateDoubleMode. Only the single-chart branch of refreshData forwards it.
     */
    private var isDouble = false
    /**
     * Set to true when the card strip drives the pager, so that onPageSelected does not push the
     * same page back to the strip. A user drag clears it.
     */
    private var pageSwitching = false
    /**
     * Kept so that onDestroyView can dismiss a sheet that is still showing.
     */
    private var actionDialog: Dialog? = null


    companion object {
        private const val ARG_PAN_ENUM = "ASTROLABE_PAN_ENUM"

        private const val ARG_CONFIG = "ASTROLABE_CONFIG"

        /**
         * Values of XPJDPageViewEvent.state that pageSwitchCard handles. Any other state is
         * ignored.
         */
        private const val INVALID_STATE = -1
        private const val STATE_PREVIOUS = 0
        private const val STATE_NEXT = 1
        /**
         * Only this request code makes onActivityResult reload the chart.
         */
        private const val REQUEST_REFRESH = 3

        fun newInstance(index: Int, astrolabeConfig: AstrolabeConfig): AstrologyPageViewFragment {
            return AstrologyPageViewFragment().apply {
                arguments = Bundle().apply {
                    // The index is boxed into the bundle and read back with getInt by panEnum.
                    putSerializable(ARG_PAN_ENUM, index)
                    putSerializable(ARG_CONFIG, astrolabeConfig)
                }
            }
        }
    }


    /**
     * Wires the switch bar, the settings view and the card strip to this fragment as their
     * ActionSupport. It then applies the stored skin, profession, symbol and classical preferences
     * to the chart before any data arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding?.run {
            asSwitch.bindAstrologyView(astrologyView)
            asSwitch.bindData(config.recordList, this@AstrologyPageViewFragment)
            ivSetting.setSupportConfig(this@AstrologyPageViewFragment)
            scvView.setSupportConfig(this@AstrologyPageViewFragment)
            // Falls back to AstrologyView.defaultSkinCode() when no skin has been saved yet.
            val skin = sharedPrefs.getInt("ASTROLABE_SKIN_CODE", AstrologyView.defaultSkinCode())
            astrologyView.setDefaultSkin(skin)
            val exchange = sharedPrefs.getBoolean("ASTROLABE_IS_PROFESSION", false)
            astrologyView.setProfession(exchange)
            val symbol = sharedPrefs.getBoolean("ASTROLABE_IS_SYMBOL", false)
            astrologyView.setSymbol(symbol)
            isClassical = sharedPrefs.getBoolean("ASTROLABE_CLASSICAL", false)
            astrologyView?.setClassical(isClassical)
            ivSetting?.setClassicMode(isClassical)
            // Marks exactly the list entries whose code equals the stored skin as selected, so the
            // skin picker opens on the current choice.
            AstrologyViewUtil.symbolLists.forEach {
                val s = it.code == skin
                it.isSelected = s
            }
            asSwitch.setTipVisible(config.isTipShown)
            asSwitch.selectPan(panEnum)
            asSwitch.setRecommendVisible(config.isRecommendShown)
            ivSkin.setDebouncedClickWithDefaults {
                showActionSheet(this)
            }
            // A tap in the card strip sets the flag first, and then moves the pager. The resulting
            // onPageSelected then skips setCardPageItem.
            scvView.setOnPageSelectedCallBack {
                pageSwitching = true
                viewpage.viewPageCurrentPage = it
            }
            viewpage.setOnPageSelectedCallBack(object : StarChartViewPageView.OnPageChangeCallback {
                override fun onPageScrollStateChanged(state: Int) {
                    // 1: 使用者開始拖動
                    if (state == 1) {
                        pageSwitching = false
                    }
                }

                // Syncs the strip only for pages the user reached by dragging. For every selection
                // it also posts the current title, page and size, and a read refresh for the
                // position.
                override fun onPageSelected(position: Int) {
                    if (!pageSwitching) scvView.setCardPageItem(position)
                    EventBus.getDefault().post(
                        XPUIEvent.CardDataEvent(
                            viewpage.viewPageCurrentTitle,
                            viewpage.viewPageCurrentPage,
                            viewpage.viewPageSize
                        )
                    )
                    EventBus.getDefault().post(XPReadRefreshEvent(position))
                }
            })
        }
    }
    /**
     * Opens the option sheet with the chart's current profession and symbol flags. The first
     * listener handles display options and the second handles skins.
     */
    private fun showActionSheet(binding: FragmentAstrologyPageViewBinding){
        actionDialog = DialogUtils.getInstance().showAstrolabeOptionDialog(
            requireContext(),
            binding.astrologyView.isProfession,
            binding.astrologyView.isSymbol,
            object : DialogUtils.onActionSheetClick {
                override fun onItemClick(p: Int) {
                    // Options 1 and 2 store the profession flag (true only for 2), and options 3
                    // and 4 store the symbol flag (true only for 4). Any other value writes
                    // nothing, but the refresh is still posted.
                    when (p) {
                        in 1..2 -> sharedPrefs.putBoolean(
                            "ASTROLABE_IS_PROFESSION",
                            p == 2
                        )

                        in 3..4 -> sharedPrefs.putBoolean(
                            "ASTROLABE_IS_SYMBOL",
                            p == 4
                        )
                    }
                    // Every subscribed page rereads both flags in reloadAstrologyView and lays the
                    // chart out again.
                    EventBus.getDefault().post(AstrologyViewRefresh)
                }
            },
            object : DialogUtils.onActionSheetClick {
                override fun onItemClick(p: Int) {
                    // Picking the skin in use writes nothing and posts no event, so the stored skin stays as it
                    // was.
                    if (p != AstrologyView.skinCode) {
                        sharedPrefs.putInt("ASTROLABE_SKIN_CODE", p)
                        EventBus.getDefault().post(AstrologyViewSkinRefresh)
                    }
                }
            }
        )
    }


    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.fragment_astrology_page_view

    /**
     * Requests the recommendation for this panEnum type and starts the first load. The observers
     * then feed results into the card views and the chart.
     */
    override fun initView() {
        binding?.run {
            viewModel.getAstrolabeRecommend(panEnum.type)
            refreshData()
            observeData(viewModel.pairAstrolabe) {
                // Star cards are built only for BEN_MING and BI_JIAO1, which are the same two
                // types that updateStarChartVisibility can show.
                if (panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1) updateStarCharts(
                    this,
                    it.filterSettingStar
                )
                // The fada data is passed only for FA_DA. Every other type draws with null here.
                bindAstrolabe(if (panEnum == AstrolabePanEnum.FA_DA) viewModel.fadaYun else null, it, it.firstDegree)
            }
            observeData(viewModel.recommendImage) {
                // An empty image URL hides the recommendation slot instead of loading an image.
                if (it.imgUrl.isNotEmpty()) {
                    asSwitch.setRecommendImage(it.imgUrl)
                } else {
                    asSwitch.setRecommendVisible(false)
                }
            }
            updateStarChartVisibility(this)
        }
    }

    // 依檔案數量填充單盤或雙盤的星體卡片
    private fun updateStarCharts(
        binding: FragmentAstrologyPageViewBinding,
        filterStar: List<AstrolabeResponse.StarBean>
    ) {
        // A single record fills the card strip and the pager. Two or more records fill sdvView
        // with aspect entries instead.
        if (config.recordList.size == 1) {
            val charts = filterStar.filter {
                AstrologyViewUtil.manyStarNames().containsKey(it.name)
            }.toMutableList().apply {
                if (config.isAnalysisShown) {
                    // Shows the chart layout only when at least one star passed the filter, and
                    // only if analysis is enabled.
                    this@AstrologyPageViewFragment.binding?.layoutStarChar?.setVisible(size > 0)
                }
                // Orders cards by each name's position among the keys of manyStarNames(). For
                // example, with keys [A, B, C], the stars C and A end up as A, C. Every name is
                // found, because the filter above kept only keys.
                sortWith { o1, o2 ->
                    val mainStars = AstrologyViewUtil.manyStarNames().keys.toTypedArray()
                    mainStars.indexOf(o1.name).compareTo(mainStars.indexOf(o2.name))
                }
            }
            binding.scvView.setStarData(charts)
            binding.viewpage.bindData(
                childFragmentManager, lifecycle = viewLifecycleOwner.lifecycle,
                charts
            )
            // This branch only runs with exactly one record, so this always passes false.
            binding.scvView.setIsDoubleVisible(config.recordList.size > 1)
        } else {
            val singleStar = filterStar.filter {
                AstrologyViewUtil.singleStarNames().containsKey(it.name)
            }
            if (config.isAnalysisShown) this.binding?.layoutStarChar?.setVisible(singleStar.isNotEmpty())
            // Each kept star contributes one HPJDPhase for every one of its phases whose name is
            // also in singleStarNames(). For example, two stars with 3 and 1 matching phases give
            // 4 entries.
            val phaseList = singleStar
                .map { star ->
                    star.filterSettingPhase
                        .filter {
                            AstrologyViewUtil.singleStarNames().containsKey(it.name)
                        }
                        .map {
                            HPJDPhase(
                                it.phase,
                                star.name,
                                it.name
                            )
                        }
                }
                .flatten()
            binding.sdvView.bind(childFragmentManager, lifecycle = viewLifecycleOwner.lifecycle, phaseList)
            // Passes true unless the record list is empty.
            binding.scvView.setIsDoubleVisible(config.recordList.size > 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code only goes to the superclass.
        if (requestCode == REQUEST_REFRESH) {
            refreshData()
        }
    }

    /**
     * With analysis on, the strip shows for BEN_MING and BI_JIAO1, the pager only for BEN_MING,
     * and sdvView only for BI_JIAO1. With analysis off, the strip and the chart layout are hidden.
     */
    private fun updateStarChartVisibility(binding: FragmentAstrologyPageViewBinding) {
        if (config.isAnalysisShown) {
            binding.scvView.setVisible(panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1)
            binding.viewpage.setVisible(panEnum == AstrolabePanEnum.BEN_MING)
            binding.sdvView.setVisible(panEnum == AstrolabePanEnum.BI_JIAO1)
        } else {
            binding.scvView.setVisible(false)
            binding.layoutStarChar.setVisible(false)
        }
        binding.layoutStarChar.layoutParams = binding.layoutStarChar.layoutParams.apply {
            // As written, && binds tighter than ||. The height is therefore the screen height
            // minus config.ceilingHeightValue for BEN_MING with analysis on, or for BI_JIAO1
            // whatever the setting, and 0 otherwise.
            height = if (config.isAnalysisShown && panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1)
                requireContext().getScreenHeight() - config.ceilingHeightValue
            else 0
        }
    }

    fun bindAstrolabe(
        fadaYun: AstrolabeFaDaResponse.AstrolabeFadaYunModel?,
        it: AstrolabeResponse.AstrolabeBean,
        degree: Double
    ) {
        binding?.run {
            // Only RI_FAN and YUE_FAN show the chart's date on the switch bar.
            when (panEnum) {
                AstrolabePanEnum.RI_FAN,
                AstrolabePanEnum.YUE_FAN,
                -> asSwitch.setFanDate(it.date)

                else -> Unit
            }
            astrologyView.bindData(fadaYun, it, degree, panEnum)
        }
    }

    /**
     * Picks the view-model request for panEnum. Results come back through the LiveData observed in
     * initView, not through a return value.
     */
    private fun refreshData() {
        // Uses the first record's id, or an empty string when that id is null.
        val item = config.recordList.first().id ?: ""
        when (panEnum) {
            AstrolabePanEnum.RI_FAN,
            AstrolabePanEnum.YUE_FAN,
            AstrolabePanEnum.XING_YUN,
            AstrolabePanEnum.SAN_XIAN,
            AstrolabePanEnum.CI_XIAN,
            AstrolabePanEnum.RI_HU,
            -> viewModel.singleAstrolabeData(
                panEnum,
                item,
                isClassical,
                config.orderIdValue,
                viewModel.formatYmdHms(),
                isDouble
            )

            AstrolabePanEnum.BEN_MING -> loadAstrolabe(item)
            // BEN_MING1 and BEN_MING2 load the first and second record. They load nothing when
            // that record or its id is missing.
            AstrolabePanEnum.BEN_MING1 -> config.recordList.firstOrNull()?.id?.let { loadAstrolabe(it) }
            AstrolabePanEnum.BEN_MING2 -> config.recordList.getOrNull(1)?.id?.let { loadAstrolabe(it) }
            // TIAN_XIANG is the only single chart here loaded with viewModel.formatYmdHms().
            AstrolabePanEnum.TIAN_XIANG -> loadAstrolabe(item, viewModel.formatYmdHms())
            AstrolabePanEnum.FA_DA -> viewModel.getFaDaAstrolabeData(
                panEnum,
                item,
                viewModel.formatYmdHms(),
                isClassical,
                config.orderIdValue
            )

            // These types send record 0 then record 1. The group below sends the same ids swapped,
            // so the chart is drawn from the other person's side.
            AstrolabePanEnum.BI_JIAO1,
            AstrolabePanEnum.MA_PAN1,
            AstrolabePanEnum.BI_CI1,
            AstrolabePanEnum.BI_SAN1,
            AstrolabePanEnum.MA_CI1,
            AstrolabePanEnum.MA_SAN1,
            AstrolabePanEnum.ZU_HE,
            AstrolabePanEnum.ZU_CI,
            AstrolabePanEnum.ZU_SAN,
            AstrolabePanEnum.SHI_KONG,
            AstrolabePanEnum.SHI_CI,
            AstrolabePanEnum.SHI_SAN,
            -> {
                // With no records there is nothing to compare, so no request is made.
                if (config.recordList.isEmpty()) return
                viewModel.doubleAstrolabeData(
                    panEnum,
                    viewModel.formatYmdHms(),
                    config.recordList.getOrNull(0)?.id,
                    config.recordList.getOrNull(1)?.id,
                    config.orderIdValue,
                    isClassical
                )
            }

            AstrolabePanEnum.BI_JIAO2,
            AstrolabePanEnum.MA_PAN2,
            AstrolabePanEnum.BI_CI2,
            AstrolabePanEnum.BI_SAN2,
            AstrolabePanEnum.MA_CI2,
            AstrolabePanEnum.MA_SAN2 -> {
                if (config.recordList.isEmpty()) return
                viewModel.doubleAstrolabeData(
                    panEnum,
                    viewModel.formatYmdHms(),
                    config.recordList.getOrNull(1)?.id,
                    config.recordList.getOrNull(0)?.id,
                    config.orderIdValue,
                    isClassical
                )
            }

            else -> Unit
        }
    }

    /**
     * When data is null, the view model gets no date, unlike the calls that pass formatYmdHms().
     */
    private fun loadAstrolabe(item: String, data: String? = null) {
        viewModel.singleAstrolabeData(
            panEnum,
            item,
            isClassical,
            config.orderIdValue,
            data,
        )
    }

    /**
     * Runs after onModeClick has flipped the preference. It rereads the new value, so the icon,
     * the chart and the reload all agree.
     */
    private fun onClassicsChanged() {
        isClassical = sharedPrefs.getBoolean("ASTROLABE_CLASSICAL", false)
        binding?.ivSetting?.setClassicMode(isClassical)
        binding?.astrologyView?.setClassical(isClassical)
        refreshData()
    }

    /**
     * Logs the ad click with this pan type and then hands the recommendation's jumpUrl to the
     * scheme handler. If no recommendation has loaded, it hands over an empty string.
     */
    override fun resetView() {
        val value = viewModel.recommendImage.value
        UmengClient.onEventWithParams(
            requireActivity(), "astro_report_ad_click",
            mapOf(
                "astro_type" to panEnum.type
            )
        )
        PushIntentUtils.handleScheme(requireContext(), value?.jumpUrl ?: "")
    }

    override fun handleAction(action: ViewActionEnum) {
        // Does nothing until a single chart has loaded. The action argument does not change what
        // is sent.
        if (viewModel.singleAstrolabe.value != null) {
            val recordId = config.recordList.first().id.orEmpty()
            Intent(requireContext(), AstrolabeParameterActivity::class.java).run {
                // In classical mode the single-chart result is passed, and otherwise the pair
                // result. TIAN_XIANG also gets the current formatted date.
                if (binding?.astrologyView?.isClassical == true) {
                    putExtra("astrolabeBean", viewModel.singleAstrolabe.value as Serializable)
                } else {
                    putExtra("astrolabeBean", viewModel.pairAstrolabe.value as Serializable)
                }
                putExtra("orderId", config.orderIdValue)
                putExtra("isClassical", binding?.astrologyView?.isClassical)
                putExtra("recordId", recordId)
                    .putExtra("code", panEnum as java.io.Serializable).apply {
                        if (panEnum == AstrolabePanEnum.TIAN_XIANG) {
                            putExtra("date", viewModel.formatYmdHms())
                        }
                    }
                startActivity(this)
            }
        }
    }

    /**
     * Gives the settings screen the current mode, the double flag and the pan type. The result
     * comes back through onActivityResult.
     */
    override fun onSettingClick() {
        startActivityForResult(
            Intent(activity, AstrolabeSettingActivity::class.java)
                .putExtra("isClassical", isClassical)
                .putExtra("isDouble", isDouble)
                .putExtra("code", panEnum as java.io.Serializable),
            AstrologyPageFragment.REQUEST_SETTING
        )
    }

    override fun onModeClick() {
        // Only toggles the stored value. isClassical and the views are updated in
        // onClassicsChanged once the posted ClassicsEvent arrives.
        isClassical = sharedPrefs.getBoolean("ASTROLABE_CLASSICAL", false)
        sharedPrefs.putBoolean("ASTROLABE_CLASSICAL", !isClassical)
        EventBus.getDefault().post(XPEvent.ClassicsEvent)
    }

    @Suppress("EventBusRegister")
    @Subscribe
    fun pageSwitchCard(event: XPJDPageViewEvent) {
        // Moves the pager one page and keeps the strip in line with it. INVALID_STATE instead asks
        // the current page's content to scroll to the top.
        when (event.state) {
            INVALID_STATE -> {
                EventBus.getDefault().post(XPJDEvent(binding?.viewpage?.viewPageCurrentPage ?: 0, XPJDInfoFragment.SCROLL_TO_TOP))
            }

            STATE_PREVIOUS -> {
                // Going back from page 0 stays on page 0, because -1 is coerced up to 0.
                val value: Int = ((binding?.viewpage?.viewPageCurrentPage ?: 0) - 1).coerceAtLeast(0)
                binding?.viewpage?.viewPageCurrentPage = value
                binding?.scvView?.setCardPageItem(value)
            }

            STATE_NEXT -> {
                val currentPage = binding?.viewpage?.viewPageCurrentPage ?: 0
                val viewPageSize = binding?.viewpage?.viewPageSize ?: 0
                // Caps the page at the last index. For example, from page 2 of 3 the result stays
                // at 2.
                val value: Int = (currentPage + 1).coerceAtMost(viewPageSize - 1)
                binding?.viewpage?.viewPageCurrentPage = value
                binding?.scvView?.setCardPageItem(value)
            }
        }
    }

    @Suppress("EventBusRegister")
    @Subscribe
    fun reloadAstrologySkinView(event: AstrologyViewSkinRefresh) {
        val skin = sharedPrefs.getInt("ASTROLABE_SKIN_CODE", AstrologyView.defaultSkinCode())
        binding?.astrologyView?.setSkin2(skin)
    }

    @Suppress("EventBusRegister")
    @Subscribe
    fun reloadAstrologyView(event: AstrologyViewRefresh) {
        val exchange = sharedPrefs.getBoolean("ASTROLABE_IS_PROFESSION", false)
        binding?.astrologyView?.setProfession(exchange)
        val symbol = sharedPrefs.getBoolean("ASTROLABE_IS_SYMBOL", false)
        binding?.astrologyView?.setSymbol(symbol)
        binding?.astrologyView?.computeLayout()
    }

    @Suppress("EventBusRegister")
    @Subscribe
    fun updateAstrologyEvent(event: XPEvent) {
        // A ClassicsEvent rereads the mode before reloading, while a TimeEvent only reloads.
        when (event) {
            is XPEvent.ClassicsEvent -> onClassicsChanged()
            is XPEvent.TimeEvent -> refreshData()
        }
    }

    /**
     * The chosen date is not used here. Subscribers reload with viewModel.formatYmdHms() instead.
     */
    override fun updateDate(solar: Solar) {
        // Every subscribed page receives this and calls refreshData.
        EventBus.getDefault().post(XPEvent.TimeEvent)
    }

    /**
     * Stores the flag before any reload, so that refreshData already sees the new value. With
     * emitEvent false, the next reload uses it.
     */
    override fun updateDoubleMode(isDouble: Boolean, emitEvent: Boolean) {
        this.isDouble = isDouble
        if (emitEvent) refreshData()
    }

    /**
     * Dismisses the sheet and releases the custom views while binding is still set. The binding is
     * cleared only after super.onDestroyView.
     */
    override fun onDestroyView() {
        actionDialog?.dismiss()
        actionDialog = null
        binding?.asSwitch?.release()
        binding?.scvView?.release()
        binding?.viewpage?.reset()
        binding?.sdvView?.reset()
        super.onDestroyView()
        binding = null
    }
}
