/*
 * Binds the long-article item that has no images. getLayoutId supplies its layout resource, and
 * convertItem leaves the binding untouched, so no per-item data from the article is written into
 * the views here.
 */
package com.evdavo.whitepeachplanet.view.multi

import android.content.Context
import android.util.AttributeSet
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.LongTextItemNoImageBinding
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

/**
 * 长文无图
 */
class LongArticleNoImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseArticleView<LongTextItemNoImageBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.long_text_item_no_image

    override fun convertItem(
        binding: LongTextItemNoImageBinding,
        item: ArticleResponse.Article,
        position: Int
    ) {
        // 无图布局无需额外绑定
    }
}
