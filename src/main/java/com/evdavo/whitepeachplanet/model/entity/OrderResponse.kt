/*
 * Narrows the generic base response to a nullable OrderListItem list.
 */
package com.evdavo.whitepeachplanet.model.entity

class OrderResponse(
    code: Int,
    data: List<OrderListItem>?
) : BaseGenericResponse<List<OrderListItem>?>(code, data)
