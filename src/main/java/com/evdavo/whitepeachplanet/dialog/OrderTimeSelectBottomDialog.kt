/*
 * Shows a bottom dialog where the user picks a day from a horizontal week strip and then one time
 * period in one of five day-part sections, and on confirm hands the day's date, the chosen period
 * and the shared DayAndPeriodBean to onPeriodSelected. onCreateView inflates the binding, and
 * onViewCreated reads the arguments, builds the day list from the hosting OrderActivity's view
 * model and starts loadAppointedTime on this fragment's own view model. The appointedTimes
 * observer registered in bindEvents clears and restores selection flags, marks periods that
 * overlap booked ranges, and calls renderSections. renderSections refills sectionRecyclerViews,
 * which selectPeriod and the confirm button both read together with selectedSectionIndex and
 * curDayAndPeriod.
 */
package com.evdavo.whitepeachplanet.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Consumer
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.OrderActivity
import com.evdavo.whitepeachplanet.adapter.OrderHourRangeAdapter
import com.evdavo.whitepeachplanet.adapter.OrderTimeDaySelectAdapter
import com.evdavo.whitepeachplanet.databinding.OrderTimeSelectLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import androidx.fragment.app.viewModels
import com.evdavo.whitepeachplanet.model.entity.DayAndPeriodBean
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.viewmodel.OrderViewModel

/**
 * A DialogFragment whose selection state lives partly in its fields and partly in the isSelected
 * and isAppointmented flags of the period objects shared with the section adapters.
 */
@StabilityInferred(parameters = 0)
class OrderTimeSelectBottomDialog : DialogFragment() {

    /**
     * Fragment-scoped view model, separate from OrderActivity's viewModel; its appointedTimes
     * LiveData is the only trigger for re-rendering the sections.
     */
    private val viewModel: OrderViewModel by viewModels()

    /**
     * Assigned in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OrderTimeSelectLayoutBinding

    /**
     * Invoked only from the confirm button, and only when a selected period is found; the third
     * element is the same curDayAndPeriod object that selectPeriod mutates.
     */
    var onPeriodSelected: Consumer<Triple<String, OrderDate.AppointedPeriod, DayAndPeriodBean>>? = null

    // Day 适配器，需要在 observer 里访问以更新选中日的剩余次数
    private var dayAdapter: OrderTimeDaySelectAdapter? = null

    // 时长（分钟）
    private var duration: Int = 0

    // 用于点击回调时记录当前选中区块索引，供 sureBtn 使用
    private var selectedSectionIndex: Int = 0

    // 当前选中的时段
    private var pendingSelectedPeriod: OrderDate.AppointedPeriod? = null

    // 使用 HashMap 记录各个时间区块的 RecyclerView，键为分组索引
    private val sectionRecyclerViews = HashMap<Int, RecyclerView>()

    // 当前选中的日期及时段信息
    private var curDayAndPeriod = DayAndPeriodBean()

