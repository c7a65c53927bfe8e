/*
 * Wraps a login reply's data, message and code; LoginData pairs a token with a User.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Description: 登录相关
 */
data class LoginResponse(
    var data: UserLoginEntity,
    var msg: String,
    var code: Int
) {
    class LoginData(
        var token: String,
        var userInfo: User
    )
}
