/*
 * Serializable data holder for one article record, covering its text, price, author, like and
 * reply counts, images, topics, mentioned users, optional video, audio and team. getContentByType
 * chooses which text field represents the record.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import java.io.Serializable

/**
 * Content, counts, liked state, topics, mentions, media and team are var, so they can be changed
 * in place after construction.
 */
data class LongTextRecord (val id:String, val contentId: String, val title: String, var content: String, val price: Float,
                           val pubStatus:Int?, val articleType:Int?, val orderId:String?, val createTime: String,
                           val appUnionId :String, val shortOrLongArticle:Int, val webUnionId :String? = null, val images: List<Image>? = null,
                           var likeCount: Int, var isLiked: Boolean, var replyCount: Int, val userId: Long, val nickname: String, val normalContent: String,
                           var subjectTalks: List<Subject>,var atUsers:List<AtUser>,var video:Video? = null,var audio:Audio? = null,
                           var teamName:String? = null, var teamId:String? = null): Serializable{

        fun getContentByType():String{

                // Only an exact match with APP_SHORT_ARTICLE returns content; every other
                // shortOrLongArticle value returns title instead.
                return if (shortOrLongArticle == ArticleTypeEnum.APP_SHORT_ARTICLE.type){
                        this.content

                }else{
                        this.title
                }
        }
}
