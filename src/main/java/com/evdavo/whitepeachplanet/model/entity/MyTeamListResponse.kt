/*
 * Turns the team-list response into groupList updates: success posts the page's records, or null
 * when data is null; a token error sends a broadcast; any other failure is thrown as
 * ResponseThrowable for the caller's error handling.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.Group
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.coroutineScope

suspend fun CommunityViewModel.handleMyTeamListResponse(resp: BaseGenericResponse<BasePageData<Group>>) {
    coroutineScope {
        if (resp.success) {
            if (resp.data is BasePageData<Group>) {
                groupList.postValue(resp.data?.records)
            } else {
                groupList.postValue(null)
            }
        } else {
            // A token error ends normally, so no error message is shown.
            if (resp.code == ERROR.TOKEN_ERROR.code){
                sendTokenErrorBroadcast()
            }else{
                throw ResponseThrowable(resp)
            }
            //流程正常结束，不吐出错误提示
        }
    }
}
