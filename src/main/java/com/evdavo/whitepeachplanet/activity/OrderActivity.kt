/*
 * Builds and submits one consultation order for the astrologer whose id, name, avatar and chat id
 * arrive as intent extras. The view model first supplies a tree of order types, each with child
 * types and delivery types; the selection at each level is kept as isSelected flags on those
 * shared objects. Each pick sets serviceType, reloads the bookable dates and reloads the price.
 * The date, the question and the chosen referees are kept in fields, views and two adapters until
 * submitOrder checks them all, fetches the full records and asks the view model to create the
 * order. The observed order id then opens the order detail screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.util.Consumer
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.CalendarAdapter
import com.evdavo.whitepeachplanet.adapter.CenterLayoutManager
import com.evdavo.whitepeachplanet.adapter.DayOfWeekAdapter
import com.evdavo.whitepeachplanet.adapter.GuideDirectionAdapter
import com.evdavo.whitepeachplanet.adapter.GuideWayAdapter
import com.evdavo.whitepeachplanet.adapter.OrderTypeAdapter
import com.evdavo.whitepeachplanet.adapter.RefereeAdapter
import com.evdavo.whitepeachplanet.adapter.RefereeListSelectAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityOrderBinding
import com.evdavo.whitepeachplanet.dialog.OrderTimeSelectBottomDialog
import com.evdavo.whitepeachplanet.dialog.PauseAcceptOrderDialog
import com.evdavo.whitepeachplanet.dialog.RefereeSelectDialog
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.formatDouble
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.model.entity.DayAndPeriodBean
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.Order
import com.evdavo.whitepeachplanet.model.entity.OrderDate
import com.evdavo.whitepeachplanet.model.entity.OrderType
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.view.CalendarView
import com.evdavo.whitepeachplanet.view.HorSpanItemDecor
import com.evdavo.whitepeachplanet.viewmodel.OrderViewModel
import evdavo.taobaibai.net.utils.GsonUtils
import java.time.LocalDate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that walks from order type through guide direction and delivery way to date, referees,
 * question and price. Several views exist twice, once normally and once in the pinned header, and
 * every update writes both.
 */
@SuppressLint("NotifyDataSetChanged")
class OrderActivity : BaseViewModelActivity<ActivityOrderBinding, OrderViewModel>() {

    /**
     * Read from the intent in initView and used in every load call to the view model; it stays 0
     * when the extra is absent.
     */
    var astrologerId = 0L
    var astrologerName = ""
    /**
     * 0 when the selected delivery type has the TEXT type id, otherwise 1. It picks the calendar
     * click behaviour and is passed to loadOrderDate.
     */
    private var serviceType = 0
    /**
     * Time slot from the time dialog; it stays null for text consultations and is cleared whenever
     * new order dates arrive.
     */
    private var selectedPeriod: OrderDate.AppointedPeriod? = null
    /**
     * Empty means no date has been chosen yet, and submitOrder refuses to continue while it is
     * empty.
     */
    private var selectedDate = ""
    /**
     * Mirrors the ticked items of refereeAdapter after each call to syncSelectedReferees.
     */
    var selectedDocuments: MutableList<DocumentEntityItem> = ArrayList()
    /**
     * Last day and period picked in the time dialog; a fresh copy is handed to the next dialog so
     * that it can show the earlier choice.
     */
    private var dayAndPeriod = DayAndPeriodBean()

    /**
     * The referee list is held twice: refereeAdapter is the horizontal list with ticks and
     * refereeSelectAdapter is the vertical list that can be edited. Both are filled together by
     * updateRefereeViews.
     */
    private val orderTypeAdapter = OrderTypeAdapter()
    private val guideDirectionAdapter = GuideDirectionAdapter()
    private val guideWayAdapter = GuideWayAdapter()
    private val refereeAdapter = RefereeAdapter()
    private val refereeSelectAdapter = RefereeListSelectAdapter()

