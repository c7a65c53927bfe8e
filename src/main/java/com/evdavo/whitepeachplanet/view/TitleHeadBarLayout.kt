/*
 * A vertical header bar that, when inflated from XML, puts a spacer the height of the status bar
 * at the top and appends a horizontal row with an icon and a bold title. Companion factories build
 * the icon, title and row lazily. Building the row pulls in the icon and title, so each of the
 * three exists as one shared instance. XML attributes can turn the spacer off and set the title
 * text during construction, and setTitle can change the title later.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.ext.dp
import com.gyf.immersionbar.ImmersionBar
import evdavo.taobaibai.base.R

class TitleHeadBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Title image view
     */
    val titleImage: ImageView by lazy { createTitleImage(context) }

    /**
     * Title text view
     */
    val titleText: TextView by lazy { createTitleText(context) }

    /**
     * Title layout
     */
    val titleLayout: LinearLayout by lazy { createTitleLayout(context, this) }
    /**
     * This is declared before the init block, so its default is assigned first and the attribute
     * value read in applyAttributes is not overwritten.
     */
    private var showStatusBarSpacer = true

    init {
        orientation = VERTICAL

        // Apply custom attributes
        attrs?.let { applyAttributes(it) }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.S,
            0, 0
        )
        showStatusBarSpacer = typedArray.getBoolean(R.styleable.T, true)
        // Reading this attribute touches titleText, which creates the text view already during
        // construction; when the attribute is missing, the built-in default text stays.
        typedArray.getString(R.styleable.U)?.let { titleText.text = it }
        typedArray.recycle()
    }

    /**
     * This runs only when the view comes from XML inflation, so a bar built in code gets neither
     * the spacer nor the title row. The spacer is inserted at index 0, above any XML children, and
     * the title row is appended after them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Add status bar spacer if needed
        if (showStatusBarSpacer) {
            val spacer = createSpacerView()
            addView(
                spacer, 0, LayoutParams(
                    LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(context)
                )
            )
        }

        // Add title layout
        addView(titleLayout)
    }

    /**
     * Create status bar spacer view
     */
    fun createSpacerView(): View {
        return View(context)
    }

    /**
     * Set title text
     */
    fun setTitle(title: String) {
        titleText.text = title
    }

    companion object {

        private fun createTitleImage(context: Context): ImageView {
            return ImageView(context).apply {
                id = View.generateViewId()
                setImageResource(R.mipmap.a)
                scaleType = ImageView.ScaleType.CENTER
                layoutParams = LinearLayout.LayoutParams(
                    24.dp, 24.dp
                )
            }
        }

        /**
         * Adding the instance's titleImage and titleText here makes this row their parent, so
         * those two views cannot also be added to another view group.
         */
        private fun createTitleLayout(
            context: Context, titleHeadBarLayout: TitleHeadBarLayout
        ): LinearLayout {
            return LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 44.dp
                )
                setPadding(16.dp, 0, 0, 0)
                // Add image first
                addView(titleHeadBarLayout.titleImage)
                // Then add text
                addView(titleHeadBarLayout.titleText)
            }
        }

        private fun createTitleText(context: Context): TextView {
            return TextView(context).apply {
                id = View.generateViewId()
                text = "推荐阅读"
                textSize = 18f
                setTextColor(ContextCompat.getColor(context, com.evdavo.whitepeachplanet.R.color.F))
                gravity = Gravity.CENTER
                setTypeface(typeface, android.graphics.Typeface.BOLD)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(8.dp, 0, 0, 0)
                }
            }
        }

    }
}
