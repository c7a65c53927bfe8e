/*
 * Lists message event kinds, each tied to a lowercase string code, and marks out the xingpan and
 * fatetag comment kinds through two predicates.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * data is a var, so a constant's code can be reassigned at runtime, and the change is seen
 * everywhere that constant is used.
 */
enum class MessageTypeEnum(var data:String
){
    TRENDS_MENTION("trends_mention"),
    ARTICLE_MENTION("article_mention"),
    COMMENT_MENTION("comment_mention"),
    ARTICLE_COMMENT("article_comment"),
    TRENDS_COMMENT("trends_comment"),
    COMMENT_REPLY("comment_reply"),
    ARTICLE_LIKES("article_likes"),
    TRENDS_LIKES("trends_likes"),
    COMMENT_LIKES("comment_likes"),
    COMMENT_RELATED_ARTICLES("comment_related_articles"),
    COMMENT_RELATED_TRENDS("comment_related_trends"),

    //星盘和八字评论提及
    XINGPAN_COMMENT_MENTION("xingpan_comment_mention"),
    FATETAG_COMMENT_MENTION("fatetag_comment_mention"),
    //星盘和八字自己评论后的回复
    XINGPAN_COMMENT_REPLY("xingpan_comment_reply"),
    FATETAG_COMMENT_REPLY("fatetag_comment_reply"),
    //星盘和八字点赞
    XINGPAN_COMMENT_LIKES("xingpan_comment_likes"),
    FATETAG_COMMENT_LIKES("fatetag_comment_likes");
    /**
     * Returns true only for the three FATETAG_ constants; every other constant, including the
     * xingpan ones, gives false.
     */
    fun isFate():Boolean {
        return  this==FATETAG_COMMENT_MENTION||this==FATETAG_COMMENT_REPLY|| this==FATETAG_COMMENT_LIKES
    }
    /**
     * Compares against the three XINGPAN_ constants by identity, so a new xingpan kind counts only
     * once it is added here.
     */
    fun isXinPan():Boolean {
        return  this== XINGPAN_COMMENT_MENTION ||this== XINGPAN_COMMENT_REPLY ||this== XINGPAN_COMMENT_LIKES
    }

}
