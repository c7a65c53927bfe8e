package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.connection.IConnectionRes

/**
 * Each constant overrides getRes in its own body and returns one fixed mipmap ID.
 */
enum class ConnectionCloseActionEnums: IConnectionRes {
    ZOOM {
        private val res: Int = R.mipmap.z7

        override fun getRes(): Int {
            return res
        }
    },
    CLOSE {
        private val res: Int = R.mipmap.Nd

        override fun getRes(): Int {
            return res
        }
    },
    MEMBER {
        private val res: Int = R.mipmap.X7

        override fun getRes(): Int {
            return res
        }
    },
}
