/*
 * Response whose mutable data holds provinces, while msg and code pass straight to BaseResponse's
 * constructor.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.util.ArrayList

class LocationBean(
    var data: ArrayList<Province>,
    msg: String,
    code: Int
) : BaseResponse(msg, code)
