/*
 * Shows the user's articles on two swipeable pages, free and paid, with a tab indicator above
 * them. initView sets up the title bar and gives the pager one MyArticleChildFragment per entry in
 * titles. It also builds a CommonNavigator over the same titles. Tab taps move the pager, and the
 * pager's scroll and selection callbacks are forwarded to the indicator, so both stay in step
 * whichever one the user touches.
 */
package com.evdavo.whitepeachplanet.activity

import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMyArticleBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.fragment.MyArticleChildFragment
import com.evdavo.whitepeachplanet.`fun`.CommonNavigatorAdapter
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ViewPagerLazyInitAdapter2

class MyArticleActivity : BaseActivity<ActivityMyArticleBinding>() {
    /**
     * Page order and count both come from this array: index 0 is 免费 (free) and index 1 is 付费
     * (paid), so adding an entry adds both a page and a tab.
     */
    var titles = arrayOf("免费", "付费")
    override fun getLayoutResId(): Int {
        return R.layout.activity_my_article
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    var currentPosition: Int = 0

    override fun initView() {
        binding?.title?.apply {
            tvTitle.text = "文章"
            rightBtn1.visibility = View.GONE
            rightIv1.setImageResource(R.mipmap.ic_title_right)
            llBack.setDebouncedClickWithDefaults { finish() }
        }

        binding?.viewPager?.let {
            // The factory is called with each page index; the fixed first argument 0 is passed to
            // every page, so the two pages differ only by position.
            it.adapter = ViewPagerLazyInitAdapter2(
                titles.size,
                supportFragmentManager,
                lifecycle
            ) { position -> MyArticleChildFragment.newInstance(0, position) }
        }

        val indicator = CommonNavigator(toContext(this))
        indicator.adapter = CommonNavigatorAdapter(titles.asList(), object : PositionCallback {
            override fun onPositionSelected(position: Int) {
                // Jumps without animation, then reports a zero-offset scroll at the new position
                // so the indicator lands on the tapped tab at once.
                binding?.viewPager?.setCurrentItem(position, false)
                binding?.tabLayout?.onPageScrolled(position,0f,0)
            }

        })
        binding?.tabLayout?.setNavigator(indicator)
        binding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding?.tabLayout?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding?.tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.tabLayout?.onPageSelected(position)
                // Mirrors the selected page and starts at 0, matching the pager's first page.
                currentPosition = position
                Log.e("onRefreshData", "onRefreshData onPageSelected $position")
            }

        })
    }

    override fun initData() {
    }
}
