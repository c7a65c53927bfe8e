/*
 * Immutable page of records plus paging metadata such as current page, size, total and page count.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BasePageData<out T>(
        val records: List<T>,
        val countId: Any?,
        val current: Int,
        val maxLimit: Any?,
        val optimizeCountSql: Boolean,
        val orders: List<Any>,
        val pages: Int,
        val searchCount: Boolean,
        val size: Int,
        val total: Int,
        val additional :List<String>?
)
