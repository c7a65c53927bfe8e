package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.Group

/**
 * Every group gets the same null content type.
 */
class MyGroupContentType(private val groups: List<Group>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // No content type; the lookup still fails on an index outside the list
        groups[index]
        return null
    }
}
