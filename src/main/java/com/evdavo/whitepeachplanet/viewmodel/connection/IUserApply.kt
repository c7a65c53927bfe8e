/*
 * Declares a paged query of a room's waiting connection users and a query of its wait state, each
 * writing into a caller-supplied holder instead of returning.
 */
package com.evdavo.whitepeachplanet.viewmodel.connection

import androidx.compose.runtime.MutableState
import com.evdavo.whitepeachplanet.model.entity.connection.UserSort
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent

interface IUserApply {
    val pageSize: Int           // 只读属性
    var currentPage: Int
    fun queryConnectionList(roomId: Long?, liveAllConnectionList: MutableState<Pair<Int, List<UserSort>>>)
    fun queryConnectionWaitState(roomId: Long, singleLiveEvent: SingleLiveEvent<Boolean>)
}
