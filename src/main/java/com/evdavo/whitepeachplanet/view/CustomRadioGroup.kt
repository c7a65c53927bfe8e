/*
 * Extends RadioGroup so that tapping the button that is already checked still reaches a
 * CustomRadioGroup.OnCheckedChangeListener, because the platform sends no change event for that
 * tap. onInterceptTouchEvent checks each ACTION_UP for a hit inside the checked, enabled child.
 * The wrapped setOnCheckedChangeListener also reports a change to the same id as the last one it
 * recorded. Both paths report only while a custom listener is set, and ordinary change events
 * still reach any platform listener.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RadioGroup

class CustomRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    // 记录上次选中的RadioButton ID（-1表示未选中状态）
    private var lastCheckedId = -1

    // 自定义回调监听器
    private var customListener: OnCheckedChangeListener? = null

    /**
     * 设置已选中RadioButton点击监听器
     */
    fun setCustomOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        // Can be set at any time, since it is read on each tap of the checked RadioButton.
        this.customListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 点击已选中的RadioButton时不会产生选中变化事件，因此在此检测
        if (ev.actionMasked == MotionEvent.ACTION_UP) {
            // When nothing is checked the id is -1, which is View.NO_ID, so the lookup returns
            // null and nothing is reported.
            val checked = findViewById<View>(checkedRadioButtonId)
            // Touch coordinates are relative to this group, the same frame as the child's bounds,
            // so they compare directly; the right and bottom edges are excluded.
            if (checked != null && checked.isEnabled &&
                ev.x.toInt() in checked.left until checked.right &&
                ev.y.toInt() in checked.top until checked.bottom
            ) {
                customListener?.onCheckedChanged(this, checkedRadioButtonId)
            }
        }
        // Never consumes the event, so the child still receives the tap and normal checking goes
        // ahead.
        return super.onInterceptTouchEvent(ev)
    }

    interface OnCheckedChangeListener {
        /**
         * 当点击已选中的RadioButton时触发
         * @param group 当前RadioGroup
         * @param checkedId 当前选中的RadioButton ID
         */
        fun onCheckedChanged(group: CustomRadioGroup, checkedId: Int)
    }

    /**
     * 重写官方监听器设置方法，增强原生功能
     */
    override fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener?) {
        // The given listener is wrapped, not installed directly, and runs after the repeat check.
        // This method must be called, even with null, for the repeat check to exist at all.
        super.setOnCheckedChangeListener { group, checkedId ->
            // 触发自定义逻辑：当前选中项与上次选中项相同时
            customListener?.let {
                // -1 means the selection was cleared, so clearing twice in a row is not reported.
                if (checkedId != -1 && checkedId == lastCheckedId) {
                    it.onCheckedChanged(this, checkedId)
                }
                // 更新最后选中状态
                lastCheckedId = checkedId
            }

            // 保持原生监听器功能
            listener?.onCheckedChanged(group as RadioGroup, checkedId)
        }
    }
}
