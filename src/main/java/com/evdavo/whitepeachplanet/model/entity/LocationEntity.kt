/*
 * Wraps a province list as BaseGenericResponse data, passing arguments in code, data, msg order.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.util.ArrayList

class LocationEntity(
    data: ArrayList<Province>,
    msg: String,
    code: Int
) : BaseGenericResponse<ArrayList<Province>>(code,data,msg)
