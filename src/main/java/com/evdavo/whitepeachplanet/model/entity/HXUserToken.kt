/*
 * Wraps an Info payload, message and code, handing them to BaseGenericResponse in code, data, msg
 * order.
 */
package com.evdavo.whitepeachplanet.model.entity

class HXUserToken(
    data: Info,
    msg: String,
    code: Int
): BaseGenericResponse<Info>(code, data, msg)
