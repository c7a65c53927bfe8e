/*
 * Builds, in code, a "third-party login" title with a centered row of three icon buttons below it.
 * setupViews runs from init. It pins the title to the top center and places a horizontal
 * LinearLayout under the title with a 12dp top margin. Each icon is 41dp square and has a 44dp
 * start margin, except the first. A debounced click passes the icon's drawable resource id to the
 * listener set by setTheThirdClick, and does nothing while no listener is set.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evdavo.commonres.R
import com.evdavo.whitepeachplanet.ext.dp
import com.evdavo.whitepeachplanet.ext.setDebouncedClick

class ThirdLoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setupViews() {
        // A generated id lets the icon row be constrained to the title's bottom.
        val titleId = View.generateViewId()
        val textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(textView.context, com.evdavo.biz.R.color.color_third_login_title))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        textView.text = "第三方登录"
        textView.id = titleId
        val textViewParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textViewParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        textViewParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        textViewParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        addView(textView, textViewParams)

        val linearLayout = LinearLayout(context).apply {
            gravity = Gravity.CENTER
        }
        val linearLayoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayoutParams.topToBottom = titleId
        linearLayoutParams.setMargins(0, dp12, 0, 0)
        addView(linearLayout, linearLayoutParams)

        iconIds.forEachIndexed { index, id ->
            val imageView = ImageView(context)
            imageView.setImageResource(id)
            imageView.setDebouncedClick {
                // The drawable resource id is the only value passed, so callers tell the platforms
                // apart by that id.
                thirdClickListener?.invoke(id)
            }
            val imageParams: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(dp41, dp41)
            // Only the gaps between icons get a margin, so the row stays centered as a group.
            if (index != 0) {
                imageParams.setMargins(dp44, 0, 0, 0)
            }
            linearLayout.addView(imageView, imageParams)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    private val iconIds =
        arrayOf(
            R.mipmap.ic_login_wechat,
            R.mipmap.ic_login_weibo,
            R.mipmap.ic_login_douyin
        )

    /**
     * These sizes are lazy and are converted from dp using the view's context the first time they
     * are used.
     */
    private val dp41 by lazy {
        dp(41, context)
    }
    private val dp44 by lazy {
        dp(44, context)
    }

    private val dp12 by lazy {
        dp(12, context)
    }

    /**
     * This init block comes after iconIds and the lazy size fields, so they are ready when
     * setupViews runs. thirdClickListener is set to null afterwards, which is harmless because
     * click handlers read it only when tapped.
     */
    init {
        setupViews()
    }

    private var thirdClickListener: ((id: Int) -> Unit)? = null
    fun setTheThirdClick(click: (id: Int) -> Unit) {
        this.thirdClickListener = click
    }
}
