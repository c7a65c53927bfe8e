/*
 * Recommendable item contract: an id of any type with a default getter, plus a required title.
 */
package com.evdavo.whitepeachplanet.model.entity.recommend

interface IRecommendListener {

    val id: Any get() = ""  // id可能是int string 都可能性
    val title: String
}
