/*
 * Shows fortune cards in a looping banner next to a card widget that holds AI-written text and
 * tags. initView subscribes to the view model's fortune data and pushes each emission into the
 * banner pages, the card text and the tag list. initData builds the banner adapter, configures the
 * banner, and keeps currentPosition in step with page changes. The card's more and buff clicks
 * open dialogs inside flDialogContainer, sized from clRoot's height.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.View
import com.evdavo.biz.R
import com.evdavo.biz.databinding.FragmentFortuneNoAnimBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.FortuneViewModel
import com.evdavo.whitepeachplanet.model.entity.FateCard
import com.evdavo.whitepeachplanet.ui.adapter.FortuneAnalysisAdapter
import com.evdavo.whitepeachplanet.ui.dialog.FortuneBuffDialog
import com.evdavo.whitepeachplanet.ui.dialog.FortuneDetailDialog
import com.evdavo.whitepeachplanet.ui.widget.RealPositionBannerView
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class FortuneFragment : BaseViewModelFragment<FragmentFortuneNoAnimBinding, FortuneViewModel>() {
    var adapter: FortuneAnalysisAdapter? = null
    /**
     * Lazy, so requireContext runs only once the fragment is attached; both values convert dp to
     * pixels for the banner's page margin and corner radius.
     */
    val spacingSmall by lazy { AutoSizeUtils.dp2px(requireContext(), 6f) }
    val spacingLarge by lazy { AutoSizeUtils.dp2px(requireContext(), 9f) }
    override fun getLayoutId(): Int = R.layout.M

    override fun initView() {
        mBinding?.fortuneCard?.setTextArray("日运", "周运")
        observeData(mViewModel.fortuneLiveData) { entity ->
            mBinding?.run {
                viewPager.refreshData(entity.fateCards)
                fortuneCard.setContent(entity.fateAIContent)
                // Tags are resubmitted only when non-null, so a null fateTags leaves the previous
                // tags on screen.
                entity.fateTags?.let {
                    fortuneCard.submitList(it.toMutableList())
                }
            }
        }
    }

    var currentPosition: Int = -1

    override fun initData(savedInstanceState: Bundle?) {
        mBinding?.run {
            // 布局中的 viewPager 实际为 RealPositionBannerView
            val viewPager = viewPager as RealPositionBannerView<FateCard>
            // The lambda treats a page as selected when its position equals the banner's current
            // item.
            val adapter = FortuneAnalysisAdapter(fortuneCard) { position ->
                position == viewPager.currentItem
            }
            this@FortuneFragment.adapter = adapter
            viewPager.setAdapter(adapter)
            viewPager.setLifecycleRegistry(lifecycle)
            viewPager.setPageStyle(8, 1f)
                .setPageMargin(spacingSmall)
                .setRoundCorner(spacingLarge)
                .setCanLoop(true)
                .setIndicatorVisibility(8)
                .setAutoPlay(false)
                .create()
            viewPager.addRealPositionCallback { position ->
                viewPager.post {
                    this@FortuneFragment.adapter?.notifyItemChanged(currentPosition) // 上一个
                    currentPosition = position
                }
            }
            // 手动处理延迟回调来同步 currentPosition
            viewPager.postDelayed({
                // Reads realPosition 200 ms after setup, so currentPosition is set even if no
                // position callback has run yet.
                currentPosition = viewPager.realPosition
            }, 200)

            fortuneCard.setOnMoreClick {
                // The container is made visible before the dialog is shown inside it.
                mBinding?.flDialogContainer?.visibility = View.VISIBLE
                FortuneDetailDialog(flDialogContainer, clRoot.height).show()
            }

            fortuneCard.setBuffClick { it ->
                FortuneBuffDialog(flDialogContainer, clRoot.height).bindTag(it)
            }

            ivMainSetting.setDebouncedClickWithDefaults {
            }
        }
    }

}
