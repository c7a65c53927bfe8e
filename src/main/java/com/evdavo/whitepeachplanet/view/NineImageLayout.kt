/*
 * Lays out up to MAX_DISPLAY_COUNT thumbnails in a grid of one to three columns. Each cell is
 * placed with translationX and translationY instead of normal layout positions. The init block
 * builds a fixed pool of ImageViews plus a dimmed count overlay, and layoutImages reuses that
 * pool: it picks columns, rows and cell size from the URL count and the current width, shows and
 * loads the leading cells, hides the rest and sets this view's own height. setImageList,
 * setUrlData and setUrlListData replace the URL list and run layoutImages again, and onSizeChanged
 * runs it again once the width is known. Clicks report the cell index stored in each ImageView's
 * tag.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.ext.setOnSingleClickListener
import com.evdavo.whitepeachplanet.`fun`.getScreenWidth
import com.evdavo.whitepeachplanet.utils.loadRoundedImage

/**
 * 描述 : 九宫格布局
 */
class NineImageLayout(context: Context, attrs: AttributeSet?) : FrameLayout(
    context,
    attrs
), View.OnClickListener, View.OnLongClickListener {
    private var screenWidth: Int

    /**
     * Read by init to size the ImageView pool, and by layoutImages to cap the visible cells and
     * place the overflow overlay.
     */
    var MAX_DISPLAY_COUNT = 9

    private val spacing: Int

    private val layoutParams: FrameLayout.LayoutParams

    private val imageViews: MutableList<ImageView> = ArrayList()

    //记录被点击的是哪一个图片的view
    val mVisiblePictureList: ArrayMap<Int, ImageView> = ArrayMap()

    /**
     * Private copy of the caller's list, so later edits to the caller's list only show after the
     * next setter call.
     */
    private var urlList: MutableList<Any> = ArrayList()
    /**
     * True lets a single image fill the full width; false shows it at 180dp by 160dp.
     */
    private var fullOneImage = true

    private val moreCountView: TextView

    interface Callback {
        fun onImageClick(position: Int, imageGroupList: ArrayMap<Int, ImageView>?, urlList: MutableList<Any>)
    }

    interface OnImageLongClickListener {
        fun onImageLongClick(imageView: ImageView?, imageGroupList: SparseArray<ImageView>?, urlList: List<String>?)
    }

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val metrics = context.resources.displayMetrics
        screenWidth = getScreenWidth(context)
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt()
        // Each ImageView's tag starts as its pool index, which onClick casts to Int as the clicked
        // position.
        for (i in 0 until MAX_DISPLAY_COUNT) {
            val imageView = ImageView(getContext())
            imageView.visibility = GONE
            imageView.tag = i
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setOnSingleClickListener {
                onClick(it)
            }
            imageView.setOnLongClickListener(this)
            addView(imageView)
            imageViews.add(imageView)
        }
        //额外的more布局
        moreCountView = TextView(context)
        moreCountView.setTextColor(Color.WHITE)
        moreCountView.textSize = 24f
        moreCountView.gravity = Gravity.CENTER
        moreCountView.setBackgroundColor(0x66000000)
        moreCountView.visibility = GONE
        addView(moreCountView)
    }

    fun setMaxCount(maxCount: Int) {
        this.MAX_DISPLAY_COUNT = maxCount
    }

    /**
     * The width is 0 before the first measure, so the grid is worked out again whenever the size
     * changes.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutImages()
    }

    fun setImageList(fullOneImage: Boolean, urlList: MutableList<Any>) {
        this.fullOneImage = fullOneImage
        this.urlList.clear()
        this.urlList = urlList.toMutableList()
        layoutImages()
    }

    /**
     * 确定组件布局
     */
    fun layoutImages() {
        //根据组件数量确定组件列数
        val imageViewCount = urlList.size
        // An empty list hides the whole view and returns early, leaving the pooled children
        // untouched.
        visibility = if (urlList.size < 1) GONE else VISIBLE
        if (urlList.size < 1) {
            return
        }
        // For example, 5 URLs give 3 columns and 2 rows, and 7 or more give 3 rows.
        val columns: Int = when (imageViewCount) {
            1 -> {
                if (fullOneImage) 1 else 2
            }
            2, 4 -> 2
            else -> 3
        }

        //算出组件所需的行数
        val rows = if (imageViewCount > 6) 3 else if (imageViewCount > 3) 2 else 1
        //宽度 / 列数 = 每个组件实际长宽（正方形）
        val imageWidth: Int
        if (imageViewCount == 1) {
            imageWidth = if (fullOneImage) {
                width
            } else {
                dp2px(180, getContext())
            }
        } else if (imageViewCount == 2) {
            imageWidth = ((width * 1f - spacing - 15) / 2).toInt()
        } else {
            // Example: a width of 1080 and a spacing of 15px give (1080 - 15 - 15) / 3 = 350 per
            // cell.
            imageWidth = ((width * 1f - spacing - 15) / 3).toInt()
        }
        layoutParams.width = imageWidth
        //只有显示单张图片时，我们才会调整图片显示比例
        if (imageViewCount == 1 && !fullOneImage) {
            // Only a single non-full image keeps its own 180dp × 160dp shape; every other case is
            // square.
            layoutParams.height = dp2px(160, getContext())
        } else {
            layoutParams.height = imageWidth
        }
        // Four images use third-width cells in 2 columns, and one cell width of right padding
        // takes up the unused third column.
        if (imageViewCount == 4) {
            setPadding(0, 0, imageWidth, 0)
        } else {
            setPadding(0, 0, 0, 0)
        }
        // With 12 URLs and a cap of 9, the overlay is visible and reads "+ 3".
        moreCountView.visibility =
            if (imageViewCount > MAX_DISPLAY_COUNT) VISIBLE else View.GONE
        moreCountView.text = "+ " + (imageViewCount - MAX_DISPLAY_COUNT)
        moreCountView.layoutParams = layoutParams
        mVisiblePictureList.clear()
        for ((i, imageView) in imageViews.withIndex()) {
            if (i < minOf(imageViewCount, MAX_DISPLAY_COUNT)) {
                imageView.visibility = View.VISIBLE
                mVisiblePictureList.put(i, imageView)
                imageView.layoutParams = layoutParams

                //加载图片
                val url = urlList[i]
                loadRoundedImage(
                    getContext(),
                    url,
                    imageView
                )

                //根据列数、行数和间隔，确定每个组件的位置
                imageView.translationX = ((i % columns) * (imageWidth + spacing)).toFloat()
                // Cell i sits at column i % columns and row i / columns; with 350px cells and 15px
                // spacing, i = 4 in 3 columns lands at (365, 365).
                imageView.translationY = ((i / columns) * (imageWidth + spacing)).toFloat()
                imageView.tag = i
            } else {
                imageView.visibility = GONE
            }
            // The overlay covers the last allowed cell, for example index 8 in 3 columns at column
            // 2, row 2.
            if (i == MAX_DISPLAY_COUNT - 1) {
                moreCountView.translationX = ((i % columns) * (imageWidth + spacing)).toFloat()
                moreCountView.translationY = ((i / columns) * (imageWidth + spacing)).toFloat()
            }
        }
        //根据行数确定最后总布局的高度
        getLayoutParams().height = rows * imageWidth + spacing * (rows - 1)
    }

    private var imageClickCallback: Callback? = null
    private var onImageLongClickListener: OnImageLongClickListener? = null

    fun setOnImageClickListener(callback: Callback?) {
        imageClickCallback = callback
    }

    fun setOnImageLongClickListener(callback: OnImageLongClickListener?) {
        onImageLongClickListener = callback
    }

    /**
     * The position comes from the tag, and the callback receives the live map and list rather than
     * copies.
     */
    override fun onClick(v: View) {
        if (imageClickCallback != null) {
            imageClickCallback!!.onImageClick(v.tag as Int, mVisiblePictureList, urlList)
        }
    }

    override fun onLongClick(v: View): Boolean {
        return true
    }

    /**
     * Shows one image by replacing the list with that single entry and laying out again.
     */
    fun setUrlData(data: String) {
        urlList.clear()
        urlList.add(data)
        screenWidth = (width * 1f - spacing).toInt()

        layoutImages()
    }
    fun setUrlListData(data: MutableList<Any>) {
        urlList.clear()
        urlList = data.toMutableList()
        layoutImages()
    }
}
