package com.evdavo.whitepeachplanet.bean.enums

import com.evdavo.whitepeachplanet.R

/**
 * Each action pairs a literal Chinese label with a mipmap icon ID; the label is not a string
 * resource.
 */
enum class AnchorConnectActionEnums(
    val text:String,
    val res:Int
) {
    CHANGE_PRICE(
        text = "改价设置",
        res = R.mipmap.S7
    ),
    CONNECTION_RECORD(
        text = "连线记录",
        res = R.mipmap.V7
    ),
    CONNECTION_SETTING(
        text = "连线设置",
        res = R.mipmap.W7
    ),
    FINISH_CONNECTION(
        text = "结束连线",
        res = R.mipmap.T7
    ),
    PAY_CONNECTION(
        text = "付费连线",
        res = R.mipmap.U7
    ),
    // Paid as PAY_CONNECTION is, with the guest's name hidden; it shares that icon.
    ANONYMOUS_CONNECTION(
        text = "匿名连线",
        res = R.mipmap.U7
    )
}
