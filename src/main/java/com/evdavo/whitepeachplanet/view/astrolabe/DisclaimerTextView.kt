/*
 * Shows a disclaimer row with an icon at the top start and 12sp text beside it that fills the
 * remaining width and wraps. Both children are created lazily, but init touches them first. It
 * adds both as children and only then applies constraints keyed by their generated ids, because a
 * ConstraintSet can only place views that are already children. The view sets its own layout
 * params to full width and content height, and it sets its background and padding.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.WRAP_CONTENT
import androidx.core.content.ContextCompat
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp

/**
 * 免责声明
 */
class DisclaimerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tipImageViewLazy = lazy { createTipImageView(context) }
    val tipImageView: AppCompatImageView
        get() = tipImageViewLazy.value

    private val tipTextViewLazy = lazy { createTipTextView(context) }


    val tipTextView: TextView
        get() = tipTextViewLazy.value

    init {
        setBackgroundResource(R.drawable.bg_disclaimer)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(8f.dpToPixelsApp(), 6f.dpToPixelsApp(), 8f.dpToPixelsApp(), 6f.dpToPixelsApp())
        this.layoutParams = layoutParams
        addView(tipImageView)
        addView(tipTextView)

        layoutTipViews()
    }

    private fun createTipImageView(context: Context): AppCompatImageView {
        return AppCompatImageView(context).apply {
            // A generated id is required because ConstraintSet addresses children only by id.
            id = View.generateViewId()
            setImageResource(R.mipmap.ic_disclaimer_tip)
            // The 2dp top padding shifts the icon down relative to the text, whose top is tied to
            // the icon's top.
            setPadding(0, 2f.dpToPixelsApp(),0,0)
        }
    }

    private fun createTipTextView(context: Context): TextView {
        return TextView(context).apply {
            id = View.generateViewId()
            text = context.getString(R.string.disclaimer_tip)
            textSize = 12f
            setTextColor(ContextCompat.getColor(context, R.color.disclaimer_tip_text))
        }
    }

    private fun layoutTipViews() {
        ConstraintSet().apply {
            clone(this)

            // Layout tipImageView.
            connect(tipImageView.id, TOP, PARENT_ID, TOP, 0f.dpToPixelsApp())
            connect(tipImageView.id, START, PARENT_ID, START, 0f.dpToPixelsApp())
            constrainWidth(tipImageView.id, WRAP_CONTENT)
            constrainHeight(tipImageView.id, WRAP_CONTENT)

            // Layout tipTextView.
            connect(tipTextView.id, START, tipImageView.id, END, 4f.dpToPixelsApp())
            connect(tipTextView.id, END, PARENT_ID, END, 0f.dpToPixelsApp())
            connect(tipTextView.id, TOP, tipImageView.id, TOP, 0f.dpToPixelsApp())
            // Width 0 is match-constraint, so the text spans from 4dp after the icon to the parent
            // end and wraps inside that span instead of overflowing.
            constrainWidth(tipTextView.id, 0)
            constrainHeight(tipTextView.id, WRAP_CONTENT)

            applyTo(this@DisclaimerTextView)
        }
    }
}
