/*
 * Holds settings for inserting content: rule, content, colour, owning user, name display and
 * position.
 */
package com.evdavo.whitepeachplanet.model.entity

class InsertModel(
    var insertRule: String,
    var insertContent: String,
    var insertColor: String,
    var userId: Long,
    var name: String,    //姓名显示设置
    var location: Int,    //插入位置:1光标2首位3末位
    var length: Int
) {
    /**
     * Lists every field; string fields are wrapped in single quotes, numeric fields are not.
     */
    override fun toString(): String {
        return (
                "InsertModel(insertRule='"
                        + insertRule
                ) + "', insertContent='" + insertContent + "', insertColor='" + insertColor + "', userId=" + userId + ", name='" + name + "', location=" + location + ", length=" + length + ")"
    }
}
