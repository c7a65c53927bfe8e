package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.QuestionReportOrderBean
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import evdavo.taobaibai.base.widget.RefreshLoadingState

class SoloCourseViewModel : BaseViewModel() {
    val orderResult = MutableLiveData<Pair<RefreshTypeEnum,List<QuestionReportOrderBean>>>()
    var orders by mutableStateOf(emptyList<QuestionReportOrderBean>())
    var loadingState by mutableStateOf(RefreshLoadingState())
    private var page = 1
    fun getCoachOrderList(refreshTypeEnum: RefreshTypeEnum = RefreshTypeEnum.REFRESH) {
        // REFRESH restarts at page 1; LOAD_MORE advances page before the request is built, so the
        // second load-more after a refresh asks for page 3, items 21 to 30. A failed load-more
        // steps it back.
        when (refreshTypeEnum) {
            RefreshTypeEnum.REFRESH -> page = 1
            RefreshTypeEnum.LOAD_MORE -> ++page
        }
        val map = hashMapOf<String, Any>()
        map["current"] = page
        map["size"] = 10
        map["type"] = 11
        val body = mapToRequestBody(map)
        // The refresh type is sent with the data so the observer can tell a reload from another
        // page.
        launchRequest({ API.service.getMyPurchaseList(body) }, { data -> orderResult.postValue(Pair(refreshTypeEnum, data)) },
            { if (refreshTypeEnum == RefreshTypeEnum.LOAD_MORE) page-- })
    }
}
