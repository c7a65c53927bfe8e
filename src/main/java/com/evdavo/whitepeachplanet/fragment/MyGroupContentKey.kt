/*
 * Builds a lazy-list key for a group position from its index and the group at that index.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.Group

class MyGroupContentKey(
    private val key: Function2<Int, Group, Any>,
    private val groups: List<Group>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, groups[index])
}
