/*
 * Lets the user edit a consultation schedule and hands it back to the calling screen as the
 * result. initView first restores an incoming OrderOtherSettingBean from the "setting" extra into
 * the activity's fields and views. Each picker callback then updates one field and its label.
 * Changing the duration or the interval rebuilds the adapter's time slots through
 * refreshReceiveOrders. onCompleteClick gathers the selected slots, validates every field, and
 * returns the filled bean under "setting_result".
 */
package com.evdavo.whitepeachplanet.activity

import androidx.core.util.Consumer
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.ReceiveOrderAdapter
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ScheduleSettingLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.OrderOtherSettingBean
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.view.RestDaySettingDialog
import com.evdavo.whitepeachplanet.view.SingleSelectPicker

class ScheduleSettingActivity : BaseActivity<ScheduleSettingLayoutBinding>() {

    /**
     * Zero means "not chosen yet"; isInputValid rejects 0 for this field, for consultDuration and
     * for intervalMinutes.
     */
    var textOrderNumber = 0

    var consultDuration = 0

    var intervalMinutes = 0

    /**
     * Its timeList holds the slot groups; onCompleteClick reads the isSelected flags from it.
     */
    val receiveOrderAdapter = ReceiveOrderAdapter()

    /**
     * Replaced as a whole by onRestDaysSelected and copied before being passed to the dialog.
     */
    val restDays: MutableList<Int> = mutableListOf()

    //选择的时间区域
    val timePeriods: MutableList<OrderOtherSettingBean.TimePeriods> = mutableListOf()

    override fun getLayoutResId(): Int {
        return R.layout.schedule_setting_layout
    }

    /** The layout's own title bar (back, 完成) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {

    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initView() {
        // 设置RecyclerView
        binding?.receiveOrderRv?.apply {
            layoutManager = LinearLayoutManager(this@ScheduleSettingActivity, LinearLayoutManager.VERTICAL, false)
            adapter = receiveOrderAdapter
        }
        
        // 获取传递过来的配置数据
        val intentSettingBean = intent.getSerializableExtra("setting") as? OrderOtherSettingBean
        // Only positive values overwrite the zero defaults, so an incoming 0 leaves the field
        // unset and the label unchanged.
        intentSettingBean?.let { bean ->
            if (bean.duration > 0) {
                consultDuration = bean.duration
                binding?.singleConsultTimePickerTv?.text = "${bean.duration}分钟"
            }
            
            if (bean.interval > 0) {
                intervalMinutes = bean.interval
                binding?.intervalTimePickerTv?.text = "${bean.interval}分钟"
            }
            
            if (bean.textOrderNumber > 0) {
                textOrderNumber = bean.textOrderNumber
                binding?.textOrderLimitPickerTv?.text = "${bean.textOrderNumber}单"
            }
            
            // 处理休息日显示
            val restDaysList = bean.restDays
            // Joins the Chinese numeral of each day with "/", with no trailing slash; for example,
            // days 1 and 3 give "<one>/<three>". An empty list yields an empty string.
            val restDayText = buildString {
                restDaysList.forEachIndexed { index, day ->
                    append(DateUtils.getChineseNumeral(day))
                    if (index != restDaysList.size - 1) {
                        append("/")
                    }
                }
            }
            
            // restDays is filled only when there is at least one day, so an empty incoming list
            // keeps the field empty and shows "无".
            if (!TextUtils.isEmpty(restDayText)) {
                restDays.clear()
                restDays.addAll(restDaysList)
                binding?.restDayPickerTv?.text = "每周$restDayText"
            } else {
                binding?.restDayPickerTv?.text = "无"
            }
            
            // 处理时间区域显示
            val timePeriodsList = bean.timePeriods
            // This depends on consultDuration and intervalMinutes having been set above, because
            // slots are built from both values. The saved periods are passed in so that the
            // rebuilt slots can reflect the earlier choices.
            if (timePeriodsList.isNotEmpty() && consultDuration > 0 && intervalMinutes > 0) {
                // 根据已保存的时间段重建timeList
                val timeList = DateUtils.buildTimeSlots(consultDuration, intervalMinutes, timePeriodsList.toMutableList())
                // Clearing and refilling the adapter's own list keeps the adapter's list reference
                // intact; the full refresh then redraws every row.
                receiveOrderAdapter.timeList.clear()
                receiveOrderAdapter.timeList.addAll(timeList)
                receiveOrderAdapter.notifyDataSetChanged()
            }
        }

        // 设置点击监听
        binding?.singleConsultTimeLayout?.setDebouncedClickWithDefaults { view ->
            onConsultDurationClick(view)
        }

        binding?.intervalTimeLayout?.setDebouncedClickWithDefaults { view ->
            onIntervalClick(view)
        }

        binding?.textOrderLimitLayout?.setDebouncedClickWithDefaults { view ->
            onTextOrderLimitClick(view)
        }

        binding?.restDayLayout?.setDebouncedClickWithDefaults { view ->
            onRestDayClick(view)
        }

        binding?.completeBtn?.setDebouncedClickWithDefaults { view ->
            onCompleteClick(view)
        }
        
        binding?.backImg?.setDebouncedClickWithDefaults {view ->
            onBackClick(view)
        }
    }

    /**
     * 返回按钮点击事件
     */
    fun onBackClick(view: View) {
        finish()
    }