    /**
     * The null checks skip window setup when the fragment has no dialog or the dialog has no
     * window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            DialogUtils.instance.setBottomDialogWindow(window, requireContext())
        }
    }

    /**
     * Arguments come from newInstance; when arguments is null the string and number values fall
     * back to an empty string and 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 获取传递的数据
        val initDate = arguments?.getString(ARG_DATE) ?: ""
        // Bundle.getLong already returns 0 for a missing key, so the elvis operator only matters
        // when arguments itself is null.
        val astrologerId = arguments?.getLong(ARG_ASTROLOGER_ID) ?: 0L
        // Uses the literal key "appointedPeriod", which must match the literal in newInstance; the
        // nullable cast yields null when the period was not passed.
        pendingSelectedPeriod = arguments?.getSerializable("appointedPeriod") as OrderDate.AppointedPeriod?
        duration = arguments?.getInt(ARG_DURATION) ?: 0
        // 从 arguments 获取 DayAndPeriodBean 作为初始值
        curDayAndPeriod = arguments?.getSerializable(ARG_CUR_DAY_AND_PERIOD) as DayAndPeriodBean
        // The button starts disabled and is only enabled by the observer's reselection or by a tap
        // in selectPeriod.
        updateSureButton(false)

        // 显示 duration 服务时长
        binding.timeRightTv.text = "咨询时长${duration}分钟/次"

        // 构建可滚动星期列表
        val dayRv = binding.dayRv
        // The layout manager is set before the adapter so the day strip scrolls horizontally from
        // its first layout.
        dayRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // 根据传递的初始日期构建可滚动的一周窗口（数据来自 OrderActivity）
        val orderViewModel = activity as OrderActivity
        // Despite its name this holds the activity's appointments list; the cast means the dialog
        // throws unless it is attached to an OrderActivity.
        val orderAstrologerId = orderViewModel.viewModel.appointments
        val orderDates = orderViewModel.viewModel.orderDates.value
        // restDays is null when orderDates has no value yet; the window is centred on initDate as
        // built by DateUtils.
        val days = DateUtils.buildWeekWindow(orderAstrologerId, orderDates?.restDays, initDate)
        val daySelectAdapter = OrderTimeDaySelectAdapter(days, initDate)
        // Tapping a day reloads that day's periods; the result arrives through the appointedTimes
        // observer, not here.
        daySelectAdapter.dateSelectListener = Consumer { s ->
            viewModel.loadAppointedTime(astrologerId, DateUtils.padDate(s))
        }
        dayAdapter = daySelectAdapter
        dayRv.adapter = daySelectAdapter
        // Added once because onViewCreated runs once per view, so the decoration is not stacked.
        dayRv.addItemDecoration(OrderTimeDaySelectAdapter.OrderTimeDayItemDecor())

        // 初始化加载对应日期的适约时段
        viewModel.loadAppointedTime(astrologerId, DateUtils.padDate(initDate))

        // 绑定关闭和确认事件
        bindEvents()
    }

    /**
     * 根据 AppointedTimeInDay 数据动态渲染各个时间区块（上午/中午/下午/晚上/凌晨）
     */
    private fun renderSections(duration: Int, appointedTimeInDay: OrderDate.AppointedTimeInDay) {
        // 清空记录，重新添加当前可见的区块
        sectionRecyclerViews.clear()

        // ── 上午 (timePeriod=0) ──────────────────────────────────────────────
        binding.morningTimesTv.text = "咨询时长${duration}分钟/次"
        // Each section follows the same steps: grid layout, lookup by timePeriod, hide title and
        // list when the day has no group for it, otherwise attach a fresh adapter and register the
        // list in sectionRecyclerViews.
        val morningRv = binding.morningSelectRv
        // A new three-column GridLayoutManager replaces the previous one on every render.
        morningRv.layoutManager = GridLayoutManager(requireContext(), 3)
        // Null means no group with timePeriod 0 for this day; the section is then hidden and gets
        // no map entry, so selectPeriod and the confirm button ignore it.
        val morningTimes = findAppointmentTimes(0, appointedTimeInDay)
        if (morningTimes == null) {
            binding.morningSelectTitleLayout.visibility = View.GONE
            binding.morningSelectRv.visibility = View.GONE
        } else {
            binding.morningSelectTitleLayout.visibility = View.VISIBLE
            binding.morningSelectRv.visibility = View.VISIBLE
            // toMutableList copies the list but keeps the same period objects, so isSelected flags
            // set by the observer and selectPeriod are the ones the adapter draws.
            morningRv.adapter = OrderHourRangeAdapter(morningTimes.appointedPeriods.toMutableList()).also {
                // The index passed to selectPeriod must equal both the lookup timePeriod and the
                // map key below.
                it.listener = Consumer { p -> selectPeriod(0, p) }
            }
            // Guards against adding another decoration each time the observer re-renders the same
            // view.
            if (binding.morningSelectRv.itemDecorationCount == 0) {
                morningRv.addItemDecoration(OrderHourRangeAdapter.OrderHourRangeItemDecor())
            }
            // The entry is re-added after the clear at the top, so the map only ever holds
            // sections visible for the current day.
            sectionRecyclerViews[0] = binding.morningSelectRv
        }

        // ── 中午 (timePeriod=1) ──────────────────────────────────────────────
        binding.noonTimesTv.text = "咨询时长${duration}分钟/次"
        // The noon, afternoon, night and before-dawn blocks repeat the morning steps with
        // timePeriod 1 to 4; each block uses one index for the lookup, the listener and the map
        // key.
        val noonRv = binding.noonSelectRv
        noonRv.layoutManager = GridLayoutManager(requireContext(), 3)
        val noonTimes = findAppointmentTimes(1, appointedTimeInDay)
        if (noonTimes == null) {
            binding.noonSelectTitleLayout.visibility = View.GONE
            binding.noonSelectRv.visibility = View.GONE
        } else {
            binding.noonSelectTitleLayout.visibility = View.VISIBLE
            binding.noonSelectRv.visibility = View.VISIBLE
            noonRv.adapter = OrderHourRangeAdapter(noonTimes.appointedPeriods.toMutableList()).also {
                it.listener = Consumer { p -> selectPeriod(1, p) }
            }
            if (binding.noonSelectRv.itemDecorationCount == 0) {
                noonRv.addItemDecoration(OrderHourRangeAdapter.OrderHourRangeItemDecor())
            }
            sectionRecyclerViews[1] = binding.noonSelectRv
        }

        // ── 下午 (timePeriod=2) ──────────────────────────────────────────────
        binding.afternoonTimesTv.text = "咨询时长${duration}分钟/次"
        val afternoonRv = binding.afternoonSelectRv
        afternoonRv.layoutManager = GridLayoutManager(requireContext(), 3)
        val afternoonTimes = findAppointmentTimes(2, appointedTimeInDay)
        if (afternoonTimes == null) {
            binding.afternoonSelectTitleLayout.visibility = View.GONE
            binding.afternoonSelectRv.visibility = View.GONE
        } else {
            binding.afternoonSelectTitleLayout.visibility = View.VISIBLE
            binding.afternoonSelectRv.visibility = View.VISIBLE
            afternoonRv.adapter = OrderHourRangeAdapter(afternoonTimes.appointedPeriods.toMutableList()).also {
                it.listener = Consumer { p -> selectPeriod(2, p) }
            }
            if (binding.afternoonSelectRv.itemDecorationCount == 0) {
                afternoonRv.addItemDecoration(OrderHourRangeAdapter.OrderHourRangeItemDecor())
            }
            sectionRecyclerViews[2] = binding.afternoonSelectRv
        }

        // ── 晚上 (timePeriod=3) ──────────────────────────────────────────────
        binding.nightTimesTv.text = "咨询时长${duration}分钟/次"
        val nightRv = binding.nightSelectRv
        nightRv.layoutManager = GridLayoutManager(requireContext(), 3)
        val nightTimes = findAppointmentTimes(3, appointedTimeInDay)
        if (nightTimes == null) {
            binding.nightSelectTitleLayout.visibility = View.GONE
            binding.nightSelectRv.visibility = View.GONE
        } else {
            binding.nightSelectTitleLayout.visibility = View.VISIBLE
            binding.nightSelectRv.visibility = View.VISIBLE
            nightRv.adapter = OrderHourRangeAdapter(nightTimes.appointedPeriods.toMutableList()).also {
                it.listener = Consumer { p -> selectPeriod(3, p) }
            }
            if (binding.nightSelectRv.itemDecorationCount == 0) {
                nightRv.addItemDecoration(OrderHourRangeAdapter.OrderHourRangeItemDecor())
            }
            sectionRecyclerViews[3] = binding.nightSelectRv
        }

        // ── 凌晨 (timePeriod=4) ──────────────────────────────────────────────
        binding.beforeDawnTimesTv.text = "咨询时长${duration}分钟/次"
        // Index 4 is the last section; a group whose timePeriod falls outside 0 to 4 is never
        // shown.
        val beforeDawnRv = binding.beforeDawnSelectRv
        beforeDawnRv.layoutManager = GridLayoutManager(requireContext(), 3)
        val beforeDawnTimes = findAppointmentTimes(4, appointedTimeInDay)
        if (beforeDawnTimes == null) {
            binding.beforeDawnSelectTitleLayout.visibility = View.GONE
            binding.beforeDawnSelectRv.visibility = View.GONE
        } else {
            binding.beforeDawnSelectTitleLayout.visibility = View.VISIBLE
            binding.beforeDawnSelectRv.visibility = View.VISIBLE
            beforeDawnRv.adapter = OrderHourRangeAdapter(beforeDawnTimes.appointedPeriods.toMutableList()).also {
                it.listener = Consumer { p -> selectPeriod(4, p) }
            }
            if (binding.beforeDawnSelectRv.itemDecorationCount == 0) {
                beforeDawnRv.addItemDecoration(OrderHourRangeAdapter.OrderHourRangeItemDecor())
            }
            sectionRecyclerViews[4] = binding.beforeDawnSelectRv
        }
    }

