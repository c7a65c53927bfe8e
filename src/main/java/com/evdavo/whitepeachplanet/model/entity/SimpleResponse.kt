/*
 * Response with a nullable String payload, passed to BaseGenericResponse in the order code, data,
 * msg.
 */
package com.evdavo.whitepeachplanet.model.entity

class SimpleResponse constructor(
        data: String?,
        msg: String,
        code: Int
) : BaseGenericResponse<String?>(code, data, msg) {
}
