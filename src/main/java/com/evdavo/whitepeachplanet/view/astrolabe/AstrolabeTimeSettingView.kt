/*
 * A horizontal date-time stepper for the astrolabe chart, built in code as a ConstraintLayout row:
 * previous arrow, separator, time text, separator, interval label, separator, next arrow. All date
 * arithmetic and formatting is forwarded to the object from CommonConvertImpl.getInstance(), so
 * the text and the chart read one current Solar. An arrow click computes a candidate date one
 * interval away, checks it against the min or max bound, then stores it, refreshes the text and
 * passes it to actionSupport.updateDate. Tapping the time opens a full date picker, and tapping
 * the interval label opens a popup that changes intervalIndex. Call release() when the view is
 * discarded.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.showToast
import com.evdavo.whitepeachplanet.model.entity.XPUIEvent
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.CustomTimePicker
import com.nlf.calendar.Solar
import evdavo.taobaibai.net.utils.Utils
import org.greenrobot.eventbus.EventBus

/**
 * 星盘时间设置
 *
 */
class AstrolabeTimeSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICommonConvert {

    /**
     * Public because the top-level line factories read it through the view reference. Resolved
     * once, on first use, and shared by all three separators.
     */
    val lineColor by lazy {  ContextCompat.getColor(context, com.evdavo.biz.R.color.astrolabe_time_line)}
    /**
     * The child views are lazy, but init adds all of them, so every one exists before
     * applyConstraints reads their ids.
     */
    private val ivTimeStart by lazy { createStartIconView(context) }
    private val ivTimeEnd by lazy { createEndIconView(context) }
    /**
     * Lazy so that ymdHm is read only when init adds this view, after convert is set. An eager
     * initializer here would run before convert, which is declared further down, and reach it
     * while it is still null.
     */
    private val tvTime by lazy { createTimeView(context, this) }
    private val tvTimeDesc by lazy { createTimeDescView(context) }
    private val lineView1 by lazy { createLineView1(context, this) }
    private val lineView2 by lazy { createLineView2(context, this) }
    private val lineView3 by lazy { createLineView3(context, this) }
    // 当前时间状态
    private var intervalIndex = 3

    /**
     * Only the most recently opened popup and picker are kept, so release() can dismiss just
     * those.
     */
    private var popupWindow: PopupWindow? = null
    private var picker: CustomTimePicker? = null
    // 时间换算的委托实现
    private val convert = CommonConvertImpl.getInstance()

    // 更新时间需使用
    var actionSupport: ActionSupport? = null

    /**
     * Children must be added and given ids before applyConstraints, because the ConstraintSet
     * refers to views by id.
     */
    init {
        setBackgroundResource(R.drawable.bg_astrolabe_time_setting)
        addView(ivTimeStart)
        addView(lineView1)
        addView(tvTime)
        addView(lineView2)
        addView(tvTimeDesc)
        addView(lineView3)
        addView(ivTimeEnd)
        applyConstraints()
        bindClickListeners()
    }



    /**
     * 设置星盘上下控件支持
     */
    fun setSupportConfig(actionSupport: ActionSupport?) {
        this.actionSupport = actionSupport
    }

    /**
     * 获取处理后的日期，向前或者向后时间天数，如：bindingView.addDays(-1)
     *
     * @param n 时间数量偏移
     */
    override  fun addDays(n: Int) = convert.addDays(n)

    /**
     * Every ICommonConvert member forwards to convert. The arrow handlers rely on updateSolar
     * being the call that commits a computed candidate date.
     */
    override fun updateSolar(newSolar: Solar) {
        convert.updateSolar(newSolar)
    }

    override fun isAfterMaxDate(target: Solar): Boolean = convert.isAfterMaxDate(target)

    override fun isBeforeMinDate(target: Solar): Boolean = convert.isBeforeMinDate(target)

