package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 缘分标签相关数据结构
 */
@Parcelize
class FateTagInfo(
    /**
     * 标签名称
     */
    val fateTagName: String?,

    /**
     * 关联的条件现象
     */
    val celPhenomList: List<Condition>?,
) : Parcelable