    /**
     * 单次咨询时长点击事件
     */
    fun onConsultDurationClick(view: View) {
        // The options are 30, 40, …, 120 minutes, which is ten items.
        val singleSelectPicker = SingleSelectPicker(this)
        singleSelectPicker.title = "单次咨询时长"
        singleSelectPicker.rightText = "分钟"
        
        // 创建数据列表：30-120分钟，累加单位10分钟
        for (i in 30..120 step 10) {
            singleSelectPicker.items.add(i)
        }
        
        // 找到当前时长在列表中的位置并设置为默认选中
        val currentIndex = singleSelectPicker.items.indexOf(consultDuration)
        // indexOf returns -1 when the current value is 0 or not on the 10-minute grid (for example
        // 35); the picker's default selection is then kept.
        if (currentIndex != -1) {
            singleSelectPicker.selectedIndex = currentIndex
        }
        
        singleSelectPicker.selectListener = Consumer { selected ->
            onConsultDurationSelected(selected)
        }
        
        singleSelectPicker.show()
    }

    /**
     * 处理单次咨询时长选择结果
     */
    fun onConsultDurationSelected(consultMinutes: Int) {
        // The slots are regenerated right after this, so any slot selections made before the
        // change are discarded.
        consultDuration = consultMinutes
        binding?.singleConsultTimePickerTv?.text = "${consultDuration}分钟"

        //更新接单时间
        refreshReceiveOrders(consultDuration, intervalMinutes)
    }

    /**
     * 时间间隔选择事件
     */
    fun onIntervalClick(view: View) {
        val singleSelectPicker = SingleSelectPicker(this)
        singleSelectPicker.title = "间隔时间"
        singleSelectPicker.rightText = "分钟"
        // The options are 10 to 120 minutes in steps of 10, which is twelve items.
        for (i in 10..120 step 10) {
            singleSelectPicker.items.add(i)
        }
        
        // 设置默认选中当前间隔时间
        val currentIndex = singleSelectPicker.items.indexOf(intervalMinutes)
        if (currentIndex != -1) {
            singleSelectPicker.selectedIndex = currentIndex
        }
        
        singleSelectPicker.selectListener = Consumer { selected ->
            onIntervalSelected(selected)
        }

        singleSelectPicker.show()
    }

    /**
     * The parameter shadows the field, so "this." is needed both to store the value and to pass
     * the stored value to the refresh.
     */
    fun onIntervalSelected(intervalMinutes: Int) {
        this.intervalMinutes = intervalMinutes
        binding?.intervalTimePickerTv?.text = "${intervalMinutes}分钟"

        //更新接单时间
        refreshReceiveOrders(consultDuration, this.intervalMinutes)
    }

    /**
     * 每日文本订单上限选择事件
     */
    fun onTextOrderLimitClick(view: View) {
        val singleSelectPicker = SingleSelectPicker(this)
        singleSelectPicker.title = "每日最大文本订单数量"
        singleSelectPicker.rightText = "人/每次"
        // "until" excludes 11, so the options are 1 through 10.
        for (i in 1 until 11) {
            singleSelectPicker.items.add(i)
        }

        // 设置默认选中当前文本订单上限
        val currentIndex = singleSelectPicker.items.indexOf(textOrderNumber)
        if (currentIndex != -1) {
            singleSelectPicker.selectedIndex = currentIndex
        }
        
        singleSelectPicker.selectListener = Consumer {
            onTextOrderLimitSelected(it)
        }

        singleSelectPicker.show()
    }

    /**
     * No slot refresh is needed here, because the order limit does not affect the time slots.
     */
    fun onTextOrderLimitSelected(limit: Int) {
        binding?.textOrderLimitPickerTv?.text = "${limit}单"
        this.textOrderNumber = limit
    }

    /**
     * 休息日选择事件
     */
    fun onRestDayClick(view: View) {
        // The dialog gets a copy, so restDays changes only when the selection listener fires.
        var selectedRestDays: MutableList<Int> = mutableListOf()
        selectedRestDays.addAll(restDays)
        val restDaySettingDialog = RestDaySettingDialog(this, selectedRestDays)
        restDaySettingDialog.setSelectionListener {
            onRestDaysSelected(it)
        }
        restDaySettingDialog.show()

    }

