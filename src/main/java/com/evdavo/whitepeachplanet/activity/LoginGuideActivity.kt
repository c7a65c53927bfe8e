/*
 * Runs a three-page horizontal onboarding flow: gender, birth data and name, then birth and
 * current places, then nickname and avatar, and finally a submit. The adapter starts with one
 * model, and each next page is appended only after the previous page's fields are complete. The
 * layout manager refuses horizontal scrolling until the current page is done. Field edits arrive
 * as GuideEvent posts, either directly or through pickers, and end in updateGuideField. That
 * method writes the value to the view model's LoginGuide and to the page's adapter model, then
 * recomputes completion and the buttons. The view model's countDownSeconds holds the current page
 * index, and it drives the progress bar, the buttons and the scroll gate.
 */
package com.evdavo.whitepeachplanet.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityLoginGuideBinding
import com.evdavo.whitepeachplanet.ext.*
import com.evdavo.whitepeachplanet.model.LoginViewModel
import com.evdavo.whitepeachplanet.model.entity.Birth
import com.evdavo.whitepeachplanet.model.entity.LoginGuide
import com.evdavo.whitepeachplanet.model.entity.Place
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.model.enums.GuideActionEnum
import com.evdavo.whitepeachplanet.model.enums.LoginGuideEnums
import com.evdavo.whitepeachplanet.model.event.GuideEvent
import com.evdavo.whitepeachplanet.ui.adapter.addLoginGuideTypes
import com.evdavo.whitepeachplanet.ui.dialog.AddressPickerDialog
import com.evdavo.whitepeachplanet.ui.dialog.SolarAndLunarPickerDialog
import com.evdavo.whitepeachplanet.ui.widget.BottomScrollLinearManager
import com.evdavo.whitepeachplanet.utils.AddressUtils.Companion.getPlaceIdByGuideAction
import com.evdavo.whitepeachplanet.utils.ImagePicker
import com.gyf.immersionbar.ImmersionBar
import com.nlf.calendar.Solar
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import evdavo.taobaibai.base.utils.DateUtils
import evdavo.taobaibai.base.utils.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录引导页
 * 包含：性别、出生日期、出生地点、现居地点、姓名、昵称、头像
 */
class LoginGuideActivity : BaseViewModelActivity<ActivityLoginGuideBinding, LoginViewModel>() {
    companion object {
        /**
         * 启动登录引导页
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginGuideActivity::class.java))
        }
    }

    /** 地址选择器 */
    private val addressPickerDialog = lazy { createAddressPicker() }
    /** 日期选择器 */
    private val solarPickerDialog = lazy { createSolarPicker() }
    /** 横向分页滚动帮助类 */
    private val snapHelper = lazy { createPagerSnapHelper() }

    /** 是否启用事件总线 */
    override fun isEventBusEnabled() = true

    /** 布局资源 */
    override fun getLayoutResId(): Int = R.layout.j

    /** 是否使用沉浸式状态栏 */
    override fun shouldSetTransparentStatus(): Boolean = false

    /** 布局背景 */
    override fun getLayoutBackground(): Int = R.drawable.h

    /** 初始化视图 */
    override fun initView() {
        binding?.let {
            adjustTitleBarMargin(it)
            // Installs the layout manager, item types, snap helper and scroll listener that the
            // paging logic below relies on.
            setupRecycler(it)
        }
    }
    override fun initData() {
        currentViewModel.reportActive()
        // 初始化引导列表
        (currentViewModel.buildGuideForType())?.let {
            // Seeds the adapter with a single model; later pages are appended one at a time by
            // refreshGuideForEnum as each page is completed.
            binding?.rvLoginGuide?.bindingAdapter?.addModels(listOf(it))
        }

        // 监听引导完成结果
        currentViewModel.guideDoneLive.observe(this) { success ->
            ToastUtils().showToast(if (success) "成功" else "失败")
            // Only a successful result moves on to the next screen; a failure just shows the toast
            // and keeps the user here.
            if (success) SelectiveInterestActivity.start(this)
        }
        // 地址加载完成后展示地址选择器
        currentViewModel.guideActionLive.observe(this) { showAddressPicker(it.first, it.second) }
        // 初始化分页指示
        setCurrentPage(0)
        // 绑定底部按钮点击
        binding?.let { binding ->
            binding.ivNext.setDebouncedClickWithDefaults { view ->
                val position = getCurrentPosition()
                // The position is read at click time and the scroll is posted 200 ms later, aimed
                // at that position plus one; the layout manager still blocks it while canGoNext is
                // false.
                binding.rvLoginGuide.postDelayed({
                    scrollToNextItem(binding.rvLoginGuide, position)
                }, 200)
            }
            // Submission is left to the view model, and the outcome comes back through the
            // guideDoneLive observer above.
            binding.ivComplete.setDebouncedClickWithDefaults { view ->
                currentViewModel.requestLoginGuide()
            }
        }
    }

    /** 隐藏返回按钮，并为进度条留出状态栏高度 */
    private fun adjustTitleBarMargin(binding: ActivityLoginGuideBinding) {
        titleBar?.leftImage?.visibility = View.GONE

        val titleHeight = ImmersionBar.getStatusBarHeight(this)
        // The status-bar margin is applied only when the progress bar has ConstraintLayout params;
        // otherwise its layout margin stays as is.
        if (binding.cbProgress.layoutParams is ConstraintLayout.LayoutParams) {
            val params = binding.cbProgress.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, titleHeight, 0, 0)
        }
    }

