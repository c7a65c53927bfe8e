/*
 * Serves as the load-more footer of a SmartRefreshLayout: SimpleComponent supplies the footer
 * behaviour, and the binding supplies what is shown.
 */
package com.evdavo.whitepeachplanet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.evdavo.whitepeachplanet.databinding.CustomFooterLayoutBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The load-more footer of the comment and article lists: a loading image (custom_footer_layout).
 */
class CustomFooter @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attributeSet, defStyleAttr), RefreshFooter {
    /**
     * Inflated in the constructor with this view as the parent, so the layout's views become the
     * footer's children.
     */
    val binding: CustomFooterLayoutBinding = CustomFooterLayoutBinding.inflate(LayoutInflater.from(context), this)
}
