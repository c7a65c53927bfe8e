package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.model.enums.VerifyType

/**
 * 描述 团队转让验证信息的数据实体类
 */
data class GroupTransferVerifyEntity(
    
    val key: String,
    
    val verifyKey: String,
    
    var value: String,
    
    val title: String,
    
    val type: VerifyType,
)
