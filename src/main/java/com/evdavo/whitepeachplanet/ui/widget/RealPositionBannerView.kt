/*
 * Exposes the ViewPager2 inside BannerViewPager so callers can read its page index and listen for
 * page selections directly on it rather than through the banner.
 */
package com.evdavo.whitepeachplanet.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.R

class RealPositionBannerView<T>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ):BannerViewPager<T>(context, attrs, defStyleAttr){
    var realViewPager: ViewPager2 = findViewById(R.id.J0)
    /**
     * Each call registers one more callback on the inner pager; none is removed here.
     */
    fun addRealPositionCallback(callback:(realPosition:Int)->Unit){
        realViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                callback(position)
            }
        })
    }

    val realPosition:Int
        get(){
            return realViewPager.currentItem
        }
}
