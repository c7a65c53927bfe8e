/*
 * Shows today's fortune by observing SharedFateStream for the fortune entity, an empty flag and
 * printed messages, and pushing each into the fortune card or the looping card carousel. The
 * carousel adapter asks which page is current, and the fragment keeps currentPosition in step with
 * the pager so the old and new pages are redrawn on each move. The card's more and buff clicks
 * open overlay dialogs inside flDialogContainer; the detail dialog adds its own observer on the
 * printed-message stream, which a callback passed to the dialog removes.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evdavo.biz.databinding.FragmentFortuneTodayBinding
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.FortuneViewModel
import com.evdavo.whitepeachplanet.model.entity.FateTag
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import com.evdavo.whitepeachplanet.ui.adapter.FortuneAnalysisNewAdapter
import com.evdavo.whitepeachplanet.ui.dialog.FortuneBuffDialog
import com.evdavo.whitepeachplanet.ui.dialog.FortuneDetailDialog
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment

/**
 * 今日气运 Fragment
 */
class FortuneTodayFragment : BaseViewModelFragment<FragmentFortuneTodayBinding, FortuneViewModel>() {
    
    var adapter: FortuneAnalysisNewAdapter? = null
    /**
     * Real pager index of the last selected page; stays -1 until the delayed read in initData or
     * the first position callback sets it.
     */
    var currentPosition = -1
    /**
     * Holds only the observer from the latest createDetailDialog call, so unregisterObserver can
     * remove just that one.
     */
    var postDetailObserver: Observer<WrapMsg?>? = null
    
    override fun getLayoutId() = com.evdavo.biz.R.layout.fragment_fortune_today
    
    override fun initView() {
        binding?.let { binding ->
            // 初始化星象卡片
            binding.fortuneCard.setIndicatorVisible(View.INVISIBLE) 
            // 初始化状态布局
            binding.stateLayout.showContent()
            // 监听初始化数据
            observeData(SharedFateStream.getEntityData(), ::bindEntity)
            observeData(SharedFateStream.getSelfData(), ::updateEmpty);
            observeData(SharedFateStream.getCardData()) {

            }
        }
        observeData(SharedFateStream.getPrintMachineWrapMsg(), ::updateFortuneCard)

    }
    
    override fun initData(bundle: Bundle?) {
        binding?.let { binding ->
            binding.stateLayout?.showEmpty(GlobalStateBean(R.mipmap.ic_loading, "数据加载中.."))
            // 设置返回按钮点击事件
            binding.ivMainDocument.setDebouncedClickWithDefaults {
                requireActivity().onBackPressed()
            }

            // 配置轮播
            binding.viewPager.apply {
                setAdapter(FortuneAnalysisNewAdapter(binding.fortuneCard) {
                    // Page predicate for the adapter: a page counts as current when its index
                    // equals the pager's currentItem.
                    it == currentItem
                }.also {
                    this@FortuneTodayFragment.adapter = it
                })
                setLifecycleRegistry(this@FortuneTodayFragment.lifecycle)
                // Loops endlessly with autoplay off, no page margin and no corner rounding.
                setPageStyle(8, 1.0f).setPageMargin(0).setRoundCorner(0).setCanLoop(true).setIndicatorVisibility(8).setAutoPlay(false).create()
            }

            // 添加位置回调
            binding.viewPager.addRealPositionCallback { position: Int ->
                binding.viewPager.post {
                    // Posted so the adapter is notified after the callback returns, not during the
                    // pager's own page change.
                    notifyPositionChanged(position);
                }
            }

            // 初始化当前位置
            binding.viewPager.postDelayed({
                // Seeds currentPosition with the pager's real position 200 ms after setup, once
                // the pager has had time to settle on its first page.
                currentPosition = binding.viewPager.realPosition
            }, 200)

            // 设置卡片交互
            binding.fortuneCard.setOnMoreClick {
                showDetailDialog(binding)
            }

            binding.fortuneCard.setBuffClick {
                showBuffDialog(binding, it)
            }
            // The card reports which fortune it shows: position 0 posts viewModel.fortune and any
            // other value posts viewModel.nextFortune, so 1 selects the next fortune.
            binding.fortuneCard.onChangePosition = {
                if (it == 0) {
                    viewModel.fortuneLiveData.postValue(viewModel.fortune)
                } else {
                    viewModel.fortuneLiveData.postValue(viewModel.nextFortune)
                }
            }
        }
    }

    /**
     * 绑定数据
     */
    fun bindEntity(entity: FortuneEntity?) {
        // Nothing changes when binding or the entity is null; otherwise the carousel, the card
        // data and the tags are refreshed in that order.
        binding?.let { binding ->
            if (entity == null) return
            // 更新轮播数据
            binding.viewPager.refreshData(entity.fateCards)
            // 更新星象卡片数据
            binding.fortuneCard.setData(entity)
            entity.fateTags?.let {
                binding.fortuneCard.submitList(it.toMutableList())
            }
        }
    }

    /**
     * 更新星象卡片空状态
     */
    fun updateEmpty(b: Boolean?) {
        binding?.let {
            it.fortuneCard.setEmpty(b)
        }
    }

    /**
     * 更新星象卡片内容
     */
    private fun updateFortuneCard(msg: WrapMsg?) {
        // Null messages are ignored; a COMPLETE message shows msg, and any other status shows
        // normalMsg.
        val value = msg ?: return
        binding?.fortuneCard?.setContent(
            if (value.status == ChatMsgStatus.COMPLETE) value.msg else value.normalMsg
        )
    }

    /**
     * 刷新上一个位置并记录新位置
     */
    private fun notifyPositionChanged(position: Int) {
        // Redraws the old page and then the new one so each rebinds against the pager's current
        // item; on the first call the old index may still be -1.
        adapter?.notifyItemChanged(currentPosition)
        currentPosition = position
        adapter?.notifyItemChanged(position)
    }

    private fun showDetailDialog(binding: FragmentFortuneTodayBinding) {
        this.binding?.flDialogContainer?.visibility = View.VISIBLE
        val anchor = binding.fortuneCard
        createDetailDialog()?.show()
    }

    private fun showBuffDialog(binding: FragmentFortuneTodayBinding, buff: FateTag) {
        FortuneBuffDialog(binding.flDialogContainer, binding.clRoot.height)
            .bindTag(buff)
    }

    fun createDetailDialog(): FortuneDetailDialog? {
        val binding = binding ?: return null
        val dialog = FortuneDetailDialog(binding.flDialogContainer, binding.clRoot.height) {
            unregisterObserver()
        }
        // Mirrors the printed-message stream into the open dialog, with the same COMPLETE or
        // normalMsg choice as the card.
        postDetailObserver = Observer<WrapMsg?> { entity ->
            entity?.let { updateDialogContent(dialog, it) }
        }
        // Tied to this fragment's lifecycle, so the observer also stops when the fragment is
        // destroyed, even if the dialog callback never runs.
        SharedFateStream.getPrintMachineWrapMsg().observe(this, postDetailObserver!!)
        return dialog
    }

    private fun updateDialogContent(dialog: FortuneDetailDialog, entity: WrapMsg) {
        dialog.setContentText(
            if (entity.status == ChatMsgStatus.COMPLETE) entity.msg else entity.normalMsg
        )
    }

    /**
     * Removes only the observer now stored in postDetailObserver, and the field is not cleared
     * afterwards.
     */
    private fun unregisterObserver() {
        postDetailObserver?.let {
            SharedFateStream.getPrintMachineWrapMsg().removeObserver(it)
        }
    }

}
