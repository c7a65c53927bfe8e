/*
 * Shows search results for a query passed in by start, as pages in a ViewPager2 driven by a
 * Compose tab bar. initView reads the query and search type from the intent, fills the search box,
 * and builds a ViewPagerAdapter. That adapter's page list depends on the type: one article page
 * for LONG_ARTICLE, otherwise five pages in tabTitles order. Swiping is off, so pages change only
 * through tab taps. Tapping back or the search box closes the activity with no exit animation; a
 * search box tap first posts ShowSoftKeyBean(true) on the default EventBus.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.SearchResultActivityBinding
import com.evdavo.whitepeachplanet.ext.setContentWithThemeActivity
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.fragment.SearchArticleFragment
import com.evdavo.whitepeachplanet.fragment.SearchDynamicFragment
import com.evdavo.whitepeachplanet.fragment.SearchGroupFragment
import com.evdavo.whitepeachplanet.fragment.SearchTopicFragment
import com.evdavo.whitepeachplanet.fragment.SearchUserFragment
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.model.entity.ShowSoftKeyBean
import com.evdavo.whitepeachplanet.model.enums.SearchTypeEnum
import com.evdavo.whitepeachplanet.view.compose.TabLayout
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode
import com.evdavo.whitepeachplanet.viewmodel.SearchResultViewMode
import evdavo.taobaibai.net.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class SearchResultActivity : BaseViewModelActivity<SearchResultActivityBinding, SearchResultViewMode>()
    {
        companion object {
            const val EXTRA_TAG_SEARCH_TYPE = "TAG_SEARCH_TYPE"
            const val EXTRA_DATA = "DATA"

            @JvmStatic
            fun start(context: Context, searchContext: String, intentType: SearchTypeEnum) {
                val intent = Intent(context, SearchResultActivity::class.java).apply {
                    putExtra("searchContext", searchContext)
                    putExtra(EXTRA_TAG_SEARCH_TYPE, intentType)
                }
                context.startActivity(intent)
            }
        }
        private var position = 0
        private var searchContext: String? = null
        /**
         * Assigned at the start of initView and read by ViewPagerAdapter when it builds its page
         * list, so the adapter must be constructed only after this is set.
         */
        private lateinit var mIntentType: SearchTypeEnum
        private var fragmentList = ArrayList<Fragment>()
        override fun getLayoutResId() = R.layout.P5

        /** The layout's own bar (back, search box) stands in for the base title bar. */
        override fun hasTitleBar() = false

        /**
         * Order matches the five-page list in ViewPagerAdapter, so the tab index passed to
         * setCurrentItem is used directly as the page index.
         */
        private val tabTitles = arrayOf("动态", "文章", "小组", "话题", "用户")

        fun getTabTitles(): Array<String> = tabTitles

        override fun initData() {
        }

        override fun initView() {
            // 获取意图参数
            mIntentType = intent.getSerializableExtra(EXTRA_TAG_SEARCH_TYPE) as SearchTypeEnum
            LogUtils.log("SearchResultActivity.initView: $mIntentType")
            searchContext = intent.getStringExtra("searchContext")
            binding?.etSearch?.setText(searchContext)

            // 设置 ViewPager2 的适配器
            binding?.viewPager?.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle, searchContext ?: "")

            // 禁止 ViewPager2 滑动
            binding?.viewPager?.isUserInputEnabled = false

            // 设置 ViewPager2 的页面缓存
            binding?.viewPager?.offscreenPageLimit = 1

            // 设置 Compose 内容
            binding?.composeView?.setContentWithThemeActivity(this) {
                TabLayout(getTabTitles()) { index ->
                    binding?.viewPager?.setCurrentItem(index)
                }
            }

            // 如果是长文章，隐藏 TabLayout
            if (mIntentType == SearchTypeEnum.LONG_ARTICLE) {
                // In this mode the adapter holds a single page, so the five-title tab bar is
                // hidden rather than offering indices with no page behind them.
                binding?.composeView?.setVisible(false)
            }

            // 设置返回按钮点击事件
            binding?.ivBack?.setDebouncedClickWithDefaults { onBackClicked(it) }

            Log.i(Constants.appName, "Initial position: ${binding?.viewPager?.currentItem}")

            // 设置搜索按钮点击事件
            binding?.etSearch?.setDebouncedClickWithDefaults { onSearchClicked(it) }
        }

        private fun onBackClicked(view: View) {
            finish()
        }

        private fun onSearchClicked(view: View) {
            EventBus.getDefault().post(ShowSoftKeyBean(true))
            finish()
        }

        /**
         * Both exit paths end here; passing 0, 0 after super.finish turns off the closing
         * transition animation.
         */
        override fun finish() {
            super.finish()
            overridePendingTransition(0, 0)
        }

        inner class ViewPagerAdapter(
            fragmentManager: FragmentManager,
            lifecycle: Lifecycle,
            searchContextStr: String
        ) : FragmentStateAdapter(fragmentManager, lifecycle) {
            /**
             * Built once when the adapter is constructed, from mIntentType. For a non-LONG_ARTICLE
             * type itemCount is 5 and position 1 is the article page; for LONG_ARTICLE itemCount
             * is 1 and position 0 is the article page. All entries share the
             * SearchDynamicAllViewMode view-model type.
             */
            private val fragments: List<BaseViewModelFragment<out ViewDataBinding, SearchDynamicAllViewMode>> =
                if (mIntentType == SearchTypeEnum.LONG_ARTICLE) {
                    listOf(
                        SearchArticleFragment.newInstance(searchContextStr, mIntentType),
                    )
                } else {
                    listOf(
                        SearchDynamicFragment.newInstance(searchContextStr),
                        SearchArticleFragment.newInstance(searchContextStr, mIntentType),
                        SearchGroupFragment.newInstance(searchContextStr),
                        SearchTopicFragment.newInstance(searchContextStr),
                        SearchUserFragment.newInstance(searchContextStr)
                    )
                }

            override fun getItemCount(): Int {
                return fragments.size
            }

            /**
             * Returns the instance already built in the list for that position instead of creating
             * a new one, so position must be below getItemCount.
             */
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
    }
