package evdavo.taobaibai.base.basemvvm

/**
 * Error codes: the local ones that ExceptionHandle gives a failed request, and the server's
 * business codes that callers single out (0 is success, 1000 a message to show, 401 a lost login).
 */
enum class ERROR(val code: Int, val msg: String) {
    UNKNOWN(1100, "未知错误"),
    PARSE_ERROR(1101, "解析错误"),
    NETWORK_ERROR(1102, "网络错误"),
    HTTP_ERROR(1103, "协议出错"),
    SSL_ERROR(1104, "证书出错"),
    TIMEOUT_ERROR(1105, "连接超时"),
    TOKEN_ERROR(401, "登录已失效"),

    LOGIN_ID_EXPIRED(2001, "登录凭证已过期"),
    LOGIN_BIND(2002, "账号未绑定手机号"),
    LOGIN_OCCUPY(2003, "账号已被其他手机号绑定"),
    LOGIN_REPLACE_WX(2004, "微信已绑定其他账号"),
    LOGIN_REPLACE_WB(2005, "微博已绑定其他账号"),
    LOGIN_REPLACE_DY(2006, "抖音已绑定其他账号"),
    TOPIC_DELETE(3001, "话题已删除"),
    GROUP_BANNED(3002, "小组已被封禁"),
    GROUP_STOP(3003, "小组已停用"),
    SHIELD_GROUP_CODE(3004, "已屏蔽该小组"),
    BALANCE_ERROR(1007, "余额不足"),
    CONNECTION_CATEGORY_DELETE(4002, "连线分类已删除"),
    ASTROLOGER_VOICE_SAME_ROLE(4003, "不能与同身份用户通话"),
    ASTROLOGER_VOICE_NOT_WHITE(4004, "对方暂未开放通话"),
    ASTROLOGER_VOICE_NOT_OPEN_ORDER(4005, "对方暂未开启接单"),
    ASTROLOGER_VOICE_NOT_PAY(4006, "需付费后通话");

    companion object {
        fun contains(code: Int?): Boolean = entries.any { it.code == code }
    }
}