    /**
     * 获取当前选中的日期
     */
    private fun getSelectedAppointment(): OrderDate.Appointment? {
        // Returns null when the day adapter is not set or no day has isSelected; callers then fall
        // back to an empty workDate.
        return dayAdapter?.appointments?.firstOrNull { it.isSelected }
    }

    /**
     * 根据 timePeriod 分组索引在 AppointedTimeInDay 的列表中找到对应的 AppointmentTimes
     */
    private fun findAppointmentTimes(
        timePeriod: Int,
        appointedTimeInDay: OrderDate.AppointedTimeInDay
    ): OrderDate.AppointmentTimes? {
        // If several groups share a timePeriod, only the first is shown; a null appointmentTimes
        // list hides every section.
        return appointedTimeInDay.appointmentTimes?.firstOrNull { it.timePeriod == timePeriod }
    }

    /**
     * 绑定关闭与确认按钮点击事件，以及时段选择联动、数据刷新观察者
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun bindEvents() {
        // 关闭弹窗
        binding.closeImageView.setDebouncedClickWithDefaults {
            // 触发弹窗消失
            dismiss()
        }

        // 观察适约时间数据变化，数据加载/切换日期完成后重新渲染各区块
        viewModel.appointedTimes.observe(viewLifecycleOwner) { appointedTimeInDay ->
            // 重置确认按钮
            updateSureButton(false)

            // 先记录当前哪些时段被选中
            val periods = mutableListOf<OrderDate.AppointedPeriod>()
            // Clears isSelected on every incoming period and re-selects only the one matching
            // curDayAndPeriod on the selected day. For example, if curDayAndPeriod holds
            // 10:00–11:00 and the selected day's workDate equals its date, that period is
            // re-selected and selectedSectionIndex becomes its group's timePeriod; on any other
            // day nothing matches and the button stays disabled.
            appointedTimeInDay.appointmentTimes?.forEach { appointmentTimes ->
                val appointedPeriods = appointmentTimes.appointedPeriods
                appointedPeriods?.forEach { appointedPeriod: OrderDate.AppointedPeriod ->
                    // 重置
                    appointedPeriod.isSelected = false
                    // When any of the three fields is empty, no period is re-selected.
                    if ((!TextUtils.isEmpty(curDayAndPeriod.date)) &&
                        (!TextUtils.isEmpty(curDayAndPeriod.startTime)) &&
                        (!TextUtils.isEmpty(curDayAndPeriod.endTime))
                    ) {
                        // Called once per period, but returns the same day for the whole pass.
                        val appointment = getSelectedAppointment()
                        // 如果当前时段是选中的，则重新选中
                        if ((DateUtils.isSameDateString(
                                curDayAndPeriod.date,
                                appointment?.workDate ?: ""
                            )) && (curDayAndPeriod.startTime == appointedPeriod.startTime) && (curDayAndPeriod.endTime == appointedPeriod.endTime)
                        ) {
                            appointedPeriod.isSelected = true
                            selectedSectionIndex = appointmentTimes.timePeriod
                            // Reads the flag as delivered in appointedTimeInDay, before it is
                            // cleared below and recomputed from overlaps.
                            if (appointedPeriod.isAppointmented) {
                                // 当前时段已被预约，不可确认
                                updateSureButton(false)
                            } else {
                                updateSureButton(true)
                            }
                        }
                    }

                    // 重置
                    appointedPeriod.isAppointmented = false
                    // Collects every period from every group for the overlap pass, after its
                    // booked flag has been cleared.
                    periods.add(appointedPeriod)
                }
            }
            // Each period is compared with every booked range, so 6 periods and 3 booked ranges
            // make 18 periodsOverlap checks; one overlap is enough to mark the period booked.
            periods.forEach { period ->
                appointedTimeInDay.appointPeriods?.forEach { appointedPeriod ->
                    if (DateUtils.periodsOverlap(period, appointedPeriod)) {
                        period.isAppointmented = true
                    }
                }
            }

            // 渲染显示
            renderSections(duration, appointedTimeInDay)
            // 更新选中日的剩余次数
            val newRemaining = (appointedTimeInDay.maxAppointCount - appointedTimeInDay.appointedCount).coerceAtLeast(0)
            // Remaining count is the maximum minus the booked count, clamped at 0, so a maximum of
            // 3 with 5 booked gives 0.
            val curAppointment = getSelectedAppointment()
            // With no selected day the old count reads as 0; a non-zero result then still
            // refreshes the list but nothing is assigned.
            if (newRemaining != (curAppointment?.remainAppointedCount ?: 0)) {
                // 更新Day的Adapter
                curAppointment?.remainAppointedCount = newRemaining
                // Redraws the whole day strip so the selected day shows its new remaining count.
                dayAdapter?.notifyDataSetChanged()
            }
        }

        // 确认选择
        binding.sureBtn.setDebouncedClickWithDefaults {
            // 触发回调
            val selectRv = sectionRecyclerViews[selectedSectionIndex]
            // Only the section recorded by the last selectPeriod call or observer re-selection is
            // searched; the index starts at 0, and a hidden section has no map entry.
            var selectPeriod: OrderDate.AppointedPeriod? = null
            // A missing map entry or a different adapter type leaves periods null, so the click
            // only dismisses.
            val adapter = selectRv?.adapter as? OrderHourRangeAdapter
            val periods = adapter?.periods
            if (periods != null) {
                // Keeps the last selected period if more than one in the section is flagged.
                for (p in periods) {
                    if (p.isSelected) {
                        selectPeriod = p
                    }
                }
            }
            // Without a selected period the dialog still closes, but no callback fires.
            if (selectPeriod != null) {
                // The date is taken from curDayAndPeriod, which selectPeriod or the arguments
                // filled, not from the day strip.
                onPeriodSelected?.accept(Triple(curDayAndPeriod.date, selectPeriod, curDayAndPeriod))
            }

            // 触发弹窗消失
            dismiss()
        }
    }

    /**
     * 选中时段，并重置其他区块内已选中的时段
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectPeriod(selectedSectionIndex: Int, selected: OrderDate.AppointedPeriod) {
        // Enables the confirm button for any tapped period; isAppointmented is not consulted here.
        updateSureButton(true)
        // 记录当前区块的选中时段，其他区块取消选中
        sectionRecyclerViews.forEach { (index, _) ->
            if (index == selectedSectionIndex) {
                // The parameter shadows the field, so this. is needed to store the index the
                // confirm button later reads.
                this.selectedSectionIndex = selectedSectionIndex
                pendingSelectedPeriod = selected
                // The date comes from the day currently selected in the strip, or an empty string
                // if none is.
                curDayAndPeriod.date = getSelectedAppointment()?.workDate?:""
                curDayAndPeriod.startTime = selected.startTime
                curDayAndPeriod.endTime = selected.endTime
                // Only redraws the tapped section; setting the tapped period's own isSelected is
                // not done in this method.
                sectionRecyclerViews[index]?.adapter?.notifyDataSetChanged()
            } else {
                // 重置已选中项
                val adapter = sectionRecyclerViews[index]?.adapter as? OrderHourRangeAdapter
                if (adapter != null) {
                    // Clearing flags in every other section keeps at most one section holding a
                    // selection, which the confirm button's single-section search relies on.
                    adapter.periods.forEach { p ->
                        if (p.isSelected) {
                            p.isSelected = false
                        }
                    }
                    sectionRecyclerViews[index]?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 根据是否已选中时段控制确认按钮的样式和可用状态
     */
    private fun updateSureButton(selected: Boolean) {
        // A disabled button receives no clicks, so the confirm handler cannot run until a period
        // is selected or re-selected.
        if (selected) {
            binding.sureBtn.background = (getDrawableRes(R.drawable.D4))
            binding.sureBtn.setTextColor(getColorRes(R.color.r))
            binding.sureBtn.isEnabled = true
        } else {
            binding.sureBtn.background = (getDrawableRes((R.drawable.F2)))
            binding.sureBtn.setTextColor(getColorRes(R.color.c0))
            binding.sureBtn.isEnabled = false
        }
    }

