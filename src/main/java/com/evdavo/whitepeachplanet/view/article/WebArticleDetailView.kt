/*
 * Shows a web-style article with a title, HTML content, an optional tag list and a pay-lock
 * overlay. The lock flag is set by setPayLock or applyPayLock and must be set before bindArticle,
 * because bindArticle reads it to cap the content height and to show or hide payLockView.
 * applyPayLock on its own updates the overlay and the content's lock state but not the height cap.
 * getLockState reports the flag together with the content's current height.
 */
package com.evdavo.whitepeachplanet.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewWebArticleDetailBinding
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.`fun`.getScreenHeight
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.ui.widget.FlexboxLayoutManagerCustom
import kotlin.jvm.JvmOverloads

class WebArticleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    // 是否是被锁住查看的
    private var payLock = false

    var mBinding: ViewWebArticleDetailBinding? = null

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_web_article_detail, this, true)
    }

    fun bindArticle(model: ArticleResponse.Article) {
        mBinding?.apply {
            contentTitleTv.text = model.title
            // A locked article is capped at maxArticleHeight. An unlocked one gets Int.MAX_VALUE,
            // which lifts any cap left by an earlier locked bind.
            if (payLock) {
                tvContent?.setMaxHeight(
                    maxArticleHeight
                )

            } else {
                tvContent?.setMaxHeight(
                    Int.MAX_VALUE
                )

            }
            payLockView.isVisible = payLock
            tvContent.renderHtml(model.content) {}
        }
    }

    fun reset() {

    }

    fun hideTitle() {
        mBinding?.contentTitleTv?.isVisible = false
    }

    fun isPayLock() = payLock
    fun setTitle(title: String?) {
        title?.let {
            mBinding?.contentTitleTv?.text = it
        }
    }

    fun bindTags(array: Array<String>) {
        mBinding?.apply {

            // An empty array leaves rvTag's visibility as it was rather than hiding it.
            if (array.isNotEmpty()) {
                rvTag.isVisible = true
                rvTag.itemAnimator = null
                rvTag.layoutManager = FlexboxLayoutManagerCustom(context, 2)
                rvTag.setup {
                    tagAdapter()
                }
                // setup must run first, because it creates the adapter that receives these models.
                mBinding?.rvTag?.bindingAdapter?.models = array.toList()
            }
        }
    }

    fun applyPayLock(payLock: Boolean, percent: Double, score: Int, clickCall: () -> Unit) {
        this.payLock = payLock
        mBinding?.apply {
            payLockView.showLockState(percent, score, clickCall)
            tvContent.setLock(payLock)
        }
    }

    /**
     * Computed once, on the first locked bind, as the screen height minus 200dp in pixels. For
     * example, a 2400px screen at density 3 gives 2400 - 600 = 1800.
     */
    val maxArticleHeight: Int by lazy {
        (context.getScreenHeight() - 200f.dpToPx(context)).toInt()
    }

    fun BindingAdapter.BindingViewHolder.bindTagText(model: String) {
        findView<AppCompatTextView>(com.evdavo.biz.R.id.tv_tag).setText(model)
    }

    fun BindingAdapter.tagAdapter() {
        // Each String model uses the item_tag layout, and onBind writes the string into its tv_tag
        // view.
        addType<String>(com.evdavo.biz.R.layout.item_tag)
        onBind {
            bindTagText(getModel())
        }
    }

    fun getLockState(): Pair<Boolean, Int> {
        // The height is 0 when the binding is missing, and also before the content view has been
        // laid out.
        return payLock to (mBinding?.tvContent?.height ?: 0)
    }

    fun setPayLock(payLock: Boolean) {
        this.payLock = payLock
    }
}
