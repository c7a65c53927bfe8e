/*
 * Builds a three-page group screen: each page is a GroupChildFragment given a "code" argument and
 * hosted in a ViewPager2. A MagicIndicator tab bar is kept in step with the pager in both
 * directions, so tab taps move the pager and pager scroll events move the indicator. The add
 * button opens CreateGroupActivity. All of this wiring happens in initView and depends on the
 * binding being present.
 */
package com.evdavo.whitepeachplanet.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.CreateGroupActivity
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.FragmentGroupBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import unnamed.ViewPager2Adapter2

class GroupFragment : BaseFragment<FragmentGroupBinding>(){


    companion object {
        /**
         * Created lazily, so every access to Instance returns the same fragment object.
         */
        val Instance: GroupFragment by lazy {
            GroupFragment()
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.g3
    }

    override fun initViews() {

    }

    override fun initView() {
        val fragments = mutableListOf<Fragment>()
        // 循环生成 3 个 fragment
        repeat(3) { index ->
            val bundle = Bundle()
            val groupfragment = GroupChildFragment()
            // The page order does not follow the code values: index 0 gets code 0, index 1 gets
            // code 2, and index 2 gets code 1. The tab titles below match the pages by index, not
            // by code.
            when (index) {
                0 -> {
                    // 全部
                    bundle.putInt("code", 0)
                    groupfragment.arguments = bundle
                }
                1 -> {
                    // 我加入的组
                    bundle.putInt("code", 2)
                    groupfragment.arguments = bundle
                }
                else -> {
                    // 我创建的组
                    bundle.putInt("code", 1)
                    groupfragment.arguments = bundle
                }
            }
            fragments.add(groupfragment)
        }

        binding?.apply {
            // With three pages this gives a limit of 2, so the neighbouring pages stay built and
            // all three pages remain alive.
            viewPager.offscreenPageLimit = fragments.size - 1
            viewPager.adapter = ViewPager2Adapter2(fragments, this@GroupFragment)
        }

        val tabs = arrayOf("全部","我加入的组","我创建的组")
        // TabLayout导航控件
        val commonNavigator2 = CommonNavigator(context)
        commonNavigator2.adapter = TabNavigatorAdapter(tabs.toMutableList(), object : PositionCallback {
            override fun onPositionSelected(it: Int) {
            // Switches to the page without animation, then sends the indicator a zero-offset
            // scroll so it moves at once. The page callback below also reports the change.
            binding?.viewPager?.setCurrentItem(it, false)
            binding?.tabLayout?.onPageScrolled(it, 0f, 0)
            }
        })
        binding?.tabLayout?.navigator = commonNavigator2

        // Forwards each pager scroll, state and selection event to the indicator so that it
        // follows swipes.
        binding?.viewPager?.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding?.tabLayout?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding?.tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.tabLayout?.onPageSelected(position)
            }
        })

        binding?.llAdd?.setDebouncedClickWithDefaults {
            (context as Activity).startActivity(Intent(context,CreateGroupActivity::class.java))
        }
    }

}