    /**
     * Bundle keys shared by newInstance and onViewCreated; changing one side without the other
     * silently yields defaults.
     */
    companion object {
        private const val ARG_ASTROLOGER_ID = "astrologerId"
        private const val ARG_DATE = "initDate"
        private const val ARG_CUR_SELECT_DATE = "curSelectDate"
        private const val ARG_DURATION = "duration"
        private const val ARG_CUR_DAY_AND_PERIOD = "dayAndPeriod"

        /**
         * JvmStatic lets Java callers use OrderTimeSelectBottomDialog.newInstance directly.
         */
        @JvmStatic
        fun newInstance(
            date: String,
            astrologerId: Long,
            appointedPeriod: OrderDate.AppointedPeriod?,
            curSelectDate: String?,
            duration: Int,
            dayAndPeriod: DayAndPeriodBean
        ): OrderTimeSelectBottomDialog {
            // Values go through the arguments Bundle rather than constructor parameters, so the
            // system can restore them when it recreates the fragment.
            val fragment = OrderTimeSelectBottomDialog()
            val args = Bundle().apply {
                putString(ARG_DATE, date)
                putLong(ARG_ASTROLOGER_ID, astrologerId)
                putSerializable("appointedPeriod", appointedPeriod)
                putString(ARG_CUR_SELECT_DATE, curSelectDate)
                putInt(ARG_DURATION, duration)
                // putSerializable requires DayAndPeriodBean to be Serializable, and onViewCreated
                // casts it back without a null check.
                putSerializable(ARG_CUR_DAY_AND_PERIOD, dayAndPeriod)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; binding must be set here because
        // onViewCreated reads it right after.
        binding = DataBindingUtil.inflate(inflater, R.layout.g5, container, false)
        return binding.root
    }
}
