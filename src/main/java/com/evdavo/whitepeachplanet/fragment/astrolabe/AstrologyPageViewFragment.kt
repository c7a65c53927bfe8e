/*
 * Shows one astrolabe chart page, picked by a pan index and a serialized config passed in the
 * arguments. On load it asks the view model for the chart data that fits the pan type. It then
 * draws the result and, on some pans, builds a card pager below the chart. Display preferences
 * (classical mode, skin, profession and symbol flags) live in shared preferences; changes are
 * broadcast on the default EventBus and re-read by the subscriber methods here. Card paging is
 * kept in sync between the scvView card strip and the child pager fragment through currentPage and
 * userPageSelected.
 */
package com.evdavo.whitepeachplanet.fragment.astrolabe

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewConfiguration
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeParameterActivity
import com.evdavo.whitepeachplanet.activity.AstrolabeSettingActivity
import com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.screenHeight
import com.evdavo.whitepeachplanet.ext.setThrottleClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.SingAstrologyPageStateEvent
import com.evdavo.whitepeachplanet.model.entity.XPEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDPageSetEvent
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
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.nlf.calendar.Solar
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AstrologyPageViewFragment :
    BaseViewModelFragment<FragmentAstrologyPageViewBinding, AstrolabeViewModel>(), ActionSupport, AstrolabeSingFragment.OnPageChangeCallback {

    /**
     * Depends on config, so config is resolved first; an index outside config.panEnums falls back
     * to BEN_MING, e.g. three pans and index 5 gives BEN_MING.
     */
    private val panEnum: AstrolabePanEnum by lazy {
        config.panEnums.getOrNull(arguments?.getInt(PAN_ENUM_KEY) ?: 0) ?: AstrolabePanEnum.BEN_MING
    }
    private var isClassical = false
    private var isDouble = false
    private var dialog: Dialog? = null
    /**
     * True after the user picks a card in scvView; while set, onPageTitleChanged does not push the
     * pager position back into scvView. onPageScrollStateChanged clears it.
     */
    private var userPageSelected = false
    /**
     * Last card page chosen through scvView; pageSwitchCard steps from it.
     */
    private var currentPage = 0
    val config: AstrolabeConfig by lazy {
        // From Tiramisu on, the typed getSerializable overload is used; older versions cast the
        // untyped result. A missing or mismatched value yields a default AstrolabeConfig.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                CONFIG_KEY,
                AstrolabeConfig::class.java
            ) ?: AstrolabeConfig()
        } else {
            arguments?.getSerializable(CONFIG_KEY) as? AstrolabeConfig ?: AstrolabeConfig()
        }
    }
    private val sharedPrefs: IShare by lazy { SharedPreferencesUtil.getInstance() }

    companion object {
        /**
         * Used by onCancel to start the setting screen and matched in onActivityResult to reload
         * the chart.
         */
        const val REQUEST_CODE_SETTING = 3
        const val PAN_ENUM_KEY = "ASTROLABE_PAN_ENUM"
        const val CONFIG_KEY = "ASTROLABE_CONFIG"
        fun newInstance(position: Int, astrolabeConfig: AstrolabeConfig): AstrologyPageViewFragment {
            return AstrologyPageViewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PAN_ENUM_KEY, position)
                    putSerializable(CONFIG_KEY, astrolabeConfig)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_astrology_page_view
    override fun isEventBusEnabled(): Boolean = true

    /**
     * Chooses the view model request by pan type; each request uses the current isClassical,
     * isDouble and orderIdValue flags, so call it again after any of them changes. Single-chart
     * pans use the first record, BEN_MING2 uses the second record and returns if there is none,
     * and double-chart pans pass two record ids.
     */
    private fun refreshAstrolabe() {
        val orderIds = config.recordIdList
        val recordId = orderIds.first().id ?: ""
        when (panEnum) {
            // These transit-style pans also send the current time from toYmdHms2 and the isDouble
            // flag.
            AstrolabePanEnum.RI_FAN, AstrolabePanEnum.YUE_FAN, AstrolabePanEnum.XING_YUN, AstrolabePanEnum.SAN_XIAN, AstrolabePanEnum.CI_XIAN, AstrolabePanEnum.RI_HU -> {
                viewModel.singleAstrolabeData(panEnum, recordId, isClassical, config.orderIdValue, viewModel.toYmdHms2(), isDouble)
            }

            AstrolabePanEnum.BEN_MING -> loadRecordByDate(recordId)
            AstrolabePanEnum.BEN_MING1 -> loadRecordByDate(orderIds.firstOrNull()?.id ?: return)
            AstrolabePanEnum.BEN_MING2 -> loadRecordByDate(orderIds.getOrNull(1)?.id ?: return)
            // Unlike BEN_MING, the celestial pan adds the current time as the chart date.
            AstrolabePanEnum.TIAN_XIANG -> loadRecordByDate(recordId, viewModel.toYmdHms2())
            AstrolabePanEnum.FA_DA -> viewModel.getFaDaAstrolabeData(
                panEnum, recordId, viewModel.toYmdHms2(), isClassical, config.orderIdValue
            )

            // The "1" variants and the combined pans pass the first record as the primary and the
            // second as the partner; either id may be null when the list is short.
            AstrolabePanEnum.BI_JIAO1, AstrolabePanEnum.MA_PAN1, AstrolabePanEnum.BI_CI1, AstrolabePanEnum.BI_SAN1, AstrolabePanEnum.MA_CI1, AstrolabePanEnum.MA_SAN1,
            AstrolabePanEnum.ZU_HE, AstrolabePanEnum.ZU_CI, AstrolabePanEnum.ZU_SAN,
            AstrolabePanEnum.SHI_KONG, AstrolabePanEnum.SHI_CI, AstrolabePanEnum.SHI_SAN,
                -> {
                if (orderIds.isEmpty()) return
                viewModel.doubleAstrolabeData(
                    panEnum, viewModel.toYmdHms2(), orderIds.getOrNull(0)?.id, orderIds.getOrNull(1)?.id, config.orderIdValue, isClassical
                )
            }

            // The "2" variants swap the pair, so the second record becomes the primary, e.g.
            // records [A, B] are sent as (B, A).
            AstrolabePanEnum.BI_JIAO2, AstrolabePanEnum.MA_PAN2, AstrolabePanEnum.BI_CI2, AstrolabePanEnum.BI_SAN2, AstrolabePanEnum.MA_CI2, AstrolabePanEnum.MA_SAN2 -> {
                if (orderIds.isEmpty()) return
                viewModel.doubleAstrolabeData(panEnum, viewModel.toYmdHms2(), orderIds.getOrNull(1)?.id, orderIds.getOrNull(0)?.id, config.orderIdValue, isClassical)
            }

            AstrolabePanEnum.DEFAULT -> {}
        }
    }

    private fun loadRecordByDate(recordId: String, date: String? = null) {
        viewModel.singleAstrolabeData(panEnum, recordId, isClassical, config.orderIdValue, date)
    }

    /**
     * With a single record, builds star cards; with several, builds a phase list for
     * HPJDInfoFragment. The single branch always hides the double indicator, because size is 1
     * there.
     */
    fun initCardAndViewPageData(binding: FragmentAstrologyPageViewBinding, filterSettingStar: List<AstrolabeResponse.StarBean>) {
        if (config.recordIdList.size == 1) {
            // Only stars that have a card entry in starCardMap are kept.
            val starData = filterSettingStar.filter { AstrologyViewUtil.starCardMap().containsKey(it.name) }.toMutableList()
            // Keep the cards in the key order of the star map
            if (starData.size > 1) {
                // Sorted by each name's position in the map's key iteration, e.g. keys [A, B, C]
                // and stars [C, A] give indices 2 and 0, so the cards come out as [A, C].
                starData.sortBy { AstrologyViewUtil.starCardMap().keys.indexOf(it.name) }
            }
            binding.scvView.setStarData(starData)
            binding.scvView.setIsDoubleVisible(config.recordIdList.size > 1)
            val fragment = AstrolabeSingFragment.newInstance(starData.toTypedArray())
            fragment.setPageChangeCallback(this)
            binding.ssvView.showFragment(childFragmentManager, fragment)
        } else {
            // Keeps stars named in hpjdNameMap, and within each star only the phases whose names
            // are also in the map; each pair is flattened to one HPJDPhase in star order.
            val sortedData = filterSettingStar.filter { AstrologyViewUtil.hpjdNameMap().containsKey(it.name) }.flatMap { star ->
                star.filterSettingPhase.filter {
                    AstrologyViewUtil.hpjdNameMap().containsKey(it.name)
                }.map { phase ->
                    HPJDPhase(phase.phase, star.name, phase.name)
                }
            }
            binding.scvView.setIsDoubleVisible(config.recordIdList.size > 1)
            val fragment = HPJDInfoFragment.newInstance(sortedData)
            binding.ssvView.showFragment(childFragmentManager, fragment)
        }
    }

    /**
     * The day and month progressed pans also pass the chart date to the switch bar; all pans then
     * hand the data, the optional fada model and the first degree to the chart view.
     */
    fun updateAstrolabeView(fadaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel?, astrolabeBean: AstrolabeResponse.AstrolabeBean, firstDegree: Double) {
        binding?.let {
            when (panEnum) {
                AstrolabePanEnum.RI_FAN, AstrolabePanEnum.YUE_FAN -> {
                    it.asSwitch.setFanDate(astrolabeBean.date)
                }

                else -> {}
            }
            it.astrologyView.bindData(fadaYunModel, astrolabeBean, firstDegree, panEnum)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads whenever the setting screen returns, whatever the result code.
        if (requestCode == REQUEST_CODE_SETTING) refreshAstrolabe()
    }

    fun updateSsvHeight() {
        // The condition groups as (analysis visible and BEN_MING) or BI_JIAO1, so BI_JIAO1 gets
        // the tall pager even when analysis is hidden. The height is the screen height minus
        // ceilingHeightValue; any other case collapses it to 0.
        val height =
            if (config.isAnalysisVisible && panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1) (requireContext().screenHeight() - config.ceilingHeightValue) else 0
        val layoutParams = binding?.ssvView?.layoutParams
        layoutParams?.height = height
        binding?.ssvView?.layoutParams = layoutParams
    }

    fun updateChartVisibility(binding: FragmentAstrologyPageViewBinding) {
        // Cards and pager show only on BEN_MING and BI_JIAO1. When analysis is off, only the card
        // strip is hidden, and the pager's visibility is left as is; updateSsvHeight then sets its
        // height.
        if (config.isAnalysisVisible) {
            binding.scvView.setVisible(panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1)
            binding.ssvView.setVisible(panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1)
        } else {
            binding.scvView.setVisible(false)
        }
        updateSsvHeight()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.apply {
            // Starts the recommendation request and the chart load, then observes both results.
            viewModel.getAstrolabeRecommend(panEnum.code)
            refreshAstrolabe()
            observeLiveData(viewModel.secondAstrolabe) { realAstrolabeBean ->
                val secondAstrolabe = realAstrolabeBean
                // Cards are rebuilt on every emission of secondAstrolabe, but only for the pans
                // that show them; the fada model is passed only on FA_DA.
                if (panEnum == AstrolabePanEnum.BEN_MING || panEnum == AstrolabePanEnum.BI_JIAO1) initCardAndViewPageData(this, secondAstrolabe.filterSettingStar)
                updateAstrolabeView(if (panEnum == AstrolabePanEnum.FA_DA) viewModel.fadaYunModel else null, secondAstrolabe, secondAstrolabe.firstDegree)
            }
            observeLiveData(viewModel.recommendImage) { value ->
                if (value.imgUrl.isNotEmpty()) {
                    asSwitch.setRecommendImage(value.imgUrl)
                } else {
                    asSwitch.setRecommendVisible(false)
                }
            }
            updateChartVisibility(this)
        }
    }

    override fun onPageTitleChanged(position: Int, title: String, size: Int) {
        // Moves the card strip to match the pager unless the user selected the card there, then
        // broadcasts the title, position and page count.
        if (!userPageSelected) binding?.scvView?.setCardPageItem(position)
        EventBus.getDefault().post(XPUIEvent.CardDataEvent(title, position, size))
    }

    fun refreshClassicalMode() {
        // Re-reads the stored flag after onClose has toggled it, updates both views and reloads
        // the chart in the new mode.
        isClassical = sharedPrefs.getBoolean("ASTROLABE_CLASSICAL", false)
        binding?.ivSetting?.setClassicalMode(isClassical)
        binding?.astrologyView?.setClassical(isClassical)
        refreshAstrolabe()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Sets the request mode before any chart request is made.
        viewModel.changeMode(config.requestModeValue)
        val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
        binding?.apply {
            // 初始化设置
            asSwitch.bindAstrologyView(astrologyView)
            asSwitch.setupRecords(config.recordIdList, this@AstrologyPageViewFragment)
            ivSetting.setSupportConfig(this@AstrologyPageViewFragment)
            scvView.setSupportConfig(this@AstrologyPageViewFragment)
            // 加载SKIN——ID
            val skinCode = sharedPrefs.getInt("ASTROLABE_SKIN_CODE", AstrologyView.defaultSkinCode())
            astrologyView.setDefaultSkin(skinCode)
            val profession = sharedPrefs.getBoolean("ASTROLABE_IS_PROFESSION", false)
            astrologyView.setProfession(profession)
            val isSymbol = sharedPrefs.getBoolean("ASTROLABE_IS_SYMBOL", false)
            astrologyView.setSymbol(isSymbol)
            // 初始化经典模式
            isClassical = sharedPrefs.getBoolean("ASTROLABE_CLASSICAL", false)
            binding?.astrologyView?.setClassical(isClassical)
            binding?.ivSetting?.setClassicalMode(isClassical)
            // Marks only the skin whose code equals the stored skin as selected.
            AstrologyViewUtil.constellationSkins().forEach { it.isSelected = it.code == skinCode }
            asSwitch.setTipVisible(config.isTipVisible)
            asSwitch.selectPan(panEnum)
            asSwitch.setRecommendVisible(config.isRecommendVisible)
            // 皮肤选择
            ivSkin.setThrottleClick {
                dialog = DialogUtils.getInstance().showSymbolSelect(
                    requireContext(),
                    astrologyView.isProfession(),
                    astrologyView.isSymbol(),
                    object : DialogUtils.onActionSheetClick {
                        override fun onItemSelected(index: Int) {
                            // Indices 1 and 2 store the profession flag (true only for 2); 3 and 4
                            // store the symbol flag (true only for 4). Any index then posts
                            // AstrologyViewRefresh, which reloadAstrologyView handles.
                            when (index) {
                                in 1..2 -> sharedPrefs.putBoolean("ASTROLABE_IS_PROFESSION", index == 2)
                                in 3..4 -> sharedPrefs.putBoolean("ASTROLABE_IS_SYMBOL", index == 4)
                            }
                            EventBus.getDefault().post(AstrologyViewRefresh)
                        }
                    }, object : DialogUtils.onActionSheetClick {
                        override fun onItemSelected(index: Int) {
                            // A skin is stored and broadcast only when it differs from
                            // AstrologyView.skinCode.
                            if (index != AstrologyView.skinCode) {
                                sharedPrefs.putInt("ASTROLABE_SKIN_CODE", index)
                                EventBus.getDefault().post(AstrologyViewSkinRefresh)
                            }
                        }
                    }
                )
            }
            // A user pick records the page, stops onPageTitleChanged from echoing it back, and
            // tells the pager to move there.
            scvView.setOnPageSelectedCallBack {
                userPageSelected = true
                currentPage = it
                EventBus.getDefault().post(XPJDPageSetEvent(it))
            }
        }
    }

    /**
     * Stores the double flag for the next refreshAstrolabe call; it reloads right away only when
     * isNeedUpdate is true.
     */
    override fun updateDoubleMode(isDouble: Boolean, isNeedUpdate: Boolean) {
        this.isDouble = isDouble
        if (isNeedUpdate) refreshAstrolabe()
    }

    override fun onRefresh() {
        // Logs the click with the pan code, then opens the recommendation's jumpUrl, or an empty
        // string when no recommendation has loaded.
        val value = viewModel.recommendImage.value
        UmengClient.onEventWithParams(requireContext(), "astro_report_ad_click", mapOf("astro_type" to panEnum.code))
        PushIntentUtils.handleScheme(requireContext(), value?.jumpUrl ?: "")
    }

    /**
     * Views are released and the dialog dismissed before super.onDestroyView() and before the binding is
     * cleared, while the views are still reachable.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        binding?.asSwitch?.destroy()
        binding?.scvView?.release()
        super.onDestroyView()
        binding = null
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Scroll state 1 clears the user-selection flag, so later pager titles drive the card
        // strip again.
        if (state == 1) userPageSelected = false
    }

    override fun performAction(action: ViewActionEnum) {
        // Does nothing until the first chart has loaded.
        if (viewModel.astrolabeBean.value == null) return
        val recordId = config.recordIdList.first().id ?: ""
        val intent = Intent(requireContext(), AstrolabeParameterActivity::class.java)
            .apply {
                // Classical mode sends astrolabeBean; otherwise it sends secondAstrolabe, the data
                // the chart was drawn from in initData.
                if (binding?.astrologyView?.isClassical() == true) {
                    putExtra("astrolabeBean", viewModel.astrolabeBean.value)
                } else {
                    putExtra("astrolabeBean", viewModel.secondAstrolabe.value)
                }
                putExtra("orderId", config.orderIdValue)
                putExtra("isClassical", binding?.astrologyView?.isClassical())
                putExtra("recordId", recordId).putExtra("code", panEnum)
                if (panEnum == AstrolabePanEnum.TIAN_XIANG) putExtra("date", viewModel.toYmdHms2())
            }
        startActivity(intent)
    }

    @Subscribe
    fun pageSwitchCard(event: SingAstrologyPageStateEvent) {
        // State -1 posts an XPJDEvent for the current page with -100. State 0 steps back one page,
        // stopping at 0. State 1 steps forward one page, stopping at cardCount - 1; e.g. page 4 of
        // 5 cards stays at 4. currentPage itself changes only through the scvView callback.
        when (event.state) {
            -1 -> EventBus.getDefault().post(XPJDEvent(currentPage, -100))
            0 -> {
                val newPage = (currentPage - 1).coerceAtLeast(0)
                binding?.scvView?.setCardPageItem(newPage)
                EventBus.getDefault().post(XPJDPageSetEvent(newPage))
            }

            1 -> {
                val newPage = (currentPage + 1).coerceAtMost((binding?.scvView?.cardCount ?: 0) - 1)
                binding?.scvView?.setCardPageItem(newPage)
                EventBus.getDefault().post(XPJDPageSetEvent(newPage))
            }
        }
    }

    override fun onCancel() {
        // Passes the current classical, double and pan values; the result comes back through
        // onActivityResult with REQUEST_CODE_SETTING.
        startActivityForResult(
            Intent(
                getActivity(), AstrolabeSettingActivity::class.java
            ).putExtra("isClassical", isClassical).putExtra("isDouble", isDouble).putExtra("code", panEnum), REQUEST_CODE_SETTING
        )
    }

    @Subscribe
    fun reloadAstrologySkinView(event: AstrologyViewSkinRefresh) {
        // Applies the skin stored by the skin dialog, falling back to the default skin code.
        val skinCode = sharedPrefs.getInt("ASTROLABE_SKIN_CODE", AstrologyView.defaultSkinCode())
        binding?.astrologyView?.setSkin2(skinCode)
    }

    @Subscribe
    fun reloadAstrologyView(event: AstrologyViewRefresh) {
        // Re-reads both flags written by the first dialog callback before redrawing.
        val profession = sharedPrefs.getBoolean("ASTROLABE_IS_PROFESSION", false)
        binding?.astrologyView?.setProfession(profession)
        val isSymbol = sharedPrefs.getBoolean("ASTROLABE_IS_SYMBOL", false)
        binding?.astrologyView?.setSymbol(isSymbol)
        // 刷新视图
        binding?.astrologyView?.refresh()
    }

    @Subscribe
    fun updateAstrologyEvent(event: XPEvent) {
        // Classical changes re-read the preference; time changes only reload the chart.
        when (event) {
            is XPEvent.ClassicsEvent -> refreshClassicalMode()
            is XPEvent.TimeEvent -> refreshAstrolabe()
        }
    }

    override fun updateSolar(solar: Solar) {
        // The solar value is not used; posting TimeEvent makes updateAstrologyEvent reload the
        // chart with the current time.
        EventBus.getDefault().post(XPEvent.TimeEvent)
    }

    override fun onClose() {
        // Flips the stored classical flag; the posted ClassicsEvent makes refreshClassicalMode
        // read the new value and reload.
        isClassical = sharedPrefs.getBoolean("ASTROLABE_CLASSICAL", false)
        sharedPrefs.putBoolean("ASTROLABE_CLASSICAL", !isClassical)
        EventBus.getDefault().post(XPEvent.ClassicsEvent)
    }
}