    override fun getLayoutResId() = R.layout.activity_order

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    /**
     * Turned on for the base class so that updateDocument below can receive DocumentRefreshEvent
     * on the main thread.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {
        // Observers are attached before the first load, so the first types reach the firstTypes
        // observer, which builds the three category lists.
        observeViewModel()
        // Uses the astrologerId field, which initView fills from the intent.
        viewModel.loadFirstTypes(astrologerId)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        astrologerId = intent.getLongExtra(EXTRA_ASTROLOGER_ID, 0L)
        // Calling toString on a missing extra gives the text "null", not an empty string.
        astrologerName = intent.getStringExtra(EXTRA_ASTROLOGER_NAME).toString()
        binding?.refereeRv?.apply {
            layoutManager = LinearLayoutManager(this@OrderActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = refereeAdapter.apply {
                // The plus cell of the upper list and the add layout below both open the same
                // referee dialog.
                addClickListener = Runnable { showRefereeSelectDialog() }
                // Ticking or unticking an item in the upper list rebuilds the lower list from the
                // ticked items.
                selectionListener = Runnable { syncSelectedReferees() }
            }
            addItemDecoration(RefereeAdapter.RefereeItemDecor())
        }

        binding?.addRefereeLayout?.setDebouncedClickWithDefaults { onAddRefereeClick(it) }
        binding?.refereeSelectRv?.apply {
            layoutManager = LinearLayoutManager(this@OrderActivity, RecyclerView.VERTICAL, false)
            adapter = refereeSelectAdapter.apply {
                clickListener = Consumer { position ->
                    selectedRefereeIndex = position
                    DocumentCreateActivity.start(
                        this@OrderActivity,
                        items[position].id,
                        true
                    )
                }
            }
        }

        binding?.weekDayRv?.apply {
            // Seven columns, one per weekday header; the pinned header has its own copy.
            layoutManager = GridLayoutManager(this@OrderActivity, 7)
            adapter = DayOfWeekAdapter()
        }

        binding?.pinWeekDayRv?.apply {
            layoutManager = GridLayoutManager(this@OrderActivity, 7)
            adapter = DayOfWeekAdapter()
        }

        binding?.guideQuestionLayout?.setDebouncedClickWithDefaults { onGuideQuestionClick(it) }
        binding?.backImg?.setDebouncedClickWithDefaults { onBackClick(it) }
        binding?.submitBtn?.setDebouncedClickWithDefaults { onSubmitClick(it) }
        binding?.expandLayout?.setDebouncedClickWithDefaults { onExpandClick(it) }

        // Drives showing and hiding of the pinned date header as the page scrolls.
        binding?.nestScrollView?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onNestedScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            })

        binding?.tvRefundRule?.setDebouncedClickWithDefaults { onRefundRuleClick(it) }
        // The page starts with only the current month visible.
        setExpanded(false)
    }

    /**
     * 重置相关信息
     */
    private fun resetPriceAndTime() {
        // Clearing priceBean makes submitOrder stop with the empty-price message until a new price
        // arrives.
        binding?.priceTv?.text = "￥--"
        viewModel.priceBean = null
        selectedDate = ""
        binding?.selectTimeRangeTv?.visibility = View.GONE
        binding?.pinSelectTimeRangeTv?.visibility = View.GONE
        binding?.orderTimeDescriptionTv?.visibility = View.GONE
        binding?.pinOrderTimeDescriptionTv?.visibility = View.GONE
        // All three month calendars lose their dates, because the current selection no longer has
        // a delivery type to book.
        binding?.curMonthCalendarView?.clearDates()
        binding?.nextMonthCalendarView?.clearDates()
        binding?.nextNextMonthCalendarView?.clearDates()
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectedTime(str: String, periodStr: String) {
        // Expects a year-month-day string with dash separators; each part goes through toInt, so a
        // part such as "03" becomes 3 in the label.
        val dates = str.split("-")
        val year = dates[0].toInt()
        val month = dates[1].toInt()
        val day = dates[2].toInt()

        // The weekday is computed from the numbers and turned into a short name for the label.
        val weekDay = DateUtils.toWeekNumber(DateUtils.getDayOfWeekOf(year, month, day))
        val weekStr = DateUtils.getShortWeekdayName(weekDay)
        // Text consultations have no period, so the label then ends after the weekday.
        if (TextUtils.isEmpty(periodStr)) {
            binding?.selectTimeRangeTv?.text = "已选择 ${year}年${month}月${day}日 （$weekStr)"
            binding?.pinSelectTimeRangeTv?.text = "已选择 ${year}年${month}月${day}日 （$weekStr)"
        } else {
            binding?.selectTimeRangeTv?.text = "已选择 ${year}年${month}月${day}日 （$weekStr) $periodStr"
            binding?.pinSelectTimeRangeTv?.text = "已选择 ${year}年${month}月${day}日 （$weekStr) $periodStr"
        }
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {
        // Checked first: a value of 0 for isAcceptOrder in the last loaded dates shows the pause
        // dialog, and nothing else is validated.
        val lastOrderDate = viewModel.orderDates.value
        if (lastOrderDate != null && lastOrderDate.isAcceptOrder == 0) {
            PauseAcceptOrderDialog().show(supportFragmentManager, PauseAcceptOrderDialog::class.java.simpleName)
            return
        }
        // Filled by the priceLiveData observer; it is null until loadPrice answers and after
        // resetPriceAndTime.
        val priceBean = viewModel.priceBean

        if (priceBean != null) {
            var questStr = ""
            // The tag "setValue" is set only in onActivityResult after the question screen
            // returns, so the placeholder text never counts as a question.
            if (binding?.guideQuestionContentTv?.tag != null && binding?.guideQuestionContentTv?.tag as String == "setValue") {
                questStr = binding?.guideQuestionContentTv?.text.toString()
            }
            if (TextUtils.isEmpty(questStr)) {
                toast("请填写问题")
                return
            }
            if (TextUtils.isEmpty(selectedDate)) {
                toast("请选择预约日期")
                return
            }
            // The two-person flag comes from the selected order type; the count checked is the
            // size of the lower list, for example a single referee fails when 2 are needed.
            val isTwoPeople = isTwoRefereeRequired()
            if (isTwoPeople) {
                if (refereeSelectAdapter.items.size < 2) {
                    toast("至少添加2个咨询人")
                    return
                }
            } else {
                if (refereeSelectAdapter.items.size < 1) {
                    toast("请添加咨询人")
                    return
                }
            }
            // The SKU is copied field by field from the loaded price, turning price and seller id
            // into strings.
            val goodsSku = Order.GoodsSku(
                id = priceBean.id,
                firstType = Order.GoodsType(priceBean.firstType.typeId, priceBean.firstType.typeName),
                secondType = Order.GoodsType(priceBean.secondType.typeId, priceBean.secondType.typeName),
                thirdType = Order.GoodsType(priceBean.thirdType.typeId, priceBean.thirdType.typeName),
                deliverType = Order.GoodsType(priceBean.deliverType.typeId, priceBean.deliverType.typeName),
                price = priceBean.price.toString(),
                sellerUserId = priceBean.sellerUserId.toString(),
                isSale = priceBean.isSale
            )
            // Only the ids of the lower-list referees are sent; the full profiles come back in the
            // callback, where the order is then built.
            viewModel.loadRecordList(refereeSelectAdapter.items.map { it.id.toString() }) {
                for (item in it) {
                    val birth = item.birth
                    if (birth != null) {
                        // Birth dates are rewritten in place into the full date-time form before
                        // being put into the order; a birth without a date throws here.
                        birth.date = DateUtils.toFullDateTime(birth.date!!)
                    }
                }
                // No result is handled here; the createdOrderId observer reacts to success or
                // failure.
                viewModel.createOrder(
                    Order(
                        goodsCount = 1,
                        goodsSku = goodsSku,
                        userProfiles = it.toMutableList(),
                        consultQuestion = questStr,
                        type = 1,
                        sellerUserId = astrologerId.toString(),
                        sellerNickname = astrologerName,
                        sellerHxUsername = astrologerHxId,
                        orderDate = DateUtils.padDate(selectedDate),
                        appointmentTime = selectedPeriod,
                        sellerAvatar = sellerAvatar
                    )
                )
            }
        } else {
            toast("商品价格不能为空")
        }
    }

    /**
     * 设置是否日历展开
     */
    private fun setExpanded(isExpand: Boolean) {
        // The label text doubles as the state: onExpandClick compares it with the collapsed text
        // to decide which way to toggle.
        if (isExpand) {
            binding?.expandTv?.text = "点击收起"
            binding?.expandImage?.setImageResource(R.mipmap.icon_collapse)
            binding?.nextMonthCalendarView?.visibility = View.VISIBLE
            binding?.nextNextMonthCalendarView?.visibility = View.VISIBLE
        } else {
            binding?.expandTv?.text = "展开全部"
            binding?.expandImage?.setImageResource(R.mipmap.icon_expand)
            binding?.nextMonthCalendarView?.visibility = View.GONE
            binding?.nextNextMonthCalendarView?.visibility = View.GONE
        }
    }

    /**
     * 设置日历数据
     */
    private fun setupCalendar(calendarView: CalendarView?, firstDayOfMonth: LocalDate, orderDate: OrderDate) {
        calendarView?.apply {
            // The calendar builds its own appointments from orderDate; the ones that are not
            // placeholders are gathered in the view model, which the orderDates observer empties
            // before the three calls.
            setMonthData(firstDayOfMonth.year, firstDayOfMonth.monthValue, serviceType, orderDate)
            ((calendarRv.adapter as CalendarAdapter).appointments).forEach { appointment ->
                if (!appointment.isPlaceholder) {
                    viewModel.appointments.add(appointment)
                }
            }
            // Positions refer to this calendar's adapter list, placeholders included.
            setItemClickListener { position ->
                if (serviceType == 0) {
                    //图文咨询
                    val curDate = (calendarRv.adapter as CalendarAdapter).appointments[position].workDate
                    selectedDate = DateUtils.padDate(curDate)
                    // 清空选中日期
                    for (i in (calendarRv.adapter as CalendarAdapter).appointments) {
                        i.isSelected = false
                    }
                    ((calendarRv.adapter as CalendarAdapter).appointments)[position].isSelected = true
                    (calendarRv.adapter as CalendarAdapter).notifyDataSetChanged()
                    val year = curDate.split("-")
                    val month = year[1].toInt()
                    val now = LocalDate.now()
                    // Matching uses the month number alone. Month values wrap, so when the current
                    // month is 12 the next two calendars match 1 and 2.
                    if (month == now.monthValue) {
                        binding?.nextMonthCalendarView?.selectDate("")
                        binding?.nextNextMonthCalendarView?.selectDate("")
                    } else if (month == now.plusMonths(1).monthValue) {
                        binding?.curMonthCalendarView?.selectDate("")
                        binding?.nextNextMonthCalendarView?.selectDate("")
                    } else if (month == now.plusMonths(2).monthValue) {
                        binding?.curMonthCalendarView?.selectDate("")
                        binding?.nextMonthCalendarView?.selectDate("")
                    }
                    binding?.selectTimeRangeTv?.visibility = View.VISIBLE
                    binding?.pinSelectTimeRangeTv?.visibility = View.VISIBLE
                    showSelectedTime(curDate, "")
                } else {
                    val curDate = (calendarRv.adapter as CalendarAdapter).appointments[position].workDate
                    val timeDialog = OrderTimeSelectBottomDialog.newInstance(
                        curDate,
                        astrologerId,
                        selectedPeriod,
                        selectedDate,
                        orderDate.duration,
                        DayAndPeriodBean(dayAndPeriod.date, dayAndPeriod.startTime, dayAndPeriod.endTime))
                    // The callback returns the date, the period and the day-period record
                    // together. The calendar of the matching month marks the date and the other
                    // two are cleared.
                    timeDialog.onPeriodSelected = Consumer { data ->
                        selectedDate = data.first
                        selectedPeriod = data.second
                        dayAndPeriod = data.third
                        binding?.selectTimeRangeTv?.visibility = View.VISIBLE
                        binding?.pinSelectTimeRangeTv?.visibility = View.VISIBLE
                        // The period is shown as start-end, each part formatted as hour and
                        // minute.
                        showSelectedTime(selectedDate, "${DateUtils.formatHourMinute(selectedPeriod?.startTime)}-${DateUtils.formatHourMinute(selectedPeriod?.endTime)}")
                        val year = selectedDate.split("-")
                        val month = year[1].toInt()
                        val now = LocalDate.now()
                        if (month == now.monthValue) {
                            binding?.curMonthCalendarView?.selectDate(selectedDate)
                            binding?.nextMonthCalendarView?.selectDate("")
                            binding?.nextNextMonthCalendarView?.selectDate("")
                        } else if (month == now.plusMonths(1).monthValue) {
                            binding?.curMonthCalendarView?.selectDate("")
                            binding?.nextMonthCalendarView?.selectDate(selectedDate)
                            binding?.nextNextMonthCalendarView?.selectDate("")
                        } else if (month == now.plusMonths(2).monthValue) {
                            binding?.curMonthCalendarView?.selectDate("")
                            binding?.nextMonthCalendarView?.selectDate("")
                            binding?.nextNextMonthCalendarView?.selectDate(selectedDate)
                        }
                    }
                    timeDialog.show(supportFragmentManager, OrderTimeSelectBottomDialog::class.java.simpleName)
                }
            }
        }
    }

    /**
     * 是否是两人咨询
     * */
    private fun isTwoRefereeRequired(): Boolean {
        // Defaults to 1 when no type is selected; if several were flagged, the last one in list
        // order would win.
        var needRecordNumber = 1
        viewModel.orderTypes.forEach {
            if (it.isSelected) {
                needRecordNumber = it.needRecordNumber
            }
        }
        // Only an exact value of 2 counts as a two-person order; any other number is treated as
        // one person.
        return if (needRecordNumber == 2) {
            true
        } else false
    }

    /**
     *  处理相同代码：更新 adapter 及相关视图
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateRefereeViews(list: List<DocumentEntityItem>) {
        // 控制添加按钮可见性
        binding?.addRefereeLayout?.apply {
            // The separate add cell appears only when more than two referees are listed. Its width
            // is a quarter of the screen after 24dp padding on each side and three 6dp gaps.
            if (list.size > 2) {
                visibility = View.VISIBLE
                val allPadding = dpToPx(24f, this@OrderActivity) * 2
                // If dpToPx(24f) gave 72 and dpToPx(6f) gave 18, a 1080-pixel screen would give
                // (1080 - 144 - 54) / 4 = 220.5, which toInt below stores as 220.
                val lineWidth = (getScreenWidth(this@OrderActivity) - allPadding - dpToPx(6f, this@OrderActivity) * 3) / 4
                val layoutParams = layoutParams
                layoutParams.width = lineWidth.toInt()
                setLayoutParams(layoutParams)
            } else {
                visibility = View.GONE
            }
        }

        // 更新两个咨询人列表的 Adapter
        refereeAdapter.apply {
            // Both adapters get the same items in the same order.
            items.clear()
            // An empty list, as passed from onOrderTypeClick, clears both lists.
            items.addAll(list)
            notifyDataSetChanged()
        }
        refereeSelectAdapter.apply {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    private fun onRefundRuleClick(view: View) {
        // Opens the refund rules page in the in-app web view, with its own title.
        WebViewActivity.start(this, "退款规则", "https://www.company.example/terms/RefundRules.html")
    }

    /**
     * Index into refereeSelectAdapter.items, set on a row click and read when the edited record
     * comes back.
     */
    var selectedRefereeIndex = 0

    /**
     * The dialog gets the currently ticked referees and the two-person flag; its result replaces
     * both lists.
     */
    private fun showRefereeSelectDialog() {
        val isTwo = isTwoRefereeRequired()
        val dialog = RefereeSelectDialog(
            { onRefereeSelectDialogResult(it) },
            getSelectedReferees(),
            isTwo,
            true
        )
        dialog.show(supportFragmentManager, RefereeSelectDialog::class.java.simpleName)
    }

    private fun onRefereeSelectDialogResult(result: List<DocumentEntityItem>) {
        updateRefereeViews(result)
    }

    /**
     * The lower list becomes exactly the ticked items of the upper list, as the same objects, so
     * edits to one object show in both.
     */
    private fun syncSelectedReferees() {
        selectedDocuments.clear()
        selectedDocuments.addAll(refereeAdapter.items.filter { it.isSelect })
        refereeSelectAdapter.items.clear()
        refereeSelectAdapter.items.addAll(selectedDocuments)
        refereeSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the ticked referees from the upper list, which the dialogs get as their starting
     * selection.
     */
    private fun getSelectedReferees(): List<DocumentEntityItem> =
        refereeAdapter.items.filter { it.isSelect }

    /**
     * Walks the selected order type, then its selected child, then that child's selected delivery
     * type. Any level with nothing selected leaves an empty string for that id and for the levels
     * below it.
     */
    private fun updateOrderParams() {
        var firstType: String = ""
        var secondType: String = ""
        var thirdType: String = ""
        var deliverType: String = ""
        viewModel.orderTypes.forEach {
            if (it.isSelected) {
                // The first level id is the selected type's parentId and the second level id is
                // its own typeId.
                firstType = it.parentId
                secondType = it.typeId
                it.childType?.forEach { childType ->
                    if (childType.isSelected) {
                        thirdType = childType.typeId
                        if (childType.deliverType != null) {
                            childType.deliverType?.forEach { deliverTypeBean ->
                                if (deliverTypeBean.isSelected) {
                                    deliverType = deliverTypeBean.typeId
                                }
                            }
                        }

                    }
                }
            }
        }
        // The answer arrives through priceLiveData, which stores it as priceBean and shows it.
        viewModel.loadPrice(firstType, secondType, thirdType, deliverType, astrologerId)
    }

    /**
     * Sent when a referee record is edited elsewhere; the row is matched by id in the lower list
     * and its fields are updated in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDocument(event: DocumentRefreshEvent) {
        val doc = event.documentBean
        if (doc != null) {
            // Only the first row with that id is updated; no match means nothing changes.
            val indexed = (refereeSelectAdapter.items.withIndex()).firstOrNull { it.value.id == doc.id }
            indexed?.let { refereeSelectAdapter.items[it.index] = it.value.apply {
                name = doc.name
                birth = doc.birth
                birthPlace = doc.birthPlace
                sex = doc.sex
            }
                // Only the lower list is notified; the upper list holds the same object after
                // syncSelectedReferees but is not redrawn here.
                refereeSelectAdapter.notifyItemChanged(it.index)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the question and the referees keep their earlier
        // values.
        if (resultCode == RESULT_OK) {
            if (requestCode == editQuestionRequestCode) {
                val question = data?.getStringExtra("quest_data")
                binding?.guideQuestionContentTv?.apply {
                    text = question
                    setTextColor(getColorRes(R.color.question_text))
                    // Marks the text as a real answer for submitOrder and for reopening the editor
                    // with it.
                    tag = "setValue"
                }
            } else if (requestCode == DocumentSelectListActivity.REQUEST_CODE_FIRST) {
                // A missing data intent or a missing record extra makes this cast throw.
                val record = data?.getSerializableExtra("record") as DocumentEntityItem
                // selectedRefereeIndex is set by the click in refereeSelectAdapter. The matching
                // entry in refereeAdapter is found as the same object, since the lower list may
                // hold only the ticked items.
                val refereeIndex = refereeAdapter.items.indexOfFirst { it === refereeSelectAdapter.items[selectedRefereeIndex] }
                refereeSelectAdapter.items[selectedRefereeIndex].apply {
                    birth = record.birth
                    // The fields with !! throw NullPointerException if the returned record lacks
                    // them.
                    birthPlace = record.birthPlace!!
                    dst = record.dst
                    groupId = record.groupId
                    id = record.id!!
                    name = record.name!!
                    residencePlace = record.residencePlace!!
                    sex = record.sex
                }
                refereeSelectAdapter.notifyItemChanged(selectedRefereeIndex)
                refereeAdapter.items.getOrNull(refereeIndex)?.apply {
                    birth = record.birth
                    birthPlace = record.birthPlace!!
                    dst = record.dst
                    groupId = record.groupId
                    id = record.id!!
                    name = record.name!!
                    residencePlace = record.residencePlace!!
                    sex = record.sex
                }
                // A refereeIndex of -1 means getOrNull above skipped the update, so there is
                // nothing to notify.
                if (refereeIndex >= 0) refereeAdapter.notifyItemChanged(refereeIndex)
            }
        }
    }

    /**
     * Request code for the question editor, matched in onActivityResult.
     */
    private val editQuestionRequestCode = 10
    private fun onGuideQuestionClick(view: View) {
        val bundle = Intent(this, EditQuestionActivity::class.java)
        // Existing text is handed to the editor only once a question has been set, so the
        // placeholder is never sent.
        if (binding?.guideQuestionContentTv?.tag != null && binding?.guideQuestionContentTv?.tag as String == "setValue") {
            bundle.putExtra("content", binding?.guideQuestionContentTv?.text)
        }
        startActivityForResult(bundle, editQuestionRequestCode)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        submitOrder()
    }

    private fun onExpandClick(view: View) {
        // The expand label text is the only record of whether the later months are shown.
        if (binding?.expandTv?.text == "展开全部") {
            setExpanded(true)
        } else {
            setExpanded(false)
        }
    }

    private fun onNestedScrollChanged(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val top = binding?.orderTimeLayout?.top ?: 0
        // The pinned header appears once the scroll offset reaches the top of the order time block
        // and hides again above it.
        binding?.pinLayout?.visibility = if (top <= scrollY) View.VISIBLE else View.GONE
    }


    /**
     * 添加更多咨询人
     * */
    private fun onAddRefereeClick(view: View) {
        // Same dialog and arguments as showRefereeSelectDialog, opened from the add cell.
        val isTwo = isTwoRefereeRequired()
        val dialog = RefereeSelectDialog(
            { onRefereeSelectDialogResult(it) },
            getSelectedReferees(),
            isTwo,
            true
        )
        dialog.show(supportFragmentManager, RefereeSelectDialog::class.java.simpleName)
    }

    /**
     * Lazily read on first use in submitOrder; a missing extra becomes an empty string.
     */
    private val astrologerHxId by lazy { intent.getStringExtra(EXTRA_ASTROLOGER_HX_ID) ?: "" }

    private val sellerAvatar by lazy { intent.getStringExtra(EXTRA_SELLER_AVATAR) ?: "" }

    /**
     * The recommended goods travel as JSON, written only when start gets a non-null value; a
     * missing or empty extra gives null, meaning no preselection.
     */
    private val recommendGoods: AstrologerRecommendGoods? by lazy {
        val json = intent.getStringExtra(EXTRA_RECOMMEND_GOODS).orEmpty()
        if (json.isEmpty()) null else GsonUtils.fromJson(json,
            AstrologerRecommendGoods::class.java)
    }

    private fun observeViewModel() {
        // The lambda's own argument is not used; the lists are read from viewModel.orderTypes.
        viewModel.firstTypes.observe(this) { types ->
            if (viewModel.orderTypes.isEmpty()) {
                // With no types the lists below are never built, so no price, dates or referee
                // count are shown.
                toast("商品列表为空")
                return@observe
            }
            // Starts as the first type; a recommendation can replace it by matching the
            // second-level name.
            var selectedType: OrderType = viewModel.orderTypes[0]
            binding?.orderTypeRv?.apply {
                layoutManager = CenterLayoutManager(this@OrderActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = orderTypeAdapter.apply {
                    // 如果有推荐商品，根据推荐商品的二级分类名称选择指定的订单类型
                    if (recommendGoods != null) {
                        // With a recommendation, only a type whose name matches is flagged, and
                        // the list scrolls to centre it; if none matches, no type is flagged.
                        viewModel.orderTypes.forEachIndexed { index, orderType ->
                            if (orderType.typeName == recommendGoods?.secondTypeName) {
                                selectedType = viewModel.orderTypes[index]
                                selectedType.isSelected = true
                                (binding?.orderTypeRv?.layoutManager as CenterLayoutManager).smoothScrollToPosition(
                                    binding?.orderTypeRv!!,
                                    RecyclerView.State(),
                                    index
                                )
                            }
                        }
                    } else {
                        // 默认选择第一个
                        selectedType.isSelected = true
                    }
                    // The adapter receives the same type objects, so the isSelected flags set
                    // above and in onOrderTypeClick are what it draws.
                    orderTypes.addAll(viewModel.orderTypes)
                    itemClickListener = Consumer { position ->
                        onOrderTypeClick(this@apply, position)
                    }
                }
                addItemDecoration(HorSpanItemDecor(12))
            }
            // 设置所需咨询人数量
            if (viewModel.orderTypes.size > 0) {
                // The label follows the same value-2 rule as isTwoRefereeRequired.
                if (selectedType.needRecordNumber == 2) {
                    binding?.refereeNumberTv?.text = "需要2位咨询人"
                } else {
                    binding?.refereeNumberTv?.text = "需要1位咨询人"
                }
            }

            binding?.guideDirectionRv?.apply {
                layoutManager = LinearLayoutManager(this@OrderActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = guideDirectionAdapter.apply {
                    // 设置三级分类
                    if (selectedType.childType != null) {
                        // The first child is the default choice when there is no recommendation;
                        // with one, children are matched by the goods name instead.
                        val curItem = selectedType.childType!![0]
                        // 如果有推荐商品，根据推荐商品的三级分类名称选择指定的订单类型
                        if (recommendGoods != null) {
                            selectedType.childType?.forEach {
                                if (it.typeName == recommendGoods?.goodsName) {
                                    it.isSelected = true
                                }
                            }
                        } else {
                            // 默认选择第一个
                            curItem.isSelected = true
                        }
                        // A type without children leaves this list empty and gives it no click
                        // listener.
                        childTypes.addAll(selectedType.childType!!)
                        selectListener = Consumer { position ->
                            onGuideDirectionItemClick(this@apply, position)
                        }
                    }
                }
                addItemDecoration(HorSpanItemDecor(6))
            }


            binding?.guideWayRv?.apply {
                layoutManager = GridLayoutManager(this@OrderActivity, 3)
                adapter = guideWayAdapter.apply {
                    if (selectedType.childType != null) {
                        // Uses the last flagged child, falling back to the first one, so the
                        // delivery list matches the guide direction just chosen.
                        var selectedItem = selectedType.childType!![0]
                        selectedType.childType?.forEach {
                            if (it.isSelected) {
                                selectedItem = it
                            }
                        }
                        // The delivery types of that child fill the grid, and the first one
                        // becomes the default choice.
                        var selectedDeliver = selectedItem.deliverType?.let {
                            guideWayAdapter.deliverTypes.addAll(
                                it
                            )
                            it[0]
                        }

                        // 如果有推荐商品，根据推荐商品的交付方式名称选择指定的订单类型
                        if (recommendGoods != null) {
                            selectedItem.deliverType?.let {
                                it.forEach { deliverType ->
                                    if (deliverType.typeName == recommendGoods?.deliverType!![0].typeName) {
                                        deliverType.isSelected = true
                                        selectedDeliver = deliverType
                                    }
                                }
                            }
                        } else {
                            // 默认选择第一个
                            selectedDeliver?.isSelected = true
                        }
                        // 计算 serviceType
                        serviceType = if (selectedDeliver?.typeId == OrderTypeEnums.TEXT.typeId) 0 else 1
                        // The duration text only matters when a time slot is booked, so it is
                        // hidden for text consultations.
                        binding?.orderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
                        binding?.pinOrderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
                        // Loads the dates and the price for this first selection; later changes go
                        // through the click handlers.
                        viewModel.loadOrderDate(astrologerId, serviceType)
                        // 更新价格
                        updateOrderParams()

                        // Delivery clicks are wired only when the selected type has children.
                        itemClickListener = Consumer { position ->
                            onGuideWayItemClick(this@apply, position)
                        }
                    }
                }
                addItemDecoration(HorSpanItemDecor(6))
            }
        }

        viewModel.priceLiveData.observe(this) { price ->
            viewModel.priceBean = price
            // The price is formatted with formatDouble, and a null price shows "--".
            val priceStr = price?.price?.formatDouble() ?: "--"
            binding?.priceTv?.text = priceStr
        }

        // New dates clear the previous date, period and gathered appointments before the three
        // months are rebuilt.
        viewModel.orderDates.observe(this) { date ->
            viewModel.appointments.clear()
            binding?.selectTimeRangeTv?.visibility = View.GONE
            binding?.pinSelectTimeRangeTv?.visibility = View.GONE
            // Both copies of the duration label get the duration from the loaded dates.
            binding?.orderTimeDescriptionTv?.text = "咨询时长${date.duration}分钟/次"
            binding?.pinOrderTimeDescriptionTv?.text = "咨询时长${date.duration}分钟/次"
            selectedDate = ""
            selectedPeriod = null

            // 当前月及之后两个月
            val today = LocalDate.now()
            val curMonthCalendarView: CalendarView? = binding?.curMonthCalendarView
            // Current month plus the next two; the later two stay hidden until the calendar is
            // expanded.
            setupCalendar(curMonthCalendarView, today, date)

            val nextMonth = today.plusMonths(1)
            val nextMonthCalendarView: CalendarView? = binding?.nextMonthCalendarView
            setupCalendar(nextMonthCalendarView, nextMonth, date)

            val monthAfterNext = today.plusMonths(2)
            val nextNextMonthCalendarView: CalendarView? = binding?.nextNextMonthCalendarView
            setupCalendar(nextNextMonthCalendarView, monthAfterNext, date)
        }


        // A non-null id opens the order detail screen and closes this one; null shows the network
        // failure message and the form stays filled.
        viewModel.createdOrderId.observe(this) { orderId ->
            if (orderId != null) {
                toast("提交订单成功")
                OrderDetailActivity.start(this, orderId)
                finish()
            } else {
                toast("网络请求失败")
            }
        }
    }

    private fun onOrderTypeClick(adapter: OrderTypeAdapter, position: Int) {
        // Only one type is flagged at a time, and this flag is what isTwoRefereeRequired and
        // updateOrderParams read.
        viewModel.orderTypes.forEach { it.isSelected = false }
        val selectedItem = viewModel.orderTypes.getOrNull(position)
        selectedItem?.isSelected = true
        (binding?.orderTypeRv?.layoutManager as CenterLayoutManager).smoothScrollToPosition(
            binding?.orderTypeRv!!,
            RecyclerView.State(),
            position
        )
        adapter.notifyDataSetChanged()

        // Uses direct indexing even though getOrNull was used above, so an out-of-range position
        // throws here.
        if (viewModel.orderTypes[position].needRecordNumber == 2) {
            binding?.refereeNumberTv?.text = "需要2位咨询人"
        } else {
            binding?.refereeNumberTv?.text = "需要1位咨询人"
        }
        // 清空已选咨询人
        updateRefereeViews(ArrayList())

        // 重置三级分类列表数据
        val childTypes = viewModel.orderTypes[position].childType
        // A new type falls back to its first child and that child's first delivery type, whatever
        // was flagged before.
        if (!childTypes.isNullOrEmpty()) {
            childTypes.onEach { it.isSelected = false }
            childTypes[0].isSelected = true
            guideDirectionAdapter.childTypes.clear()
            guideDirectionAdapter.childTypes.addAll(childTypes)
            guideDirectionAdapter.notifyDataSetChanged()

            // 重置交付方式列表数据
            val deliverType = childTypes[0].deliverType
            if (!deliverType.isNullOrEmpty()) {
                deliverType.onEach { it.isSelected = false }
                deliverType[0].isSelected = true
                guideWayAdapter.deliverTypes.clear()
                guideWayAdapter.deliverTypes.addAll(deliverType)
                guideWayAdapter.notifyDataSetChanged()
                // Same rule as elsewhere: the TEXT type id gives 0 and any other id gives 1; the
                // dates and the price are then reloaded.
                serviceType = if (deliverType[0].typeId == OrderTypeEnums.TEXT.typeId) 0 else 1
                binding?.orderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
                binding?.pinOrderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
                viewModel.loadOrderDate(astrologerId, serviceType)
                // 更新价格
                updateOrderParams()
            } else {
                // No delivery types means nothing can be priced or booked, so the price and all
                // dates are cleared.
                guideWayAdapter.deliverTypes.clear()
                guideWayAdapter.notifyDataSetChanged()
                resetPriceAndTime()
            }
        } else {
            guideDirectionAdapter.childTypes.clear()
            guideDirectionAdapter.notifyDataSetChanged()
            guideWayAdapter.deliverTypes.clear()
            guideWayAdapter.notifyDataSetChanged()
            resetPriceAndTime()
        }
    }

    private fun onGuideDirectionItemClick(adapter: GuideDirectionAdapter, position: Int) {
        // Selects one guide direction, then resets the delivery grid to that child's first
        // delivery type.
        adapter.childTypes.forEach { it.isSelected = false }
        val selectedItem = adapter.childTypes[position]
        selectedItem.isSelected = true
        adapter.notifyDataSetChanged()

        val deliverType = adapter.childTypes[position].deliverType
        // The delivery objects are added to the grid before the first is flagged; since they are
        // the same objects, the grid shows the flag after notify.
        if (!deliverType.isNullOrEmpty()) {
            deliverType.onEach { it.isSelected = false }
            guideWayAdapter.deliverTypes.clear()
            guideWayAdapter.deliverTypes.addAll(deliverType)
            deliverType[0].isSelected = true
            guideWayAdapter.notifyDataSetChanged()
            serviceType = if (deliverType[0].typeId == OrderTypeEnums.TEXT.typeId) 0 else 1
            binding?.orderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
            binding?.pinOrderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
            // 根据服务类型获取订单时间
            viewModel.loadOrderDate(astrologerId, serviceType)
            // 更新价格
            updateOrderParams()
        } else {
            guideWayAdapter.deliverTypes.clear()
            guideWayAdapter.notifyDataSetChanged()
            // A child without delivery types clears the grid, the price and the calendars.
            resetPriceAndTime()
        }
    }

    /**
     * Changing the delivery way can switch between day booking and slot booking, so the dates are
     * always reloaded, along with the price.
     */
    private fun onGuideWayItemClick(adapter: GuideWayAdapter, position: Int) {
        adapter.deliverTypes.forEach { it.isSelected = false }
        val selectedItem = adapter.deliverTypes[position]
        selectedItem.isSelected = true
        adapter.notifyDataSetChanged()
        serviceType = if (adapter.deliverTypes[position].typeId == OrderTypeEnums.TEXT.typeId) 0 else 1
        binding?.orderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
        binding?.pinOrderTimeDescriptionTv?.visibility = if (serviceType == 0) View.GONE else View.VISIBLE
        // 根据服务类型获取订单时间
        viewModel.loadOrderDate(astrologerId, serviceType)
        // 更新价格
        updateOrderParams()
    }

    /**
     * Extra keys shared by start and the readers in this class.
     */
    companion object {
        // region 字段
        private const val EXTRA_ASTROLOGER_ID = "astrologerId"
        private const val EXTRA_ASTROLOGER_NAME = "astrologerName"
        private const val EXTRA_SELLER_AVATAR = "sellerAvatar"
        private const val EXTRA_ASTROLOGER_HX_ID = "astrologerHxId"
        private const val EXTRA_RECOMMEND_GOODS = "astrologerRecommendGoods"
        // endregion

        // region 方法
        @JvmStatic
        fun start(
            context: Context,
            astrologerId: Long,
            astrologerName: String,
            sellerAvatar: String,
            astrologerHxId: String,
            recommendGoods: AstrologerRecommendGoods? = null
        ) {
            val intent = Intent(context, OrderActivity::class.java)
                .putExtra(EXTRA_ASTROLOGER_ID, astrologerId)
                .putExtra(EXTRA_ASTROLOGER_NAME, astrologerName)
                .putExtra(EXTRA_SELLER_AVATAR, sellerAvatar)
                .putExtra(EXTRA_ASTROLOGER_HX_ID, astrologerHxId)
            // Recommended goods are sent as JSON only when present; otherwise recommendGoods reads
            // as null and the defaults are used.
            if (recommendGoods != null) {
                intent.putExtra(EXTRA_RECOMMEND_GOODS, GsonUtils.toJson(recommendGoods))
            }
            context.startActivity(intent)
        }
        // endregion
    }
}