    /**
     * 处理休息日选择结果
     */
    fun onRestDaysSelected(restDays: List<Int>) {

        // The field is replaced inside the builder before the label text is built; the text is
        // then built from the parameter, the same way as in initView.
        val restDaysStr = buildString {
            this@ScheduleSettingActivity.restDays.clear()
            this@ScheduleSettingActivity.restDays.addAll(restDays)
            restDays.forEachIndexed { index, day ->
                append(DateUtils.getChineseNumeral(day))
                if (index != restDays.size - 1) {
                    append("/")
                }
            }
        }

        if (!TextUtils.isEmpty(restDaysStr)) {
            binding?.restDayPickerTv?.text = "每周$restDaysStr"
        } else {
            binding?.restDayPickerTv?.text = "无"
        }

    }

    /**
     * 完成事件
     */
    fun onCompleteClick(view: View) {
        // The selected slots must be collected before validation, because isInputValid checks
        // timePeriods. The list is cleared first so that repeated taps do not accumulate
        // duplicates.
        timePeriods.clear()
        for (time in receiveOrderAdapter.timeList) {
            for (periodTime in time.periodList) {
                if (periodTime.isSelected) {
                    // Splits the slot's time text into a start and an end; the group's name is
                    // turned into the numeric period index that the bean stores.
                    val pair = DateUtils.parseTimeRange(periodTime.time)
                    // 使用 DateUtils.getPeriodIndex 转换名称为数字
                    val periodIndex = DateUtils.getPeriodIndex(time.name)
                    timePeriods.add(
                        OrderOtherSettingBean.TimePeriods("", pair.first, pair.second, periodIndex)
                    )
                }
            }
        }
        // On failure the activity stays open and the toast names the first missing field.
        if (!isInputValid()) return


        // Re-reading the original extra keeps any bean fields this screen does not edit; a new
        // bean is used only when no setting was passed in.
        val intentSettingBean =
            intent.getSerializableExtra("setting") as? OrderOtherSettingBean ?: OrderOtherSettingBean()

        fillSettingBean(intentSettingBean)

        // 返回数据给上一个Activity
        val resultIntent = Intent()
        resultIntent.putExtra("setting_result", intentSettingBean)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * 输入验证
     */
    fun isInputValid(): Boolean {
        // The checks run in this order and stop at the first failure, so only one toast shows at a
        // time: time slots first, then the order limit, duration and interval.
        return when {
            timePeriods.size == 0 -> {
                showToastWithDefaults("请选择时间区域")
                false
            }

            textOrderNumber == 0 -> {
                showToastWithDefaults("请选择每日文本订单上限")
                false
            }

            consultDuration == 0 -> {
                showToastWithDefaults("请选择单次咨询时长")
                false
            }

            intervalMinutes == 0 -> {
                showToastWithDefaults("请选择间隔时长")
                false
            }
            else -> true
        }
    }
    
    /**
     * 填充配置数据到Bean对象
     */
    fun fillSettingBean(bean: OrderOtherSettingBean?) {
        // Builds new TimePeriods objects rather than reusing the activity's entries, so a later
        // clear of timePeriods does not empty the bean's list.
        bean?.apply {
            val timePeriodsData = mutableListOf<OrderOtherSettingBean.TimePeriods>()
            for (time in this@ScheduleSettingActivity.timePeriods) {
                timePeriodsData.add(
                    OrderOtherSettingBean.TimePeriods(
                        "",
                        time.startTime,
                        time.endTime,
                        time.timePeriod
                    )
                )
            }
            this.timePeriods = timePeriodsData
            this.restDays = this@ScheduleSettingActivity.restDays
            this.textOrderNumber = this@ScheduleSettingActivity.textOrderNumber
            this.duration = this@ScheduleSettingActivity.consultDuration
            this.interval = this@ScheduleSettingActivity.intervalMinutes
        }
    }

    //标准化：根据单次咨询时长和时间间隔重新生成时间表
    @SuppressLint("NotifyDataSetChanged")
    fun refreshReceiveOrders(serviceDurationMinutes: Int, intervalMinutes: Int) {
        // An empty result returns early and leaves the previous slots on screen.
        val timeList = DateUtils.buildTimeSlots(serviceDurationMinutes, intervalMinutes)
        if (timeList.size == 0) return
        receiveOrderAdapter.timeList.clear()
        receiveOrderAdapter.timeList.addAll(timeList)
        receiveOrderAdapter.notifyDataSetChanged()
    }
}
