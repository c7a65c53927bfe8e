/*
 * Holds one team's display data; the data class's generated equals, hashCode and copy cover every
 * constructor field. Optional trailing fields default to null, so callers can leave them out.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TeamContentEntity(val id:Long,
                             val teamId:String,
                             val name:String,
                             val headImage:String,
                             val introduction:String?=null,
                             val memberCount:Int,
                             var isJoin:Boolean,
                             val contentTime:String?=null,
                             val contentTitle:String?=null,
                             val topContentId:String?=null,
                             val topContentReplyCount:Int?=null,
                             val topContentTitle:String?=null,
                             var auditFlag:Boolean?=null,
                             val memberNickname:String?=null,
                             val joinSet:Int?=null
                             )
