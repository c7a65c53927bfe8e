/*
 * A custom ConstraintLayout that inflates a data-bound fortune-card layout and exposes binding
 * methods for the card image, description, wish button and today's solar and lunar date. bindCard
 * and showFortuneOrEmpty both call bindDateInfo, which fills five TextViews from one timestamp.
 * Each public method reads the single binding held in mBinding and does nothing when it is null.
 * Image loading goes through Glide for the card picture and Coil for tag icons.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import coil.imageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.evdavo.biz.R
import com.evdavo.biz.databinding.ViewFortuneCardProBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.model.entity.FateSubject
import com.evdavo.whitepeachplanet.model.entity.FateTag
import com.evdavo.whitepeachplanet.model.enums.WeekEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import evdavo.taobaibai.base.utils.DateUtils
import java.util.Date

class FortuneCardProView : ConstraintLayout {
    var mBinding: ViewFortuneCardProBinding? = null
    /**
     * Sets a tag row's name and queues a Coil request that loads the tag icon URL straight into
     * that row's image view.
     */
    fun BindingAdapter.BindingViewHolder.bindTagItem(model: FateTag) {
        findView<AppCompatTextView>(R.id.txtTagName).apply {
            setText(model.tagName)
        }
        findView<AppCompatImageView>(R.id.imgIcon).apply {
            context.imageLoader.enqueue(
                ImageRequest.Builder(context).data(model.tagIcon).target(this).build()
            )
        }
    }

    /**
     * Registers item_fate_tag as the row layout for FateTag models and binds each row through
     * bindTagItem.
     */
    fun BindingAdapter.buffAdapter(){
        addType<FateTag>(R.layout.item_fate_tag)
        onBind {
            bindTagItem(model = getModel<FateTag>())
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this with attach set to true makes the inflated layout a child of this view, so
        // the binding's views are displayed here.
        mBinding = DataBindingUtil.inflate<ViewFortuneCardProBinding>(
            LayoutInflater.from(context),
            R.layout.view_fortune_card_pro,
            this,
            true
        )
    }

    @SuppressLint("SetTextI18n")
    fun bindCard(card: FateCard?, bindCall:(ImageView,String)->Unit,imageClickCall: (ImageView, String) -> Unit) {
        val binding = mBinding
        if (binding != null && card != null) {
            Glide.with(binding.ivFortuneCard).load(card.cardPic).into(binding.ivFortuneCard)
            bindCall(binding.ivFortuneCard, card.cardPic?:"")
            binding.ivFortuneCard.setDebouncedClickWithDefaults {
                imageClickCall(binding.ivFortuneCard, card.cardPic?:"")
            }
            binding.tvCardDesc.text = card.cardDesc
            // The date text comes from the current timestamp, not from any field of the card.
            bindDateInfo(
                binding.tvFortuneLunar,
                binding.textViewWeekEn,
                binding.textviewWeekCn,
                binding.tvFateDate,
                binding.tvFateDay,
            )
        }
    }

    fun bindDateInfo(
        tvFortuneLunar: TextView,
        textViewWeekEn: TextView,
        textviewWeekCn: TextView,
        tvFateDate: TextView,
        tvFateDay: TextView,
    ) {
        // The timestamp is in seconds, so it is scaled to milliseconds for Date; for example
        // 1,700,000,000 becomes 1,700,000,000,000.
        val date = Date().apply { time = LoginUtils.getTimeStampForSeconds()*1000 }
        val solar = Solar.fromDate(date)
        // The solar year-month-day string is split into two pieces, one for the date view and one
        // for the day view.
        val (fateDate, fateDay) = DateUtils.toYearMonthSlashPair(solar.toYmd())
        val lunar = Lunar(solar)
        val lunarMonth = "${lunar.monthInChinese}月"
        // The lunar day number is used directly as the index into the lunar day-name table.
        val lunarDay = LunarUtil.DAY[lunar.day]
        val weekMap = WeekEnums.getWeekList()
        tvFortuneLunar.text = "农历$lunarMonth$lunarDay"
        // solar.week indexes the week list directly, so the list's order must match the library's
        // weekday numbering.
        val weekMapValue = weekMap[solar.week]
        textViewWeekEn.text = weekMapValue.name
        textviewWeekCn.text = weekMapValue.label()
        tvFateDate.text = fateDate
        tvFateDay.text = fateDay
    }

    var wishClick: ((FateSubject) -> Unit)? = null
    fun bindWish(subject: FateSubject?, function:(FateSubject) -> Unit) {
        if (mBinding != null){
            // When there is no subject a fixed prompt is shown, and the button tap then does
            // nothing.
            mBinding!!.tvWish.text = subject?.subjectName?:"许个愿望吧~"
            mBinding!!.btnWish.setDebouncedClickWithDefaults {
                subject?.let(function)
            }
        }
    }

    /**
     * The data section and the empty section are toggled oppositely, so exactly one is visible
     * after each call.
     */
    fun showFortuneOrEmpty(fortune: Boolean, createCall: () -> Unit) {
        if (mBinding != null) {
            mBinding!!.clFortuneData.setVisible(fortune)
            mBinding!!.includeEmptyRecord.clFortuneEmpty.setVisible(!fortune)
            if (!fortune) {
                mBinding?.includeEmptyRecord?.run {
                    // The empty layout has its own date views, so they must be filled here because
                    // bindCard never reaches them.
                    bindDateInfo(
                        this.tvFortuneLunar,
                        this.textViewWeekEn,
                        this.textviewWeekCn,
                        this.tvFateDate,
                        this.tvFateDay,
                    )
                    this.tvCreate.setDebouncedClickWithDefaults {
                        createCall()
                    }
                }
            }
        }
    }

    fun setContent(content: String?) {
        // A null content returns early, leaving the previous text in place.
        mBinding?.tvContent?.text = content ?: return
    }

    fun setEmpty(empty: Boolean?) {
        // A null flag counts as not empty, which shows the content and hides the empty group.
        val emptyBool = empty ?: false
        mBinding?.run {
            this.tvContent.isVisible = !emptyBool
            this.groupEmpty.isVisible = emptyBool
        }
    }
}
