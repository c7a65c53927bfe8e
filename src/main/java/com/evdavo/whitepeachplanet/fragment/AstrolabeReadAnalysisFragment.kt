/*
 * Hosts two tab pages for one astrolabe entry in a child container, switching between them by
 * hiding and showing instead of replacing. newInstance packs the entry's fields into the
 * arguments, and lazy properties read them back and hand the same values to whichever page a tab
 * creates. Pages are built on first use and kept in fragmentCache, keyed by the tab view's id,
 * while currentTabId tracks the visible one. initView wires the title's tab clicks to showTab and
 * opens the recommended-reading tab; onDestroyView removes the cached pages, clears the cache and
 * resets currentTabId so a new view starts fresh.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeReadAnalysisBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment

class AstrolabeReadAnalysisFragment :
    BaseViewModelFragment<FragmentAstrolabeReadAnalysisBinding, AstrolabeViewModel>() {

    companion object {
        /**
         * Null Ints are stored as 0, so the reading side cannot tell a missing value from a real
         * 0. Both arrays are stored as Serializable values.
         */
        fun newInstance(
            position: Int?,
            name: String?,
            signName: String?,
            house: Int?,
            score: Int?,
            phases: Array<AstrolabeResponse.Phase>?,
            features: Array<AstrolabeSettingResponse.Planet>?
        ): Fragment {
            val fragment = AstrolabeReadAnalysisFragment()
            val bundle = Bundle().apply {
                putInt("position", position ?: 0)
                putString("name", name)
                putString("signName", signName)
                putInt("house", house ?: 0)
                putInt("score", score ?: 0)
                putSerializable("phase", phases)
                putSerializable("features", features)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val fragmentCache = HashMap<Int, Fragment>()
    /**
     * showTab treats 0 as no tab shown yet, and skips hiding an old page in that case.
     */
    private var currentTabId: Int = 0

    /**
     * The -1 default applies only when there are no arguments at all; with a bundle present,
     * Bundle.getInt returns 0 for a missing key.
     */
    val position: Int by lazy {
        arguments?.getInt("position") ?: -1
    }

    val name: String by lazy {
        arguments?.getString("name") ?: ""
    }

    val signName: String by lazy {
        arguments?.getString("signName") ?: ""
    }

    val house: Int by lazy {
        arguments?.getInt("house") ?: 0
    }

    val score: Int by lazy {
        arguments?.getInt("score") ?: 0
    }

    /**
     * The safe cast falls back to an empty array when the stored value is missing or is not this
     * array type.
     */
    val phases: Array<AstrolabeResponse.Phase> by lazy {
        arguments?.getSerializable("phase") as? Array<AstrolabeResponse.Phase> ?: emptyArray()
    }

    val planets: Array<AstrolabeSettingResponse.Planet> by lazy {
        arguments?.getSerializable("features") as? Array<AstrolabeSettingResponse.Planet>
            ?: emptyArray()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_astrolabe_read_analysis
    }

    override fun initView() {
        binding?.let { b ->
            b.tsvTitle.setOnTextClickListener { tabId ->
                showTab(tabId)
            }
            // The default tab goes through showTab, so it is cached and recorded as current
            // exactly like a clicked tab.
            showTab(b.tsvTitle.recommendReadText.id)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // No initial data needed
    }

    /**
     * Each tab's page is created once per view; later switches reuse the same instance and the
     * state it keeps.
     */
    private fun getTabFragment(tabId: Int): Fragment {
        if (fragmentCache.containsKey(tabId)) {
            return fragmentCache[tabId]!!
        }
        // createTabFragment returns null for any id other than the two tab ids, and the !! then
        // throws.
        val fragment = createTabFragment(tabId)!!
        fragmentCache[tabId] = fragment
        return fragment
    }

    private fun createTabFragment(tabId: Int): Fragment? {
        return when (tabId) {
            // Each tab id is compared against the current binding's view ids; with no binding both
            // branches yield null, no Int matches, and the else branch applies.
            binding?.tsvTitle?.recommendReadText?.id -> {
                AstrolabeRecommendReadFragment.newInstance(
                    position,
                    name,
                    signName,
                    house,
                    score,
                    phases,
                    planets
                )
            }

            binding?.tsvTitle?.detailAnalysisText?.id -> {
                XPJDInfoFragment.newInstance(
                    position,
                    name,
                    signName,
                    house,
                    score,
                    phases,
                    planets
                )
            }

            else -> {
                null
            }
        }
    }

    fun showTab(tabId: Int) {
        if (tabId == currentTabId) return // 避免重复切换

        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        val fragment = getTabFragment(tabId)
        //hide the old
        if (currentTabId != 0) {
            // The old page is already cached, so this lookup creates nothing. Example: going from
            // recommended to detail hides the recommended page, and the detail page is added to
            // fl_container on its first visit and only shown on later ones.
            transaction.hide(getTabFragment(currentTabId))
        }
        //show the new
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_container, fragment)
        }
        transaction.commit()
        // Recorded after the commit so the next switch hides this page.
        currentTabId = tabId
    }

    override fun onDestroyView() {
        super.onDestroyView()


        val activity = requireActivity()
        if (!activity.isFinishing && !activity.isDestroyed) {
            try {
                val fragmentManager = childFragmentManager
                val transaction = fragmentManager.beginTransaction()

                // 遍历 fragmentCache map 移除所有添加过的 Fragments
                if (fragmentCache.isNotEmpty()) {
                    fragmentCache.forEach { (tabId, fragment) ->
                        // 只有当 Fragment 确实被添加到 FragmentManager 时才尝试移除
                        // 检查 fragment.isAdded 是个好方法
                        if (fragment.isAdded) {
                            android.util.Log.d(
                                "StarChartDoubleView",
                                "Removing fragment: ${fragment.javaClass.simpleName} with id/tag: $tabId"
                            )
                            transaction.remove(fragment)
                        }
                    }
                    // commitNow runs the removals synchronously, so they complete before the cache
                    // is dropped below.
                    transaction.commitNow()
                }
            } catch (e: IllegalStateException) {
                // A failed removal is only logged; the cache is still cleared afterwards either
                // way.
                android.util.Log.e(
                    "StarChartDoubleView",
                    "Error removing fragments during clearUp: ${e.message}"
                )
            }
        } else {
            android.util.Log.w(
                "StarChartDoubleView",
                "FragmentActivity is null or invalid during clearUp, cannot remove fragments from FragmentManager."
            )
        }

        // 清除内部缓存的 Fragment 引用
        fragmentCache.clear()

        binding?.let { b ->
            b.tsvTitle?.clearListeners()
        }
        // Resetting lets the next initView pass the duplicate-tab check in showTab and rebuild the
        // default tab.
        currentTabId = 0
    }
}
