/*
 * Distinguishes pull-up loading of more items from pull-down refresh.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class RefreshTypeEnum{
    /**
     *  上拉加载更多
     */
    LOAD_MORE,
    /**
     * 下拉刷新
     */
    REFRESH
}
