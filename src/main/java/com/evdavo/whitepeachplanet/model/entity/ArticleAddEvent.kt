package com.evdavo.whitepeachplanet.model.entity

/**
 * @description: 发布文章回调
 */
data class ArticleAddEvent(var article: ArticleResponse.Article)
