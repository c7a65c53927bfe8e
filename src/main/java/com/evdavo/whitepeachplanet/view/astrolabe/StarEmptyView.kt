/*
 * Shows a centered vertical placeholder for when there is no reading to display: an image, a bold
 * heading, a grey hint, and a bordered settings button, stacked in that order. The only
 * interaction is a click on the button. That click is routed through the companion's
 * onSettingClick to the ActionSupport given to setSupportConfig; until one is set, the click has
 * no effect.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setDebouncedClick

class StarEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private fun createEmptyDataImage(context: Context): ImageView =
            ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setImageResource(R.mipmap.ic_empty_zhanwu)
            }

        private fun createNoInterpretationText(context: Context): TextView =
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Top padding, not a margin, spaces this text below the image, since plain
                // ViewGroup.LayoutParams carry no margins.
                setPadding(0, 16f.dpToPixelsApp(), 0, 0)
                text = "暂无解读"
                setTextColor(ContextCompat.getColor(context, R.color.color_5D5D5D))
                textSize = 16f
                setTypeface(null, android.graphics.Typeface.BOLD)
            }

        private fun createDescriptionText(context: Context): TextView =
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(0, 16f.dpToPixelsApp(), 0, 0)
                text = "如需展示解读，请在设置中打开主要星体"
                setTextColor(ContextCompat.getColor(context, R.color.color_BBBBBB))
                textSize = 14f
            }

        private fun createSettingText(context: Context): TextView =
            TextView(context).apply {
                // This is the only child built with LinearLayout.LayoutParams, which is what lets
                // it take an 8dp top margin.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 8f.dpToPixelsApp()
                }
                text = "去设置"
                setTextColor(ContextCompat.getColor(context, R.color.color_F4C5CC))
                textSize = 14f
                background = ContextCompat.getDrawable(context, R.drawable.app_btn_blue_border)
                // Padding of 30dp on the sides and 8dp above and below gives the bordered
                // background room around the label.
                setPadding(
                    30f.dpToPixelsApp(),
                    8f.dpToPixelsApp(),
                    30f.dpToPixelsApp(),
                    8f.dpToPixelsApp()
                )
            }

        /**
         * The clicked view is ignored; the call only reaches supportCallback and does nothing
         * while that is null.
         */
        private fun onSettingClick(
            starEmptyView: StarEmptyView,
            view: View
        ) {
            starEmptyView.supportCallback?.onSettingClick()
        }
    }

    /**
     * It stays null until setSupportConfig is called.
     */
    private var supportCallback: ActionSupport? = null

    /**
     * 所有子 View 延迟初始化
     */
    private val emptyDataImageLazy = lazy {
        // These lazy delegates are declared above init because init reads them, and Kotlin runs
        // initializers and init in source order.
        createEmptyDataImage(context)
    }
    private val emptyDataImage: ImageView by emptyDataImageLazy

    private val noInterpretationTextLazy = lazy {
        createNoInterpretationText(context)
    }
    private val noInterpretationText: TextView by noInterpretationTextLazy

    private val descriptionTextLazy = lazy {
        createDescriptionText(context)
    }
    private val descriptionText: TextView by descriptionTextLazy

    private val settingTextLazy = lazy {
        createSettingText(context)
    }
    private val settingText: TextView by settingTextLazy

    init {
        // 设置根布局属性
        orientation = VERTICAL
        // With vertical orientation and center gravity, the stacked children sit centered on both
        // axes.
        gravity = Gravity.CENTER

        // 按顺序添加所有子 View
        addView(emptyDataImage)
        addView(noInterpretationText)
        addView(descriptionText)
        addView(settingText)

        // 绑定事件
        bindSettingClick()
    }

    /**
     * 绑定设置按钮点击事件
     */
    fun bindSettingClick() {
        // This runs once from init, and the handler passes this view on to the companion's
        // onSettingClick.
        settingText.setDebouncedClick {
            onSettingClick(this,it)
        }
    }

    /**
     * Each call replaces the previous support object, so only the latest one receives later
     * clicks.
     */
    fun setSupportConfig(support: ActionSupport) {
        this.supportCallback = support
    }
}
