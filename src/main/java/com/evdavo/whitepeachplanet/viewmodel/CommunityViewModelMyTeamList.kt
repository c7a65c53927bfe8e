/*
 * Loads the team list through the base view model's response helper, posts its records to
 * groupList, and sends failures to a separate view model.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.myTeamListRequest
import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * 加载我团的数据
 * isRefresh 是否是刷新
 */
private suspend fun CommunityViewModel.loadMyTeamList(
    viewModel: BaseViewModel,
    isRefresh: Boolean,
    failureViewModel: BaseViewModel
) {
    viewModel.handleNullableResponseException({ myTeamListRequest() }, { groupList.postValue(it?.data?.records) }, { failureViewModel.handleError(it.msg, it.code) },{
        // Only refreshes ask for the points update.
        if (isRefresh) {
            //发起积分更新通知
            viewModel.uiChange.updateIntegral.call()
        }

    },isRefresh)


}
