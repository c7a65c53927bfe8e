/*
 * Receives pairs of banners and goods into a QuestionViewModel. Each emitted pair requests the
 * answer text, posts the banners, sets the goods and marks the view model active.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.CommunityBanner
import com.evdavo.whitepeachplanet.model.entity.QuestionToolEntityItem

import kotlinx.coroutines.flow.FlowCollector

internal class QuestionViewModelBannerCollector(
    private val viewModel: QuestionViewModel
) : FlowCollector<Pair<List<CommunityBanner>?, List<QuestionToolEntityItem>?>> {
    override suspend fun emit(value: Pair<List<CommunityBanner>?, List<QuestionToolEntityItem>?>) {
        onBannersAndGoods(value)
    }

    private suspend fun onBannersAndGoods(
        pair: Pair<List<CommunityBanner>?, List<QuestionToolEntityItem>?>
    ) {
        val banners = pair.first
        val goods = pair.second
        viewModel.getAnswerText()
        // postValue queues the banner update onto the main thread, while toolItems below is
        // assigned at once.
        viewModel.bannerList.postValue(banners)
        viewModel.toolItems.value = goods
        viewModel.active = true
    }
    
}