    /** 配置列表与横向滚动 */
    private fun setupRecycler(binding: ActivityLoginGuideBinding) {
        // With no item animator, the frequent notifyItemChanged calls during editing rebind
        // without change animations.
        binding.rvLoginGuide.itemAnimator = null
        binding.rvLoginGuide.layoutManager = object : BottomScrollLinearManager(this@LoginGuideActivity, 150L) {
            // Horizontal scrolling is reported as possible only while canGoNext holds, so the list
            // won't move off an incomplete page.
            override fun canScrollHorizontally(): Boolean = canGoNext()
        }.also {
            it.orientation = RecyclerView.HORIZONTAL
        }
        // getBirthDateText is passed as a function reference, so it is evaluated whenever the item
        // types call it rather than once here.
        binding.rvLoginGuide.setup { addLoginGuideTypes(::getBirthDateText) }
        // getCurrentPosition depends on this helper's findSnapView, so the helper must be attached
        // before positions are read.
        snapHelper.value.attachToRecyclerView(binding.rvLoginGuide)
        binding.rvLoginGuide.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled scroll updates the current page, so countDownSeconds doesn't
                // change in the middle of a swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) setCurrentPage(getCurrentPosition())
            }
        })
    }

    /** 是否可继续下一步 */
    private fun canGoNext(): Boolean {
        // With no adapter, count defaults to 1, so index 0 counts as the last page and scrolling
        // is allowed. Example: with three models on page 2, 3 - 1 == 2 returns true; on page 0 the
        // result is that guide's isComplete flag, which isGuideComplete sets.
        val count = binding?.rvLoginGuide?.bindingAdapter?.modelCount ?: 1
        if (count - 1 == currentViewModel.countDownSeconds) return true
        return getGuideAt(currentViewModel.countDownSeconds)?.isComplete == true
    }

    /** 刷新当前项并执行回调 */
    private fun notifyItemAndRun(position: Int, callback: () -> Unit) {
        binding?.rvLoginGuide?.bindingAdapter?.notifyItemChanged(position)
        // The callback runs right after the change is posted, not after rebinding; it reads model
        // data, not views.
        callback.invoke()
    }

    /** 设置当前引导页 */
    private fun setCurrentPage(position: Int) {
        // countDownSeconds holds the page index here; canGoNext reads it back.
        currentViewModel.countDownSeconds = position
        // Progress is 33 per page and animated: page 0 gives 33, page 2 gives 99.
        binding?.cbProgress?.setProgress(33 * (position + 1), true)
        updateButtons(position)
    }


    /**
     * Back presses are consumed without calling super, so back leaves the user on this screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    /** 按动作类型选择地点 */
    private fun pickPlaces(type: GuideActionEnum) {
        // Provinces cached in guideActionLive are reused. If the value is null or not a list,
        // loadLocation fetches them, and the guideActionLive observer in initData opens the picker
        // when they arrive.
        val provinces = currentViewModel.guideActionLive
            .value?.second as? List<Province>
        if (provinces == null) {
            currentViewModel.loadLocation(type)
        } else {
            showAddressPicker(type, provinces)
        }
    }

    /** 展示地址选择器 */
    private fun showAddressPicker(type: GuideActionEnum, provinces: List<Province>) {
        // The preselection is the place id stored on the view model's guide for this action.
        val index = currentViewModel.getLoginGuide()?.let {
            it.getPlaceIdByGuideAction(type)
        }
        val title = getString(
            if (type == GuideActionEnum.BORD_PLACE) R.string.H
            else R.string.x0
        )
        // On confirmation, the picked area's second element becomes a Place stored under the same
        // action.
        addressPickerDialog.value.showWithData(
            index,
            title,
            provinces
        ) { area ->
            updateGuideField(type, Place(area.second))
        }
    }

    /** 创建地址选择器 */
    private fun createAddressPicker(): AddressPickerDialog {
        return AddressPickerDialog(this)
    }

    /** 创建日期选择器 */
    private fun createSolarPicker(): SolarAndLunarPickerDialog {
        return SolarAndLunarPickerDialog(this).apply {
            // A null date is ignored. Otherwise the date is formatted as yyyy-MM-dd HH:mm, the
            // same pattern getBirthDateText parses back, and stored with the zone id under
            // BORN_DATE.
            onConfirm = { date, zoneId ->
                date?.let {
                    updateGuideField(
                        GuideActionEnum.BORN_DATE,
                        Birth(DateUtils.formatLocalDateTime(it, "yyyy-MM-dd HH:mm"), zoneId)
                    )
                }
            }
        }
    }

    /** 根据类型选择图片 */
    private fun pickImageForAction(action: GuideActionEnum) {
        // The chosen image's path string is stored under the given action.
        ImagePicker().pickSingleImage(this) { result ->
            updateGuideField(action, result.path)
        }
    }

    /** 获取出生日期展示文本 */
    private fun getBirthDateText(): String {
        // Returns an empty string when no birth is set; the stored date must match the pattern the
        // date picker writes.
        val birth = currentViewModel.getLoginGuide().birth ?: return ""
        return Solar.fromDate(DateUtils.parseDateWithFormat(birth.date, "yyyy-MM-dd HH:mm")).xingZuo
    }

    /** 获取当前可见项索引 */
    private fun getCurrentPosition(): Int {
        // Returns 0 when there is no binding or no snapped view, so the first page is the
        // fallback.
        val viewVisible = binding?.let {
            snapHelper.value.findSnapView(it.rvLoginGuide.layoutManager)
        } ?: return 0
        return binding?.rvLoginGuide?.layoutManager?.getPosition(viewVisible) ?: 0
    }

    /** 创建横向分页帮助类 */
    private fun createPagerSnapHelper() = PagerSnapHelper()

    /** 获取指定位置的引导数据 */
    private fun getGuideAt(index: Int): LoginGuide? {
        val adapter = binding?.rvLoginGuide?.bindingAdapter ?: return null
        // Out-of-range indexes, and models that are not LoginGuide, yield null.
        return adapter.models?.getOrNull(index) as? LoginGuide
    }

    /** 获取指定动作对应的引导对象与其索引 */
    private fun getGuideAndIndex(action: GuideActionEnum): Pair<LoginGuide?, Int> {
        // Maps each action to its page: gender and birthday actions to 0, places to 1, nickname
        // and avatar to 2; any other action gives no guide and index 0.
        return when {
            action.isGenderAndBirthday() -> getGuideAt(0) to 0
            action.isBornAndNowPlace() -> getGuideAt(1) to 1
            action.isNicknameAndAvatar() -> getGuideAt(2) to 2
            else -> null to 0
        }
    }


    /** 更新底部按钮状态 */
    private fun updateButtons(position: Int) {
        val guide = getGuideAt(position)
        val isComplete = guide?.isComplete == true
        binding?.let {
            // LoginGuideEnums has exactly three constants (the when in refreshGuideForEnum covers
            // them without else), so page 2 is last: only complete shows there, and only next
            // elsewhere.
            val isLastPage = position == LoginGuideEnums.values().size - 1
            it.ivNext.visibility = if (isLastPage) View.GONE else View.VISIBLE
            it.ivComplete.visibility = if (isLastPage) View.VISIBLE else View.GONE
            if (isLastPage) {
                // The last page also accepts a fresh checkComplete() result, so the button can
                // enable even before the isComplete flag is set.
                it.ivComplete.isEnabled = guide?.checkComplete() == true || isComplete
            } else {
                it.ivNext.isEnabled = isComplete
            }
        }
    }

    /** 判断引导项是否完成 */
    private fun isGuideComplete(type: GuideActionEnum, guide: LoginGuide?): Boolean {
        // Each branch stores its result on guide.isComplete, which canGoNext and updateButtons
        // read later.
        guide ?: return false
        return when {
            type.isGenderAndBirthday() -> {
                // Page 0 needs sex and birth set and a non-empty name; the DST flag is not
                // required.
                val isComplete = guide.sex != null && guide.birth != null && guide.name.isNotEmpty()
                guide.isComplete = isComplete
                isComplete
            }
            type.isBornAndNowPlace() -> {
                val isComplete = guide.residencePlace != null && guide.birthPlace != null
                guide.isComplete = isComplete
                isComplete
            }
            type.isNicknameAndAvatar() -> {
                // The nickname must be non-empty, and headImg must be neither null nor empty.
                val isComplete = guide.nickName.isNotEmpty() && !guide.headImg.isNullOrEmpty()
                guide.isComplete = isComplete
                isComplete
            }
            else -> false
        }
    }



    /** 更新引导字段 */
    private fun <T> updateGuideField(type: GuideActionEnum, value: T) {
        // The item count is read before any change, to know whether the second page already
        // exists.
        val itemCount = binding?.rvLoginGuide?.bindingAdapter?.itemCount ?: 0
        val guide = currentViewModel.getLoginGuide()
        // historyGuide is the adapter model for the action's page, and it is null if that page
        // hasn't been added yet.
        val (historyGuide, index) = getGuideAndIndex(type)
        guide?.let {
            when (type) {
                GuideActionEnum.GENDER -> {
                    // Each cast assumes the caller passed the matching type; a mismatch throws
                    // ClassCastException.
                    it.sex = value as Int
                    historyGuide?.sex = guide.sex
                }
                GuideActionEnum.BORN_DATE -> {
                    it.birth = value as Birth
                    historyGuide?.birth = guide.birth
                    // With at least two items, the birth value is also copied into the second
                    // page's model and that item is rebound.
                    if (itemCount >= 2) {
                        (binding?.rvLoginGuide?.bindingAdapter?.models?.getOrNull(1) as? LoginGuide)?.birth =
                            currentViewModel.getLoginGuide().birth
                        binding?.rvLoginGuide?.bindingAdapter?.notifyItemChanged(1)
                    }
                }
                GuideActionEnum.DST -> {
                    it.dst = value as Boolean
                    historyGuide?.dst = guide.dst
                }
                GuideActionEnum.NAME -> {
                    it.name = value as String
                    historyGuide?.name = guide.name
                }
                GuideActionEnum.BORD_PLACE -> {
                    it.birthPlace = value as Place
                    historyGuide?.birthPlace = guide.birthPlace
                }
                GuideActionEnum.NOW_PLACE -> {
                    it.residencePlace = value as Place
                    historyGuide?.residencePlace = guide.residencePlace
                }
                GuideActionEnum.NICK_NAME -> {
                    it.nickName = value as String
                    historyGuide?.nickName = guide.nickName
                }
                GuideActionEnum.HEAD_IMG -> {
                    it.headImg = value as String
                    historyGuide?.headImg = guide.headImg
                }
            }
        }
        // Completion is computed on the page model, so its isComplete flag is updated before the
        // buttons refresh.
        val isComplete = isGuideComplete(type, historyGuide)
        notifyItemAndRun(index) {
            updateButtons(index)
            if (isComplete) {
                // index picks the LoginGuideEnums constant in declaration order; completing a page
                // may append the next one.
                refreshGuideForEnum(LoginGuideEnums.values()[index])
            }
        }
    }

    /** 刷新指定引导数据 */
    private fun refreshGuideForEnum(position: LoginGuideEnums) {
        val count = binding?.rvLoginGuide?.bindingAdapter?.modelCount
        // A page is appended only when the model count shows the completed page is the newest.
        // Completing page 0 adds one when the count is 1, and page 1 when the count is 2; the last
        // page never adds. Completing an earlier page again adds nothing.
        val isNeedNotify = when (position) {
            LoginGuideEnums.GENDER_AND_BIRTHDAY -> {
                (count == 1) to 1
            }
            LoginGuideEnums.BORN_AND_NOW_PLACE -> {
                (count == 2) to 2
            }
            LoginGuideEnums.NICKNAME_AND_AVATAR -> {
                false to 3
            }
        }
        if (isNeedNotify.first) {
            currentViewModel.buildGuideForType(position)?.let {
                // The built guide, if any, is appended after the existing pages.
                binding?.rvLoginGuide?.bindingAdapter?.addModels(listOf(it))
            }
        }
    }

    /** 处理动作分发事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showAction(event: GuideEvent) {
        // Runs on the main thread as an EventBus subscriber, because it touches views and dialogs.
        when (event.action) {
            GuideActionEnum.BORN_DATE -> {
                // The picker is preset with the stored date string, or an empty one when no birth
                // is set.
                val birthDate = currentViewModel.getLoginGuide().birth?.date.orEmpty()
                solarPickerDialog.value.show(birthDate)
            }
            // Direct edits take the new value from the event's model.
            GuideActionEnum.GENDER -> updateGuideField(event.action, event.model.sex)
            GuideActionEnum.DST -> updateGuideField(event.action, event.model.dst)
            GuideActionEnum.NAME -> updateGuideField(event.action, event.model.name)
            // Both place actions share one path, and the action decides which field the picked
            // place fills.
            GuideActionEnum.BORD_PLACE, GuideActionEnum.NOW_PLACE -> pickPlaces(event.action)
            GuideActionEnum.NICK_NAME -> updateGuideField(event.action, event.model.nickName)
            GuideActionEnum.HEAD_IMG -> requestImagePermission(event.action)
        }
    }

    /** 申请图片权限 */
    private fun requestImagePermission(action: GuideActionEnum) {
        // The image picker opens only from the callback of requestPermissionsThen.
        requestPermissionsThen(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            pickImageForAction(action)
        }
    }

    /** 滚动到下一节点 */
    private fun scrollToNextItem(recyclerView: RecyclerView, position: Int) {
        // setCurrentPage is not called here; the scroll listener calls it once the scroll settles.
        recyclerView.smoothScrollToPosition(position + 1)
    }

}
