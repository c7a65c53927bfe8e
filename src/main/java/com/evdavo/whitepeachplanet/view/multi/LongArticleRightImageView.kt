/*
 * Binds a long-article item with a single image on the right. convertItem drops images whose url
 * is null and loads the first remaining one into rightImageView with Glide.
 */
package com.evdavo.whitepeachplanet.view.multi

import android.content.Context
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.LongTextItemImageRightBinding
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

/**
 * 右侧显示单图
 */
class LongArticleRightImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseArticleView<LongTextItemImageRightBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.long_text_item_image_right

    override fun convertItem(
        binding: LongTextItemImageRightBinding,
        item: ArticleResponse.Article,
        position: Int
    ) {
        // Nothing is loaded if images is null, if every url is null, or if the binding has no
        // rightImageView. For urls [null, a, b] the view loads a.
        item.images?.filter { it.url != null }?.let { listImage ->
            if (listImage.isNotEmpty()) {
                binding.rightImageView?.let { rightImageView ->
                    Glide.with(rightImageView).load(listImage[0].url).into(rightImageView)
                }
            }
        }
    }
}
