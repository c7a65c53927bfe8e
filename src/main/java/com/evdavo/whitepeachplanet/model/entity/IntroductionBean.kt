/*
 * A tag record whose mutable localType tracks local selection state.
 */
package com.evdavo.whitepeachplanet.model.entity

data class IntroductionBean(
    val category: Int = 0,
    val createTime: String = "",
    val id: String = "",
    val isSysTag: Int = 0,
    val name: String,
    val type: Int = 0,
    var localType: Int = 0
) {
    override fun toString(): String {
        return "IntroductionBean(category=$category, createTime=$createTime, id=$id, isSysTag=$isSysTag, name=$name, type=$type, localType=$localType)"
    }

    fun isCheck() = localType == 1 || localType == 2

    /**
     * Returns, not stores, the flipped value: localType 2 yields 0, localType 0 yields 1.
     */
    fun toggle() = if (!isCheck()) 1 else 0
}
