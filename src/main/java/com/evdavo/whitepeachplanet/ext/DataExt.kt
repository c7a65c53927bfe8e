/*
 * Formats a list as one display string using a caller-supplied item mapper.
 */
package com.evdavo.whitepeachplanet.ext

/**
 * 用顿号连接列表元素，列表为空或结果为空时返回"-"
 */
fun <T> joinOrDash(list: List<T>?, callback: (T)-> String): String {
    // A null list also yields "-". Two items that both map to "" give "、", not "-".
    return list?.joinToString (
        separator = "、",
        truncated = "",
        prefix = "",
        postfix = "",
        limit = -1,
        transform = callback
    )?.takeIf { it.isNotEmpty() }?:"-"
}
