/*
 * An image pager with a page counter and a row of dot indicators, built from an inflated layout.
 * bindImageUrls does all the setup in one pass: it fills a new adapter, connects item clicks to
 * ImagePreviewActivity, registers a page-change callback, rebuilds one dot per URL and highlights
 * the first. On each page change the callback writes the counter text and calls
 * setIndicatorPosition, which resizes and recolors the dots so that only the current one is large.
 */
package com.evdavo.whitepeachplanet.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ImagePreviewActivity
import com.evdavo.whitepeachplanet.adapter.LongTextImageAdapter
import com.evdavo.whitepeachplanet.`fun`.dpToPx

class LongTextViewPager @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttrs) {

    private val viewPager: ViewPager2
    private val pageCountText: TextView
    private val dotContainer: LinearLayout
    init {
        LayoutInflater.from(context).inflate(R.layout.view_long_text_view_pager, this, true)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        viewPager = findViewById(R.id.viewPager)
        pageCountText = findViewById(R.id.pageCountText)
        dotContainer = findViewById(R.id.dotContainer)
    }

    /**
     * Walks every dot. The dot at position becomes 7 dp with the selected drawable, and all others
     * become 5 dp with the unselected one. A position with no matching dot leaves every dot small.
     */
    private fun setIndicatorPosition(position: Int){
        val childCount = dotContainer.childCount
        val dotSmallWidth = 5F.dpToPx(context).toInt()
        val dotSmallHeight = 5F.dpToPx(context).toInt()
        val dotLargeWidth = 7F.dpToPx(context).toInt()
        val dotLargeHeight = 7F.dpToPx(context).toInt()

        for (i in 0 until childCount) {
            val dotView = dotContainer.getChildAt(i)
            val layoutParams = dotView.layoutParams

            if (i == position) {
                layoutParams.width = dotLargeWidth
                layoutParams.height = dotLargeHeight
                // Reassigning the params is what requests a new layout, so the changed size is
                // applied.
                dotView.layoutParams = layoutParams


                dotView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.dot_selected
                )
            } else {
                layoutParams.width = dotSmallWidth
                layoutParams.height = dotSmallHeight
                dotView.layoutParams = layoutParams

                dotView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.dot_unselected
                )
            }
        }
    }

    fun bindImageUrls(imageUrls: List<String>) {
        val longTextImageAdapter = LongTextImageAdapter()
        // The adapter passes back an item index. The click then opens the preview screen with the
        // whole URL list, copied into an ArrayList for the Intent. The cast requires that this
        // view's context is an Activity.
        longTextImageAdapter.itemClickListener = androidx.core.util.Consumer {
            val imagePosition = imageUrls[it]
            (context as Activity).startActivity(
                Intent(
                    context,
                    ImagePreviewActivity::class.java
                )
                    .putExtra("images", ArrayList(imageUrls))
                    .putExtra("position", imagePosition)
            )
        }
        longTextImageAdapter.imageUrls.apply {
            clear()
            addAll(imageUrls)
        }
        viewPager.adapter = longTextImageAdapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Positions are zero-based, so with three images the second page reads 2/3.
                pageCountText.text = "${position + 1}/${imageUrls.size}"

                setIndicatorPosition(position)
            }
        })

        // Dots are rebuilt on each bind, so there is one dot per URL. Each dot starts 5 dp square
        // with a right margin of 10 pixels.
        dotContainer.removeAllViews()
        for (i in imageUrls.indices) {
            val dotView = View(context)

            val dotSmallWidth = 5F.dpToPx(context).toInt()
            val dotSmallHeight = 5F.dpToPx(context).toInt()

            val params = ViewGroup.MarginLayoutParams(dotSmallWidth, dotSmallHeight)
            params.rightMargin = 10
            dotView.layoutParams = params

            dotView.background = ContextCompat.getDrawable(
                context,
                R.drawable.dot_unselected
            )
            dotContainer.addView(dotView)
        }
        // This runs after the dots exist, so the first dot is enlarged before any page callback.
        // With no URLs there are no dots and nothing changes.
        setIndicatorPosition(0)
    }
}
