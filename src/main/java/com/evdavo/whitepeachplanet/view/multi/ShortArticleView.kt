/*
 * Binds a short-article item whose images are laid out as a nine-grid. convertItem collects each
 * image's url, removes the null ones, and passes the result to nineImagelayout.setImageList. It
 * then attaches an image viewer through bindImageViewer.
 */
package com.evdavo.whitepeachplanet.view.multi

import android.content.Context
import android.util.AttributeSet
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ShortTextArticleBinding
import com.evdavo.whitepeachplanet.`fun`.bindImageViewer
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import evdavo.taobaibai.net.utils.Utils

/**
 * 九宫格图片
 */
class ShortArticleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseArticleView<ShortTextArticleBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.short_text_article

    override fun convertItem(
        binding: ShortTextArticleBinding,
        item: ArticleResponse.Article,
        position: Int
    ) {
        // 九宫格图片
        val imageList = mutableListOf<String?>()
        // Null urls are kept at this stage and only removed by filterNotNull below. A null or
        // empty images list leaves imageList empty, so an empty list is passed on.
        item.images?.let { urlImages ->
            if (urlImages.isNotEmpty()) {
                urlImages.forEach {
                    imageList.add(it.url)
                }
            }
        }
        // filterNotNull().toMutableList() passes a separate copy, so later changes on either side don't
        // reach the other.
        binding.nineImagelayout?.setImageList(
            false,
            imageList.filterNotNull().toMutableList<Any>()
        )
        binding.nineImagelayout?.bindImageViewer(Utils.getApp())
    }
}
