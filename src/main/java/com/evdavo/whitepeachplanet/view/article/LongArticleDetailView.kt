/*
 * Inflates an article layout into this ConstraintLayout and fills it from an
 * ArticleResponse.Article. bindArticle first binds the image pager through bindImages, then sets
 * the title and renders the HTML content. Every step goes through mBinding, so nothing is bound if
 * inflation returned null.
 */
package com.evdavo.whitepeachplanet.view.article

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewLongArticleDetailBinding
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Image
import kotlin.jvm.JvmOverloads

class LongArticleDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    var mBinding: ViewLongArticleDetailBinding? = null

    init {
        // attachToParent is true, so the inflated root becomes a child of this view, and the
        // binding is kept so later bind calls can reach its views.
        mBinding =
            DataBindingUtil.inflate<ViewLongArticleDetailBinding>(
                LayoutInflater.from(context),
                R.layout.view_long_article_detail,
                this,
                true
            )?.apply {
                viewVoice?.resetMargins()
            }
    }

    fun bindArticle(model: ArticleResponse.Article) {
        bindImages(model.images)
        mBinding?.apply {
            contentTitleTv.text = model.title
            tvContent.renderHtml(model.content) {}
        }
    }

    fun reset() {

    }

    fun bindImages(images: List<Image>?) {
        mBinding?.apply {
            // A null or empty list hides the pager. An empty non-null list is still passed to
            // bindImageUrls.
            longArticleViewPager.isVisible = images.isNullOrEmpty().not()
            images?.let {
                // Only each Image's url reaches the pager, in the same order as the list.
                longArticleViewPager.bindImageUrls(it.map { it.url })
            }
        }
    }

}
