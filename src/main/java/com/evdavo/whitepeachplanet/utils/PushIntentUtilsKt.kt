package com.evdavo.whitepeachplanet.utils

import java.net.URLDecoder

/**
 * 将一个 URL Scheme Query 字符串转换为 Map
 *
 * 示例输入：
 * key1=666&key2=value
 * 输出：
 * { key1 -> 666, key2 -> value }
 *
 * 说明：
 * - 会对 value 进行 URL 解码
 * - 支持一个 key 只保留一个值（如有多个，可修改逻辑）
 */
fun String.parseQuery(): Map<String, Any> {
    return this.split("&").associate {
        val (k, v) = it.split("=", limit = 2).let { p -> p[0] to p.getOrElse(1) { "" } }
        k to URLDecoder.decode(v, "UTF-8") // 支持中文
    }
}