    override fun setDateTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        convert.setDateTime(year, month, day, hour, minute)
    }

    override fun shiftTime(n: Int): Solar = convert.shiftTime(n)

    override fun addHours(n: Int): Solar = convert.addHours(n)

    override fun addMonths(n: Int): Solar = convert.addMonths(n)

    override fun addYears(n: Int): Solar = convert.addYears(n)

    override fun formatYmdHms(): String = convert.formatYmdHms()

    override fun formatYmd(solar: Solar): String? = convert.formatYmd(solar)

    override var solar: Solar
        get() = convert.solar
        set(value) {
            convert.solar = value
        }

    override val time: List<Int> get() = convert.time

    override val ymdHm: String get() = convert.ymdHm

    /**
     * 释放资源
     */
    fun release() {
        // 解除所有View的点击监听
        ivTimeStart.setOnClickListener(null)
        ivTimeEnd.setOnClickListener(null)
        tvTime.setOnClickListener(null)
        tvTimeDesc.setOnClickListener(null)
        // 清除 Listener 引用
        actionSupport = null
        // 关闭弹窗和选择器
        picker?.dismiss()
        popupWindow?.dismiss()
    }

    /**
     * Builds every constraint in one ConstraintSet and applies it at the end. The time text
     * stretches between the start arrow and the fixed 88dp label, and the label sits between the
     * time text and the end arrow.
     */
    private fun applyConstraints() {
        // 创建 ConstraintSet
        ConstraintSet().apply {
            clone(this)
            // ============ ivTimeStart布局约束 ============
            connect(ivTimeStart.id, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START)
            constrainWidth(ivTimeStart.id, ConstraintSet.WRAP_CONTENT)
            constrainHeight(ivTimeStart.id, ConstraintSet.WRAP_CONTENT)
            // ============ tvTime布局约束 ============
            connect(tvTime.id, ConstraintSet.START,
                ivTimeStart.id, ConstraintSet.END) // 左边依赖 ivTimeStart 的右边
            connect(tvTime.id, ConstraintSet.END,
                tvTimeDesc.id, ConstraintSet.START) // 右边依赖 tvTimeDesc 的左边
            centerVertically(tvTime.id, 0)
            // A width of 0 is match-constraint. Here it means the time text takes whatever room
            // the arrows and the 88dp label leave.
            constrainWidth(tvTime.id, 0) // 宽度填充剩余空间

            // A height of 0 together with centerVertically against PARENT_ID (0) makes the text
            // fill the row height.
            constrainHeight(tvTime.id, 0)
            // ============ tvTimeDesc布局约束 ============
            connect(tvTimeDesc.id, ConstraintSet.START,
                tvTime.id, ConstraintSet.END) // 左边依赖 tvTime 的右边
            connect(tvTimeDesc.id, ConstraintSet.END,
                ivTimeEnd.id, ConstraintSet.START) // 右边依赖 ivTimeEnd 的左边
            centerVertically(tvTimeDesc.id, 0)
            constrainWidth(tvTimeDesc.id, dpToPixelsApp(88f)) // 固定宽度 88dp
            constrainHeight(tvTimeDesc.id, 0)

            // ============ lineViews布局约束 ============
            // 分隔线：宽 1dp，高 16dp
            constrainWidth(lineView1.id, dpToPixelsApp(1f))
            constrainHeight(lineView1.id, dpToPixelsApp(16f))
            // Both anchors of lineView1 resolve to the same x, since tvTime also starts at
            // ivTimeStart's end. So the 1dp line is centered on that boundary. The other two
            // separators work the same way.
            connect(lineView1.id, ConstraintSet.START,
                ivTimeStart.id, ConstraintSet.END)
            connect(lineView1.id, ConstraintSet.END,
                tvTime.id, ConstraintSet.START)
            centerVertically(lineView1.id, 0)

            constrainWidth(lineView2.id, dpToPixelsApp(1f))
            constrainHeight(lineView2.id, dpToPixelsApp(16f))
            connect(lineView2.id, ConstraintSet.START,
                tvTime.id, ConstraintSet.END)
            connect(lineView2.id, ConstraintSet.END,
                tvTimeDesc.id, ConstraintSet.START)
            centerVertically(lineView2.id, 0)

            constrainWidth(lineView3.id, dpToPixelsApp(1f))
            constrainHeight(lineView3.id, dpToPixelsApp(16f), ) // 高度缩小
            connect(lineView3.id, ConstraintSet.START,
                tvTimeDesc.id, ConstraintSet.END)
            connect(lineView3.id, ConstraintSet.END,
                ivTimeEnd.id, ConstraintSet.START)
            centerVertically(lineView3.id, 0)

            // ============ ivTimeEnd布局约束 ============
            connect(ivTimeEnd.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END)
            constrainWidth(ivTimeEnd.id, ConstraintSet.WRAP_CONTENT)
            constrainHeight(ivTimeEnd.id, ConstraintSet.WRAP_CONTENT)

            // 应用所有约束
            applyTo(this@AstrolabeTimeSettingView)
        }
    }

    /**
     * Each handler uses setDebouncedClick, so rapid repeated taps are filtered before they reach
     * the date logic.
     */
    private fun bindClickListeners() {
        tvTimeDesc.setDebouncedClick {
            showIntervalPicker()
        }
        ivTimeStart.setDebouncedClick {
            // Maps intervalIndex to a step size. Any value outside 0–6 gives null, and then the
            // click does nothing. For example, at the default 3 one tap computes addDays(-1). At 4
            // it computes addDays(-7), and if that date is before the minimum, only the toast
            // appears and solar stays as it was.
            val offsetDate = when (intervalIndex) {
                0 -> shiftTime(-1)
                1 -> shiftTime(-10)
                2 -> addHours(-1)
                3 -> addDays(-1)
                4 -> addDays(-7)
                5 -> addMonths(-1)
                6 -> addYears(-1)
                else -> null
            }
            offsetDate?.let {
                // The backward arrow checks only the lower bound, and the forward arrow below
                // checks only the upper bound.
                if (isBeforeMinDate(it)) {
                    showToast("已经超过时间范围")
                } else {
                    // Commit first, so that ymdHm on the next line formats the new date.
                    updateSolar(it)
                    tvTime.text = ymdHm
                    // 更新数据
                    actionSupport?.updateDate(it)
                }
            }
        }

        ivTimeEnd.setDebouncedClick {
            val offsetDate = when (intervalIndex) {
                0 -> shiftTime(1)
                1 -> shiftTime(10)
                2 -> addHours(1)
                3 -> addDays(1)
                4 -> addDays(7)
                5 -> addMonths(1)
                6 -> addYears(1)
                else -> null
            }
            offsetDate?.let {
                if (isAfterMaxDate(it)) {
                    showToast("已经超过时间范围")
                } else {
                    updateSolar(it)
                    tvTime.text = ymdHm
                    // 更新数据
                    actionSupport?.updateDate(it)
                }
            }
        }
        // A new CustomTimePicker is built on every tap, seeded with the current time. Nothing is
        // shown if no top FragmentActivity is available.
        tvTime.setDebouncedClick {
            // time must hold at least five values. Indices 0 to 4 are passed to the picker by
            // position.
            val time = this.time
            Utils.getTopFragmentActivity()?.let {
                picker = CustomTimePicker(
                    it,
                    time[0],
                    time[1],
                    time[2],
                    time[3],
                    time[4],
                    CustomTimePicker.TimeZoneItem("中国大陆,香港,台湾", "东8"),
                    false
                )
                picker?.setMaskEnabled(false)
                // The picked fields replace the whole date-time. Then solar, now read back after
                // setDateTime, is what gets reported to actionSupport.
                picker?.setListener { _, year, month, day, hour, minute, _, _ ->
                    // 时间数据
                    setDateTime(year, month, day, hour, minute)
                    tvTime.text = ymdHm
                    // 更新数据
                    actionSupport?.updateDate(solar)
                }
                // Pairs with the true event posted just before show(), so whatever listens to the
                // dim event can hide it once the picker closes.
                picker?.setOnDismissListener {
                    EventBus.getDefault()
                        .post(XPUIEvent.ShowOrDismissDimEvent(false))
                }
                // 弹出底部框
                EventBus.getDefault().post(XPUIEvent.ShowOrDismissDimEvent(true))
                picker?.show()
            }
        }
    }

    /**
     * 设置时间间隔，默认天为单位
     */
    fun updateInterval(index: Int = 3) {
        intervalIndex = index
        updateIntervalDesc()
    }

    /**
     * 时间间隔选择
     */
    fun showIntervalPicker() {
        Utils.getTopFragmentActivity()?.let {
            // The popup is anchored to the label and given the current index. Its first callback
            // forwards the popup's show or dismiss state as a dim event, and the item click below
            // stores the chosen index.
            popupWindow = DialogUtils.getInstance().showAstrolabeTimePop(it, tvTimeDesc, intervalIndex, {
                EventBus.getDefault().post(XPUIEvent.ShowOrDismissDimEvent(it))
            }, object : DialogUtils.onActionSheetClick {
                @SuppressLint("SetTextI18n")
                override fun onItemClick(which: Int) {
                    intervalIndex = which
                    updateIntervalDesc()
                }
            })
        }
    }

    /**
     * 更新间隔说明
     */
    fun updateIntervalDesc() {
        // The label text comes from the entry at intervalIndex, so the label and the arrow step
        // stay matched as long as astrolabeTimes lists intervals in the same order as the when
        // branches.
        tvTimeDesc.text = "间隔${AstrologyViewUtil.astrolabeTimes[intervalIndex].label}"
    }

}

