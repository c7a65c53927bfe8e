/*
 * Shows one pager page per StarBean passed in through the arguments, building each page lazily as
 * an XPJDInfoFragment. initData first installs the adapter and then the page listener. On each
 * page selection the listener looks up that page's constellation title and passes it, with the
 * position and page count, to the single external callback; scroll-state changes are passed
 * through as well. An XPJDPageSetEvent moves the pager to the position it carries.
 */
package com.evdavo.whitepeachplanet.fragment.astrolabe

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FragmentSingAstrolabeBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.XPJDPageSetEvent
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.ConstellationItem
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel

import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment

import org.greenrobot.eventbus.Subscribe

import unnamed.ViewPagerLazyInitAdapter2

//占星卡片页，按传入的星体逐页展示在 viewpager 中
class AstrolabeSingFragment :
    BaseViewModelFragment<FragmentSingAstrolabeBinding, AstrolabeViewModel>() {

    /**
     * Falls back to an empty array when the argument is missing or is not a StarBean array, which
     * leaves the pager with zero pages.
     */
    val starBeans: Array<AstrolabeResponse.StarBean> by lazy {
        arguments?.getSerializable(ARG_FILTER_CARD_STAR) as? Array<AstrolabeResponse.StarBean> ?: emptyArray()
    }

    /**
     * Kept so that a repeated registerPageListener call can remove the earlier callback first
     * instead of stacking a duplicate.
     */
    private var viewPagerCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Stays null until setPageChangeCallback is called, and events raised before then are dropped.
     */
    private var externalCallback: OnPageChangeCallback? = null

    companion object {
        const val ARG_FILTER_CARD_STAR = "FILTER_CARD_STAR"

        const val MODE_DEFAULT = 0
        const val MODE_ALTERNATE = 1

        /**
         * The array travels as a Serializable argument and is read back through starBeans.
         */
        fun newInstance(filterCardStar: Array<AstrolabeResponse.StarBean>): AstrolabeSingFragment {
            return AstrolabeSingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FILTER_CARD_STAR, filterCardStar)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sing_astrolabe
    }

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {
        // With no binding, neither the adapter nor the listener is set up.
        val binding = getBinding() ?: return
        setupViewPager(binding)
        registerPageListener(binding)
    }

    /**
     * 设置ViewPager适配器
     */
    fun setupViewPager(binding: FragmentSingAstrolabeBinding) {
        binding.viewPager.apply {
            // 预加载1页
            offscreenPageLimit = 1
            isUserInputEnabled = true
            // 创建适配器并设置
            adapter = ViewPagerLazyInitAdapter2(
                starBeans.size,
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
                { position -> createPageFragment(position) }
            )
        }
    }

    /**
     * getOrNull means a position outside starBeans produces null fields rather than throwing.
     */
    private fun createPageFragment(position: Int): Fragment {
        val name = starBeans.getOrNull(position)?.name
        val cardName = starBeans.getOrNull(position)?.signName
        val shen0OrMing1 = starBeans.getOrNull(position)?.house
        // The score is narrowed to Int with toInt before it is passed to the page.
        val cardValue = starBeans.getOrNull(position)?.astrolabeScore?.score?.toInt()
        // Phases are ordered by AstrologyViewUtil.phaseComparator before they are passed on.
        val cardStages = starBeans.getOrNull(position)?.filterBenMingPhase
            ?.sortedWith(AstrologyViewUtil.phaseComparator)
            ?.toTypedArray<AstrolabeResponse.Phase?>()
        // 最多取前3个特征
        val starlyShens = starBeans.getOrNull(position)?.astrolabeScore?.features
            ?.take(3)
            ?.toTypedArray()

        return XPJDInfoFragment.newInstance(
            position, name, cardName, shen0OrMing1, cardValue, cardStages, starlyShens
        )
    }

    /**
     * Unregistering first keeps exactly one of this fragment's callbacks attached to the pager.
     */
    fun registerPageListener(binding: FragmentSingAstrolabeBinding) {
        viewPagerCallback?.let {
            binding.viewPager.unregisterOnPageChangeCallback(it)
        }

        viewPagerCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                externalCallback?.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A name missing from constellationMap yields an empty title instead of skipping
                // the notification.
                val cardStar: ConstellationItem? = AstrologyViewUtil.constellationMap[starBeans[position].name]
                externalCallback?.onPageTitleChanged(
                    position,
                    cardStar?.title() ?: "",
                    starBeans.size
                )
            }
        }

        viewPagerCallback?.let {
            binding.viewPager.registerOnPageChangeCallback(it)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    interface OnPageChangeCallback {
        fun onPageTitleChanged(position: Int, title: String, size: Int)

        fun onPageScrollStateChanged(state: Int)
    }

    /**
     * Replaces any earlier callback, because only one external listener is kept.
     */
    fun setPageChangeCallback(callback: OnPageChangeCallback) {
        externalCallback = callback
    }

    @Subscribe
    fun pageSwitchCard(xPJDPageSetEvent: XPJDPageSetEvent) {
        // If the binding is gone the event is ignored. ViewPager2 clamps the position to the page
        // range and scrolls smoothly, so position 7 with 3 pages lands on page 2.
        getBinding()?.viewPager?.setCurrentItem(xPJDPageSetEvent.position)
    }

}
