/*
 * Fetches leader-transfer details for a system message by passing its businessId as a string;
 * ignoreTransfer takes the resulting TransferInfoEntity.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.SystemMessageItemBean
import com.evdavo.whitepeachplanet.model.entity.TransferInfoEntity

suspend fun fetchTransferLeaderInfo(bean: SystemMessageItemBean): BaseGenericResponse<TransferInfoEntity> =
    API.getService().getTransferLeaderInfo(bean.businessId.toString())
