/*
 * Sends a ComplaintRequest through ApiRepository.reportComplaint inside launchRequest, and the
 * second lambda shows a toast and posts 1 to complaintResult.
 */
package com.evdavo.whitepeachplanet.model

import androidx.lifecycle.MutableLiveData

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest

import evdavo.taobaibai.base.utils.ToastUtils

/**
 * 举报ViewModel
 */
class ComplaintViewModel : PictureViewModel() {

    /** 1 举报成功 */
    val complaintResult = MutableLiveData<Int>()

    /** 举报 */
    fun complaint(body: ComplaintRequest) {
        launchRequest({ ApiRepository.reportComplaint(body) }, {
            ToastUtils().showToast("举报成功")
            // postValue can be called from any thread, and observers read 1 as a successful
            // report.
            complaintResult.postValue(1)
        })
    }
}
