package com.evdavo.whitepeachplanet.`fun`

//更新审批
class UpdateApproveEvent {

}
