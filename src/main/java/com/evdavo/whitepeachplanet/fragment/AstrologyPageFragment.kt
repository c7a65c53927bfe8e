/*
 * Shows one astrology chart page, built entirely in code as a constraint layout that holds the
 * chart view, a skin button, a mode/setting control and a switch bar. The chart type is read once
 * from the arguments; refreshData then picks the matching view-model request. Results come back
 * through the observed pairAstrolabe value to onAstrolabeLoaded and renderAstrolabe, which draw
 * into the chart view. The fields isClassical, isDouble and astrolabeConfig shape every request,
 * and setAstrolabeConfig must be called before onCreateView runs, because that method reads the
 * config. Display options (skin, profession, symbol) are kept in shared preferences and are
 * applied again when EventBus events arrive.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeParameterActivity
import com.evdavo.whitepeachplanet.activity.AstrolabeSettingActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.getScreenWidth
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.enums.AstrolabeConfig
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.ViewActionEnum
import com.evdavo.whitepeachplanet.model.event.AstrologyViewRefresh
import com.evdavo.whitepeachplanet.model.event.AstrologyViewSkinRefresh
import com.evdavo.whitepeachplanet.view.AstrologyView
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.astrolabe.ActionSupport
import com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeModeSettingView
import com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeSwitchView
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import com.nlf.calendar.Solar
import evdavo.taobaibai.net.utils.sp.IShare
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AstrologyPageFragment : Fragment() ,ActionSupport{
    /**
     * Created on first use; the skin, profession and symbol options are read from and written to
     * this store under fixed string keys.
     */
    private val share: IShare by lazy { createSharedPrefs() }
    private val viewModel: AstrolabeViewModel by viewModels()

    /**
     * Read once from the arguments and cached, so one fragment instance keeps the same chart type
     * for its whole life.
     */
    private val pageType: AstrolabePanEnum by lazy { readPageType() }

    private lateinit var ivSkin: ImageView
    private lateinit var ivSetting: AstrolabeModeSettingView
    private lateinit var asSwitch: AstrolabeSwitchView
    /**
     * Set in createViews to the screen width minus 8dp and used for both the width and the height
     * of the chart, which keeps the chart square.
     */
    private  var viewWidth = 0

    private lateinit var astrologyView: AstrologyView

    private var isClassical = false//是否古法
    private var isDouble = false//是否双人模式
    /**
     * Stored only; setupViews pushes these two flags to the switch bar, so a setter called after
     * onViewCreated does not reach the bar until the view is built again.
     */
    private var recommendVisible: Boolean = false
    private var tipVisible: Boolean = false

    companion object {
        const val ARG_PAGE_TYPE = "arg_page_type"

        /**
         * The same code is sent by onSettingClick and checked in onActivityResult.
         */
        const val REQUEST_SETTING = 3
        fun getRequestCode(): Int {
            return REQUEST_SETTING
        }
       /**
        * Stores the chart type under ARG_PAGE_TYPE; readPageType later reads that key back.
        */
       public fun newInstance(pageType: AstrolabePanEnum): AstrologyPageFragment {
            return AstrologyPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PAGE_TYPE, pageType)
                }
            }
        }
    }

    private fun createSharedPrefs() = SharedPreferencesUtil.getInstance()
    /**
     * Returns BEN_MING when there are no arguments or the lookup gives no AstrolabePanEnum; API 33
     * and later use the typed lookup, and older versions use the untyped one with a safe cast.
     */
    private fun readPageType(): AstrolabePanEnum {
        return arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_PAGE_TYPE, AstrolabePanEnum::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_PAGE_TYPE) as? AstrolabePanEnum
            }
        } ?: AstrolabePanEnum.BEN_MING
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Any return carrying this request code reloads the chart, whatever the result code is, so
     * setting changes made on the other screen are shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SETTING) {
            refreshData()
        }
    }

    /**
     * 双人模式的切换
     *@param isDouble true:切换双人模式，false:切换为单人模式
     *@param refresh true:切换后需要刷新数据
     *
     * */
    override fun updateDoubleMode(isDouble: Boolean, refresh: Boolean) {
        // Only the single-chart branch of refreshData passes isDouble to the view model, so the
        // flag has no effect on the other chart types.
        this.isDouble = isDouble
        if (refresh){
            refreshData()
        }
    }

    /*
    * 根据星盘类型重新请求数据
    * */
    private fun refreshData() {
        // Precondition: recordList must hold at least one record, because first() throws
        // NoSuchElementException on an empty list before any branch runs; a null id becomes an
        // empty string.
        val recordList = astrolabeConfig.recordList
        val recordId = astrolabeConfig.recordList.first().id ?: ""
        when (pageType) {
            AstrolabePanEnum.RI_FAN,
            AstrolabePanEnum.YUE_FAN,
            AstrolabePanEnum.XING_YUN,
            AstrolabePanEnum.SAN_XIAN,
            AstrolabePanEnum.CI_XIAN,
            AstrolabePanEnum.RI_HU,
            -> {//单个星盘
                // Single-chart types always send the current formatted time together with the
                // double-mode flag.
                viewModel.singleAstrolabeData(
                    pageType,
                    recordId,
                    isClassical,
                    astrolabeConfig.orderIdValue,
                    viewModel.formatYmdHms(),
                    isDouble
                )
            }
            // The natal chart uses the first record and no date, so the view model's date handling
            // applies.
            AstrolabePanEnum.BEN_MING -> {
                loadAstrolabe( recordId)
            }
            AstrolabePanEnum.BEN_MING1 -> {
                // A missing record or a null id sends no request at all.
                recordList.firstOrNull()?.id?.let { loadAstrolabe(it) }
            }
            AstrolabePanEnum.BEN_MING2 -> {
                // Uses the second record; for example, with only one record, getOrNull(1) is null
                // and nothing is loaded.
                recordList.getOrNull(1)?.id?.let { loadAstrolabe(it) }
            }
            AstrolabePanEnum.TIAN_XIANG -> {
                // The transit chart is the only loadAstrolabe call that passes the current
                // formatted time.
                loadAstrolabe(recordId, viewModel.formatYmdHms())
            }
            AstrolabePanEnum.FA_DA->{
                // Goes to the dedicated FA_DA request; onAstrolabeLoaded later pairs its result
                // with viewModel.fadaYun.
                viewModel.getFaDaAstrolabeData(
                    pageType,
                    recordId,
                    viewModel.formatYmdHms(),
                    isClassical,
                    astrolabeConfig.orderIdValue,
                )
            }
            AstrolabePanEnum.BI_JIAO1,
            AstrolabePanEnum.MA_PAN1,
            AstrolabePanEnum.BI_CI1,
            AstrolabePanEnum.BI_SAN1,
            AstrolabePanEnum.MA_CI1,
            AstrolabePanEnum.MA_SAN1,
            -> {//星盘对
                // With a single record, the second id below is null and the request still goes out
                // with that null.
                if (recordList.isEmpty()){
                    return
                }
                // The first record is sent as the first person and the second record as the second
                // person.
                viewModel.doubleAstrolabeData(
                    pageType,
                    viewModel.formatYmdHms(),
                    recordList.getOrNull(0)?.id,
                    recordList.getOrNull(1)?.id,
                    astrolabeConfig.orderIdValue,
                    isClassical
                )
            }

            AstrolabePanEnum.BI_JIAO2,
            AstrolabePanEnum.MA_PAN2,
            AstrolabePanEnum.BI_CI2,
            AstrolabePanEnum.BI_SAN2,
            AstrolabePanEnum.MA_CI2,
            AstrolabePanEnum.MA_SAN2,
            -> {//星盘对，两条记录交换顺序
                if (recordList.isEmpty()){
                    return
                }
                // Same request as the group above, but with the two ids swapped, so the second
                // record becomes the primary chart.
                viewModel.doubleAstrolabeData(
                    pageType,
                    viewModel.formatYmdHms(),
                    recordList.getOrNull(1)?.id,
                    recordList.getOrNull(0)?.id,
                    astrolabeConfig.orderIdValue,
                    isClassical
                )
            }

            AstrolabePanEnum.ZU_HE,
            AstrolabePanEnum.ZU_CI,
            AstrolabePanEnum.ZU_SAN,
            AstrolabePanEnum.SHI_KONG,
            AstrolabePanEnum.SHI_CI,
            AstrolabePanEnum.SHI_SAN,
            -> {//组合系列
                if (recordList.isEmpty()){
                    return
                }
                // Combination charts keep the record order of the first pair group.
                viewModel.doubleAstrolabeData(
                    pageType, viewModel.formatYmdHms(),
                    recordList.getOrNull(0)?.id,
                    recordList.getOrNull(1)?.id,
                    astrolabeConfig.orderIdValue,
                    isClassical
                )
            }

            AstrolabePanEnum.DEFAULT -> {}
        }
    }

    /**
     * When date is left null, no time is sent and isDouble is not passed either.
     */
    private fun loadAstrolabe(recordId: String, date:String? = null) {
        viewModel.singleAstrolabeData(
            pageType,
            recordId,
            isClassical,
            astrolabeConfig.orderIdValue,
            date
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The check avoids registering twice when the view is created again from the back stack,
        // because unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        val constraintLayout= ConstraintLayout(requireContext()).apply{
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // createViews has to run first: bindData, initSwitch and refreshData all use lateinit
        // views that it assigns.
        createViews(constraintLayout)
        asSwitch.bindData(astrolabeConfig.recordList,this)
        // Selects the tab for this chart type and then starts the first data load.
        initSwitch()
        return constraintLayout
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the binding made in onCreateView; the views are recreated the next time
        // onCreateView runs.
        asSwitch.release()
    }

    private fun applyConstraints(layout: ConstraintLayout) {
        ConstraintSet().apply {
            // Cloning first keeps the existing children and their ids, so applyTo only adds the
            // connections set below.
            clone(layout)
            // Skin button sits 10dp from the start edge and 15dp from the top, at its own size.
            connect(ivSkin.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 10f.dpToPixelsApp())
            connect(ivSkin.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 15f.dpToPixelsApp())
            constrainWidth(ivSkin.id,ConstraintSet.WRAP_CONTENT)
            constrainHeight(ivSkin.id,ConstraintSet.WRAP_CONTENT)

            // The chart is centered horizontally, 30dp from the top, in a square viewWidth by
            // viewWidth box.
            connect(astrologyView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,30f.dpToPixelsApp())
            connect(astrologyView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(astrologyView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constrainWidth(astrologyView.id, viewWidth)
            constrainHeight(astrologyView.id,  viewWidth)

            // The setting control sits at the top end, at a fixed 86dp by 38dp.
            connect(ivSetting.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 15f.dpToPixelsApp())
            connect(ivSetting.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 10f.dpToPixelsApp())
            constrainWidth(ivSetting.id, 86f.dpToPixelsApp())
            constrainHeight(ivSetting.id, 38f.dpToPixelsApp())

            // The switch bar starts under the chart with a -5dp margin and stretches between both
            // parent edges through MATCH_CONSTRAINT.
            connect(asSwitch.id,
                ConstraintSet.TOP, astrologyView.id,
                ConstraintSet.BOTTOM,
                -5f.dpToPixelsApp()
            )
            connect(
                asSwitch.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0f.dpToPixelsApp()
            )
            connect(
                asSwitch.id,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0f.dpToPixelsApp()
            )
            constrainWidth(asSwitch.id,ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(asSwitch.id, ConstraintSet.WRAP_CONTENT)

            applyTo(layout)
        }

        // Links the switch bar to the chart after both are laid out.
        asSwitch.bindAstrologyView(astrologyView)
    }

    override fun onSettingClick() {
        // Sends the current flags and chart type; the reload on return happens in onActivityResult
        // through REQUEST_SETTING.
        startActivityForResult(Intent(activity, AstrolabeSettingActivity::class.java)
            .putExtra("isClassical",isClassical)
            .putExtra("isDouble",isDouble)
            .putExtra("code", pageType as java.io.Serializable), REQUEST_SETTING)
    }

    override fun onModeClick() {

    }

    private fun createViews(layout: ConstraintLayout) {
        // 初始化视图宽高
        viewWidth = getScreenWidth(requireContext()) - 8f.dpToPixelsApp()

        astrologyView = AstrologyView(requireContext(), null).apply {
            // Generated ids are needed because ConstraintSet refers to every child by id.
            id = View.generateViewId()
        }

        ivSkin = ImageView(requireContext()).apply {
            id = View.generateViewId()
            setBackgroundResource(R.drawable.bg_astrolabe_skin)
            setPadding(6f.dpToPixelsApp(),6f.dpToPixelsApp(),6f.dpToPixelsApp(),6f.dpToPixelsApp())
            setImageResource(R.mipmap.ic_astrolabe_skin)
        }

        ivSetting = AstrolabeModeSettingView(requireContext()).apply {
            id = View.generateViewId()
        }

        asSwitch = AstrolabeSwitchView(requireContext()).apply {
            id = View.generateViewId()
        }

        // 添加到布局
        layout.addView(ivSkin)
        layout.addView(ivSetting)
        layout.addView(asSwitch)
        // The chart is added last, so by default it draws over any sibling it overlaps.
        layout.addView(astrologyView)

        // Constraints can only be applied after all four children have been added.
        applyConstraints(layout)
    }

    private fun setupViews() {
        asSwitch.setRecommendVisible(recommendVisible)
        asSwitch.setTipVisible(tipVisible)

        // When no skin is saved, the chart's default code is used, and that code also decides
        // which entry below is marked selected.
        val skinDef=AstrologyView.defaultSkinCode()
        val skinCode = share.getInt("ASTROLABE_SKIN_CODE", skinDef)
        astrologyView.setDefaultSkin(skinCode)

        val isProfessional= share.getBoolean("ASTROLABE_IS_PROFESSION",false)
        astrologyView.setProfession(isProfessional)
        val isSymbol= share.getBoolean("ASTROLABE_IS_SYMBOL",false)
        astrologyView.setSymbol(isSymbol)

        val astrologyList = AstrologyViewUtil.skins
        // Marks exactly the entries whose code equals the active skin; this list is shared and is
        // not owned by this fragment.
        astrologyList.forEach { it.selected=(it.code==skinCode) }

        ivSetting.setOnBtnClickListener(object:
            AstrolabeModeSettingView.OnBtnClickListener {
            override fun onTextClick(view: View) {
                onSettingClick()
            }

            override fun onIconClick(view: View) {
                // The tag works as a toggle: a missing tag counts as false, so the first tap
                // stores true, and toggleSetting then turns classical mode on.
                val tag=ivSetting.tag as? Boolean?:false
                ivSetting.tag=!tag
                toggleSetting()
            }
        })
        ivSkin.setDebouncedClickWithDefaults {
            showActionSheet(it)
        }
       // Observing with viewLifecycleOwner ties the observer to this view, so a rebuilt view gets
       // one new observer instead of stacking observers.
       viewModel.pairAstrolabe.observe(viewLifecycleOwner){ onAstrolabeLoaded(it) }

    }

    // 显示类型
    private fun showActionSheet( anchorView: View) {
        // The first callback handles display options, and the second handles skin choice.
        DialogUtils.getInstance().showAstrolabeOptionDialog(requireContext(),astrologyView.isBiPan(),astrologyView.isBiJiaoPan(),object :
            DialogUtils.onActionSheetClick {
            override fun onItemClick(int: Int) {
                // Items 1–2 set the profession flag (true only for 2), and items 3–4 set the
                // symbol flag (true only for 4); for example, 3 stores symbol=false. Any other
                // value stores nothing but still posts the refresh event.
                if (int in 1..2){
                    share.putBoolean("ASTROLABE_IS_PROFESSION",int==2)
                }else if (int in 3..4){
                    share.putBoolean("ASTROLABE_IS_SYMBOL",int==4)
                }
                EventBus.getDefault().post(AstrologyViewRefresh)
            }

        },object :
            DialogUtils.onActionSheetClick {
            override fun onItemClick(int: Int) {
                // Picking the skin in use stores nothing, so the saved skin keeps its previous
                // value.
                if (int != AstrologyView.skinCode) {
                    share.putInt("ASTROLABE_SKIN_CODE", int)
                    // Every registered subscriber gets this event, this fragment included, and it
                    // reapplies the skin in reloadAstrologySkinView.
                    EventBus.getDefault().post(AstrologyViewSkinRefresh)
                }
            }
        })
    }

    /**
     * Reads the saved skin with the same default as setupViews and gives it to setSkin2.
     */
    @Subscribe
    fun reloadAstrologySkinView(event: AstrologyViewSkinRefresh) {
        //使用整个星盘已经保存的配置颜色更换星盘皮肤
        val skinDef=AstrologyView.defaultSkinCode()
        val skinCode = share.getInt("ASTROLABE_SKIN_CODE", skinDef)
        astrologyView.setSkin2(skinCode)
    }

    /**
     * Reads both display flags again and recomputes the layout so that the changed options take
     * effect.
     */
    @Subscribe
    fun reloadAstrologyView(event: AstrologyViewRefresh) {
        val isProfessional= share.getBoolean("ASTROLABE_IS_PROFESSION",false)
        astrologyView.setProfession(isProfessional)
        val isSymbol= share.getBoolean("ASTROLABE_IS_SYMBOL",false)
        astrologyView.setSymbol(isSymbol)
        astrologyView.computeLayout()
    }

    // 设置/切换时间
    override fun updateDate(solar: Solar) {
        // Returns early when the view model already holds an equal date, so switching to the same
        // date sends no new request.
        if (viewModel.solar==solar){
            return
        }
        viewModel.updateSolar(solar)
        refreshData()
    }

    private fun renderAstrolabe(fadaYunModel: AstrolabeFaDaResponse.AstrolabeFadaYunModel?,
                                astrolabeBean: AstrolabeResponse.AstrolabeBean, firstDegree: Double) {
        when(pageType){
            // Only the solar and lunar return charts show the chart's own date in the switch bar.
            AstrolabePanEnum.RI_FAN, AstrolabePanEnum.YUE_FAN ->{
                asSwitch.setFanDate(astrolabeBean.date)
            }
            else->{}
        }
        // Skips drawing when the chart view has not been created yet.
        if(::astrologyView.isInitialized)
        astrologyView.bindData(fadaYunModel,astrolabeBean,firstDegree,pageType)
    }
    public fun setRecommendVisible(visible: Boolean):Unit{
        recommendVisible = visible
    }
    fun setTipVisible(visible: Boolean):Unit{
        tipVisible = visible
    }

    private lateinit var astrolabeConfig: AstrolabeConfig
    /**
     * Must be called before onCreateView, refreshData or handleAction run; otherwise reading the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    fun setAstrolabeConfig(astrolabeConfig: AstrolabeConfig):Unit{
        this.astrolabeConfig = astrolabeConfig
    }

    override fun handleAction(action: ViewActionEnum):Unit{
        // Nothing happens until singleAstrolabe has a value; the action argument itself is not
        // read.
        val list = viewModel.singleAstrolabe.value

        if (list != null) {
            val recordList = astrolabeConfig.recordList
            // Same precondition as refreshData: an empty recordList makes first() throw.
            val recordId = recordList.first().id ?:""

            // Classical mode sends the singleAstrolabe value; the other mode sends the
            // pairAstrolabe value, which may be null.
            if (astrologyView.isClassical){
                val intent = Intent(requireContext(), AstrolabeParameterActivity::class.java)
                    .putExtra("astrolabeBean", list as Serializable)
                    .putExtra("orderId", astrolabeConfig.orderIdValue)
                    .putExtra("isClassical", astrologyView.isClassical)
                    .putExtra("recordId", recordId)
                    .putExtra("code", pageType as java.io.Serializable)
                // The transit chart also needs the current time for the parameter screen.
                if (pageType == AstrolabePanEnum.TIAN_XIANG){
                    intent.putExtra("date", viewModel.formatYmdHms())
                }
                startActivity(intent)
            }else{
                val intent = Intent(requireContext(), AstrolabeParameterActivity::class.java)
                    .putExtra("astrolabeBean", viewModel.pairAstrolabe.value as Serializable?)
                    .putExtra("orderId", astrolabeConfig.orderIdValue)
                    .putExtra("isClassical", astrologyView.isClassical)
                    .putExtra("recordId", recordId)
                    .putExtra("code", pageType as java.io.Serializable)
                if (pageType == AstrolabePanEnum.TIAN_XIANG){
                    intent.putExtra("date", viewModel.formatYmdHms())
                }
                startActivity(intent)
            }
        }

    }

    override fun resetView(){
    }

    private fun initSwitch(){
        // Selecting the tab comes before refreshData, so the load matches the shown tab.
        asSwitch.selectPan(pageType)
        refreshData()
    }

    private fun toggleSetting() {
        // Reads the flag that onIconClick has just flipped, so classical mode always equals the
        // tag value.
        val isSimple= ivSetting.tag as? Boolean?:false
        isClassical = isSimple
        ivSetting.setClassicMode(isClassical)
        // Changes the control and the chart first, then reloads the data with the new isClassical
        // value.
        astrologyView.setClassical(isClassical)
        refreshData()
    }
    private fun onAstrolabeLoaded(astrolabeBean: AstrolabeResponse.AstrolabeBean?) {
        // This local shadows the field and only decides the FA_DA check below; renderAstrolabe
        // still receives the field through this.pageType.
        val pageType = if (pageType ==AstrolabePanEnum.BEN_MING) { AstrolabePanEnum.BEN_MING1 }
        else {this.pageType?:AstrolabePanEnum.BEN_MING1 }
        val fadaYunModel = if (pageType == AstrolabePanEnum.FA_DA){
            viewModel.fadaYun
        } else  null
        // The non-null assertion throws if the observed value is null, so the view model must only
        // post non-null charts.
        renderAstrolabe(fadaYunModel,astrolabeBean!!, astrolabeBean.firstDegree)
    }
}
