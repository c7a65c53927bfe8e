/*
 * Fetches one record's detail and, from its render data, requests the astrolabe charts and the
 * XPJD content for that birth data, posting each normalized chart to the shared
 * AstrolabeViewModel. Errors are reported on otherModel's loading state, while the final loading
 * reset goes to the receiver's own state.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import evdavo.taobaibai.base.basemvvm.BaseViewModel

suspend fun BaseViewModel.launchRecordDetail(
    showLoading: Boolean,
    recordId: String,
    viewModel: AstrolabeViewModel,
    recordType: Int,
    otherModel: BaseViewModel
) {
    // The data block does nothing unless the response, its parsed response and renderIntelData are
    // all non-null; inside it, data refers to renderIntelData, shadowing the outer parameter.
    handleNullableResponseException(
        responseBlock = { getRecordDetail(recordId) },
        dataBlock = { data ->
            data?.parsedResponse?.renderIntelData?.let { data ->
                getAstrolabe(
                    date = data.birthday.orEmpty(),
                    model = this,
                    viewModel = viewModel,
                    ziServer = true,
                    block1 = { response ->
                        response?.data?.run {
                            // Each chart callback normalizes the bean before posting, and posts
                            // nothing when the response or its data is null.
                            viewModel.singleAstrolabe.postValue(AstrologyViewUtil.normalizeBean(this))
                        }
                    },
                    block2 = { response ->
                        response?.data?.run {
                            viewModel.pairAstrolabe.postValue(AstrologyViewUtil.normalizeBean(this))
                        }
                    },
                    ziBlock = { data ->
                        data?.run {
                            viewModel.ziAstrolabe.postValue(AstrologyViewUtil.normalizeBean(this))
                        }
                    })
                getXPJDContent(
                    model = this,
                    isFirstLoad = true,
                    starName = data.name.orEmpty(),
                    birthTime = data.birthTime.orEmpty(),
                    birthday = data.birthday.orEmpty(),
                    gender = AstrologyViewUtil.getGenderKey(data.gender),
                    plantUpdate = true,
                    type = recordType
                )
            }
        },
        errorBlock = { code, msg ->
            otherModel.loadingState.postValue(
                evdavo.taobaibai.base.basemvvm.LoadingContent(
                    false,
                    raw = code to msg
                )
            )
        },
        completeBlock = {
            if (showLoading) {
                // The reset happens only when showLoading was set, so a silent load leaves the
                // loading state alone.
                loadingState.postValue(evdavo.taobaibai.base.basemvvm.LoadingContent(false))
            }
        },
        isNeedShowLoading = showLoading
    )
}