/**
 * The initial text matches the default intervalIndex of 3 until updateIntervalDesc replaces it.
 */
private fun createTimeDescView(context: Context): TextView = TextView(context).apply {
    // 设置默认值
    text = "间隔一天"
    textSize = 13f
    setTextColor(ContextCompat.getColor(context, R.color.astrolabe_time_text))
    gravity = Gravity.CENTER
    // Each child gets a generated id so ConstraintSet can address it. Without one, its id would be
    // View.NO_ID.
    id = View.generateViewId()
}

private fun createLineView1(context: Context,
                            bindingView: AstrolabeTimeSettingView): View = View(context).apply {
    // The separators are plain Views colored with the parent's shared lineColor. The three
    // factories differ only in the view they produce.
    setBackgroundColor(bindingView.lineColor)
    id = View.generateViewId()
}

private fun createLineView2(context: Context,
                            bindingView: AstrolabeTimeSettingView): View = View(context).apply {
    setBackgroundColor(bindingView.lineColor)
    id = View.generateViewId()
}

private fun createLineView3(context: Context,
                            bindingView: AstrolabeTimeSettingView): View = View(context).apply {
    setBackgroundColor(bindingView.lineColor)
    id = View.generateViewId()
}

private fun createTimeView(context: Context, bindingView: AstrolabeTimeSettingView) = TextView(context).apply {
    // 设置默认时间
    text = bindingView.ymdHm
    textSize = 13f
    setTextColor(ContextCompat.getColor(context, R.color.astrolabe_time_text))
    gravity = Gravity.CENTER
    id = View.generateViewId()
}

private fun createStartIconView(context: Context): ImageView = ImageView(context).apply {
    // The 12dp padding on every side makes the view bigger than the icon, which gives the arrow a
    // larger tap area.
    setPadding(dpToPixelsApp(12f), dpToPixelsApp(12f), dpToPixelsApp(12f), dpToPixelsApp(12f))
    setImageResource(R.mipmap.ic_astrolabe_time_prev)
    id = View.generateViewId()
}

private fun createEndIconView(context: Context): ImageView = ImageView(context).apply {
    setPadding(dpToPixelsApp(12f), dpToPixelsApp(12f), dpToPixelsApp(12f), dpToPixelsApp(12f))
    setImageResource(R.mipmap.ic_astrolabe_time_next)
    id = View.generateViewId()
}
