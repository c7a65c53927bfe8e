/*
 * Groups fortune data (cards, tags, AI text, a date range, new tags, team hot articles, subject
 * and almanac), where every field is nullable and defaults to null.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * Only `fateAlmanac` is read-only; every other field can be reassigned after construction.
 */
data class FortuneEntity(
    var fateCards: MutableList<FateCard>? = null,
    var fateTags: MutableList<FateTag>? = null,
    var fateAIContent: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var fateNewTags: MutableList<FateNewTag>? = null,
    var teamHotContents: MutableList<ArticleResponse.Article>? = null,
    var fateSubject: FateSubject? = null,
    val fateAlmanac: FateAlmanac? = null,
)
