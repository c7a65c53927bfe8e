/*
 * Groups integer result codes as compile-time constants in a companion object, so they can be
 * referenced as CODE.CODE_OK without creating an instance.
 */
package com.evdavo.whitepeachplanet.app

class CODE {
    companion object {
        /**
         * 空内容
         */
        const val CODE_NONE = 0

        /**
         * 请求成功
         */
        const val CODE_OK = 0

        /**
         * HTTP 请求成功
         */
        const val HTTP_OK = 200

        /**
         * 请求网络错误
         */
        const val ERROR_NETWORK = -20303

        /**
         * Token失效
         */
        const val ERROR_LOGIN_EXPIRED = -20302
        /**
         * Token验证失败
         */
        const val ERROR_TOKEN_INVALID = -20301


    }

}
