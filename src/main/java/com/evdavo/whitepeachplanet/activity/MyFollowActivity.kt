/*
 * Shows who the user follows and who follows them on two swipeable pages, opened through start
 * with the page to show first. initView reads that page from the intent and gives the pager one
 * MyFollowFragment per title. It links a CommonNavigator indicator to the pager in both
 * directions: tapping a tab moves the pager, and the pager's scroll and selection callbacks are
 * forwarded to the indicator.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMyFollowBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.fragment.MyFollowFragment
import com.evdavo.whitepeachplanet.`fun`.CommonNavigatorAdapter
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ViewPagerLazyInitAdapter2

class MyFollowActivity : BaseActivity<ActivityMyFollowBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_my_follow
    }

    /** The layout's own header (back, 关注/粉丝 tabs) stands in for the base title bar. */
    override fun hasTitleBar() = false

    companion object {

        @JvmStatic
        fun start(context: Context, position: Int) {
            context.startActivity(
                Intent(context, MyFollowActivity::class.java)
                    .putExtra("position", position)
            )
        }
    }

    var currentPosition: Int = 0
    override fun initView() {
        val position = intent.getIntExtra("position", 0)
        // Switch to the requested tab once the pager has been laid out
        binding?.viewPager?.post {
            binding?.viewPager?.setCurrentItem(position)
        }
        binding?.backImg?.setDebouncedClickWithDefaults { finish() }
        binding?.viewPager?.let {
            it.adapter = ViewPagerLazyInitAdapter2(
                titles.size,
                supportFragmentManager,
                lifecycle
            ) { position -> MyFollowFragment.newInstance(position) }
        }
        val indicator = CommonNavigator(toContext(this))
        indicator.adapter = CommonNavigatorAdapter(titles.asList(), object : PositionCallback {
            override fun onPositionSelected(position: Int) {
                // Unlike the article screen, this scrolls smoothly, and the indicator follows
                // through the page-change callbacks registered below.
                binding?.viewPager?.setCurrentItem(position)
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
                currentPosition = position
                Log.e("onRefreshData", "onRefreshData onPageSelected $position")
            }

        })
    }

    /**
     * Declared after initView but set when the activity is constructed, so it is ready before
     * initView reads titles.size; its order fixes the order of the pages and tabs.
     */
    var titles = arrayOf("关注", "粉丝")

    override fun initData() {

    }

}
