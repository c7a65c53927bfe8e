/*
 * Fetches the customer-service session for the chat screen by calling getCustomerSessionId and
 * returning its response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CustomerServiceBean

suspend fun ChatViewModel.getSession(): BaseGenericResponse<CustomerServiceBean> {
    return API.instance.getService().getCustomerSessionId()
}
