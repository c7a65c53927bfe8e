package com.evdavo.whitepeachplanet.model.enums

enum class SharedEnums {
    SHARED_WX,
    SHARED_PYQ,
    SHARED_QQ,
    SHARED_QQ_ZONE,
    SHARED_WEIBO,
    SHARED_LOCAL,
    SHARED_PERSON,
    SHARED_COPY
}
