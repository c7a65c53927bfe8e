/*
 * Fixes the generic response wrapper to a User payload, forwarding code and data.
 */
package com.evdavo.whitepeachplanet.model.entity

class UserResponse(code: Int, data: User) : BaseGenericResponse<User>(code, data)
