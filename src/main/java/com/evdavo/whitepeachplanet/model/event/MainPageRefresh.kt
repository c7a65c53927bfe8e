package com.evdavo.whitepeachplanet.model.event

// 主界面及下级菜单数据刷新类
// menuId : 如果 该参数 不填 那么该参数默认为 -1 表示要刷新的是最外层父页面
// refreshAll : 是否刷新所有的 子界面及其所有 子界面下面的子界面 以此类推
data class MainPageRefresh(val menuId: Int = -1, val refreshAll: Boolean = false)
