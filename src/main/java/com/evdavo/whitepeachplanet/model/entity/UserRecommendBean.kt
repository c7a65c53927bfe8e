/*
 * Holds a user's recommendation data: three mutable lists of tag categories, plus nested value
 * types for recommended users grouped by category. A UserTagCategoryItem can be turned into a
 * TagCategoryPreference through changeContentPreference.
 */
package com.evdavo.whitepeachplanet.model.entity

class UserRecommendBean{
    /**
     * The three lists start empty and are plain mutable vars, so callers may append to them or
     * replace them.
     */
    var constellationTypes = mutableListOf<UserTagCategoryItem>()
    var contentTypes = mutableListOf<UserTagCategoryItem>()
    var bloggerTypes = mutableListOf<UserTagCategoryItem>()

    /**
     * Groups recommended Items under one category name; every field has a default, so it can be
     * built with no arguments.
     */
    data class RecommendListBeanItem(
        val itemList: List<Item>  = listOf(),
        val tagCategoryName: String = ""
    )

    data class Item(
        val astrologerFlag: Int  = 0,
        val astrologerType: Int  = 0,
        val avatar: String  = "",
        val contentCount: Int  = 0,
        val customTags: List<String>  = listOf(),
        val id: String  = "",
        val introduction: String  = "",
        val nickname: String  = "",
        val sex: Int  = 0,
        val sortScore: Int  = 0,
        val sysTags: List<String>  = listOf(),
        val tagCategoryList: List<TagCategory>  =  listOf(),
        val username: String  = ""
    )

    data class Tag(
        val appTagsId: String?=null,
        val tagName: String?=null,
        val tagsId: String?=null
    )

    data class TagCategory(
        val categoryName: String  = "",
        val id: String  = ""
    )

    /**
     * All fields are nullable; categoryName defaults to an empty string, the others to null.
     */
    data class UserTagCategoryItem(
        val categoryName: String? = "",//内容种类
        val appCategoryId: String? = null,//内容分类id
        val categoryId: String? = null,
        val createTime: String? = null,
        val customFlag: String? = null,
        val firstLetter: String? = null,
        val tags: List<Tag>? = null//内容 子分区
    ){
        // Copies only categoryName and categoryId, nulls included; appCategoryId and tags are
        // dropped.
        fun changeContentPreference():TagCategoryPreference{
            val tagCategoryPreference=TagCategoryPreference(this.categoryName,this.categoryId)
            return  tagCategoryPreference
        }
    }

}
