/*
 * Holds one page of long-text records together with the paging numbers and count-query flags that
 * describe that page.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Only records and orders may be omitted, and they then default to null.
 */
data class LongTextResponse(val records: List<LongTextRecord>? = null, val total: Int,
                            val size: Int,
                            val current: Int,
                            val orders: List<String>? = null,
                            val optimizeCountSql: Boolean,
                            val searchCount: Boolean,
                            val optimizeJoinOfCountSql: Boolean,
                            val page: Int)
