/*
 * Builds the bar in code and forwards clicks from the label and the icon, first to the
 * ActionSupport and then to the OnBtnClickListener. A click never changes the label; only
 * setClassicMode does that.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults

/**
 * Mode label, divider and settings icon. Clicks go to the ActionSupport from setSupportConfig and
 * to any OnBtnClickListener; with neither set they do nothing.
 */
class AstrolabeModeSettingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, but init adds all three views, so each is created during construction; the starting
     * text matches setClassicMode(false).
     */
    private val textView by lazy {
        TextView(context).apply {
            text = "现代"
            textSize = 14f
            setTextColor(ContextCompat.getColor(context, R.color.mode_setting_text))
        }
    }
    private val lineView by lazy {
        View(context).apply {
            setBackgroundColor(Color.parseColor("#EAEAEA"))
        }
    }
    private val ivSetting by lazy {
        ImageView(context).apply {
            setImageResource(R.mipmap.ic_mode_setting)
        }
    }

    private var btnClickListener: OnBtnClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_mode_setting)
        
        // The label gets a 12dp start gap inside the bar's background.
        var params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(12f.dpToPixelsApp(), 0, 0, 0)
        }
        addView(textView, params)

        // The params variable is reused: the divider is 0.5dp wide and 12dp tall, with 8dp on each
        // side.
        params = LayoutParams(0.5f.dpToPixelsApp(), 12f.dpToPixelsApp()).apply {
            setMargins(8f.dpToPixelsApp(), 0, 8f.dpToPixelsApp(), 0)
        }
        addView(lineView, params)

        // No params are given, so the icon gets LinearLayout's default wrap-content size.
        addView(ivSetting)


        // 模式文字点击：切换古典/现代
        textView.setDebouncedClickWithDefaults {
            support?.onModeClick()
            btnClickListener?.onTextClick(textView)
        }
        // 设置图标点击
        ivSetting.setDebouncedClickWithDefaults {
            support?.onSettingClick()
            btnClickListener?.onIconClick(ivSetting)
        }
    }

    /**
     * Declared after init, but the click lambdas read it only when clicked, after construction has
     * finished, so its null initializer never overwrites a value that was set.
     */
    private var support: ActionSupport? = null


    // ===== 外部设置 =====
    fun setClassicMode(isClassic: Boolean) {
        // Updates the label only; no callback is made.
        textView.text = if (isClassic) "古典" else "现代"
    }

    fun setOnBtnClickListener(onClickListener: OnBtnClickListener?) {
        btnClickListener = onClickListener
    }

    /**
     * The parameter is non-null, so once set it can be replaced but not cleared.
     */
    fun setSupportConfig(support: ActionSupport) {
        this.support = support
    }

    // 点击事件接口
    interface OnBtnClickListener {
        fun onIconClick(view: View)
        fun onTextClick(view: View)
    }
}
