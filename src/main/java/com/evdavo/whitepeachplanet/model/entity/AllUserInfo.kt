/*
 * Response carrying a list of HxUserInfo; it takes data before code, but passes code first to the
 * base.
 */
package com.evdavo.whitepeachplanet.model.entity

class AllUserInfo(data: List<HxUserInfo>, code: Int) :
    BaseGenericResponse<List<HxUserInfo>>(code, data)
