/*
 * Loads the hot-team page for a keyword and team type and publishes the result to
 * GroupViewModel.teamContents. The suspend GroupViewModel extension only runs
 * newHotGroupListRequest inside withContext. The BaseViewModel extension wraps that call in
 * handleResponseException. It posts a Triple of the accumulated list, a flag for whether this page
 * had records, and the current time in milliseconds. Failures are shown through the separate error
 * view model, and the dialog is dismissed on completion when showDialog is set.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun GroupViewModel.newHotGroupListLaunch(
    keyword: String,
    teamTypeParam: TeamTypeEntity?,
): BaseGenericResponse<BasePageData<TeamContentEntity>>{
    // Runs the request on the dispatcher from Dispatchers.Main and returns its response unchanged.
    return withContext(Dispatchers.Main) {
        newHotGroupListRequest(keyword, teamTypeParam)
    }
}

@PublishedApi
internal suspend inline fun BaseViewModel.newHotGroupListLaunch(
    viewModel: GroupViewModel, teamTypeName: String,
    teamType: TeamTypeEntity?, error: BaseViewModel,
    showDialog: Boolean
) {
    handleResponseException(
        block = {
            viewModel.newHotGroupListLaunch(teamTypeName, teamType)
        }, success = {
            coroutineScope {
                // Success posts data, a token error broadcasts, and every other code is thrown as
                // a ResponseThrowable.
                when {
                    it.success -> {
                        val pageData = it.data
                        when (pageData) {
                            is BasePageData<TeamContentEntity> -> {
                                // Null records count as an empty page.
                                val data = pageData.records ?: emptyList()
                                // isEmpty sets the second Triple element. With 10 items already
                                // posted, 4 new records on page 2 post 14 items with true, while 0
                                // new records repost the same 10 with false.
                                val isEmpty = data.isEmpty()
                                // the first page replaces the list, later pages are appended
                                if (1 == viewModel.page)
                                    // Page 1 posts the records as they came back, replacing
                                    // whatever list teamContents held before.
                                    viewModel.teamContents.postValue(
                                        Triple(
                                            pageData.records ?: emptyList(), !isEmpty,
                                            Date().time
                                        )
                                    )
                                else
                                    viewModel.teamContents.postValue(Triple(viewModel.teamContents.value?.first?.plus(data) ?: emptyList(), !isEmpty, Date().time))


                            }
                            else -> {
                                // Without page data the page is treated as empty. The flag posted
                                // below is therefore false, and a later page reposts the current
                                // list unchanged.
                                val data = emptyList<TeamContentEntity>()
                                val isEmpty = data.isEmpty()
                                if (1 == viewModel.page) {
                                    viewModel.teamContents.postValue(
                                        Triple(emptyList<TeamContentEntity>(), !isEmpty, Date().time)
                                    )
                                } else
                                    viewModel.teamContents.postValue(
                                        Triple(
                                            viewModel.teamContents.value?.first?.plus(data) ?: emptyList(),
                                            !isEmpty,
                                            Date().time
                                        )
                                    )
                            }

                        }
                    }
                    // A token-error code broadcasts and posts nothing to teamContents.
                    it.code == ERROR.TOKEN_ERROR.code -> {
                        //token error
                        sendTokenErrorBroadcast()
                    }
                    else -> {
                        // Any other failed response is thrown wrapped in a ResponseThrowable.
                        throw ResponseThrowable(it)
                    }
                }
            }
        },
        error = {
            error.showError(it.msg, it.code)
        }, complete = {
            if (showDialog)
                uiChange.dismissDialog.call()
        }, isShowDialog = showDialog
    )
}
