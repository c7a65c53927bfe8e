/*
 * Binds a long-article item whose images sit in a three-column grid under the text. convertItem
 * sets up the nested RecyclerView's layout and spacing, fills a LongTextItemImageListAdapter with
 * at most three images, and shows how many images are left over beyond those three.
 */
package com.evdavo.whitepeachplanet.view.multi

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.LongTextItemImageListAdapter
import com.evdavo.whitepeachplanet.databinding.LongTextItemImageBottomBinding
import com.evdavo.whitepeachplanet.`fun`.dpToPx
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse

/**
 * 底部图片
 */
class LongArticleBottomImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseArticleView<LongTextItemImageBottomBinding>(context, attrs, defStyleAttr) {

    override fun getLayoutId() = R.layout.long_text_item_image_bottom

    override fun convertItem(
        binding: LongTextItemImageBottomBinding,
        item: ArticleResponse.Article,
        position: Int
    ) {
        val recyclerView = binding.imageRecyclerView
        // Everything below, including the image count views, is skipped when the binding has no
        // imageRecyclerView.
        recyclerView?.let { imageRecyclerView ->
            imageRecyclerView.isNestedScrollingEnabled = false
            imageRecyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            // The spacing decoration is added only once, because adding it on every rebind of the
            // same view would stack decorations and widen the gaps.
            if (imageRecyclerView.itemDecorationCount == 0) {
                imageRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {

                        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                        // 如果是最后一项，就不添加 offset
                        if (layoutParams.viewLayoutPosition != state.itemCount - 1) {
                            // Every item except the last gets a 3dp right gap, converted to
                            // pixels. With three items, positions 0 and 1 get the gap and position
                            // 2 gets none.
                            outRect.right = 3f.dpToPx(imageRecyclerView.context).toInt()
                        } else {
                            outRect.right = 0
                        }
                    }
                })
            }

            // RecyclerView 的 Adapter
            val adapter = LongTextItemImageListAdapter().also { adapter ->
                if (item.images.size >= 3) {
                    // With three or more images, the grid shows only the first three and allImages
                    // keeps the full list. With fewer images, data holds all of them and allImages
                    // is not touched.
                    adapter.data.addAll(item.images.subList(0, 3))
                    adapter.allImages.clear()
                    adapter.allImages.addAll(item.images)
                } else {
                    adapter.data.addAll(item.images)
                }
            }
            // For 5 images the count is shown with the text 2. For exactly 3 it is hidden.
            binding.llImageCount.visibility = if (item.images.size > 3) View.VISIBLE else View.GONE
            binding.tvImageCount.text = (item.images.size - 3).toString()
            imageRecyclerView.adapter = adapter
        }

    }
}
