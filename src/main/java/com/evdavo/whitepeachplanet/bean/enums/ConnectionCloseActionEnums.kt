package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.connection.IConnectionRes

/**
 * Each constant overrides res in its own body with one fixed mipmap ID.
 */
enum class ConnectionCloseActionEnums: IConnectionRes {
    ZOOM {
        override val res: Int = R.mipmap.z7
    },
    CLOSE {
        override val res: Int = R.mipmap.Nd
    },
    MEMBER {
        override val res: Int = R.mipmap.X7
    },
}
