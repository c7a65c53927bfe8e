/*
 * Defines a typed key-value store: put and get pairs for long, int, float, boolean, string and
 * string-set values, plus remove by key, where each getter takes the value to hand back when
 * nothing usable is stored. The companion object holds the key strings shared by callers and
 * helpers that build per-user keys by appending a user id to one of those constants, so one store
 * can keep a separate entry for each user. Implementations decide where the data lives; MMKVImpl
 * forwards each call to MMKV.
 */
package evdavo.taobaibai.net.utils.sp

import android.content.Context

interface ISharePreference {

    /**
     * long 基本数据类型
     */
    fun putLong(key: String, value: Long)

    /**
     * int基本数据类型
     */
    fun putInt(key: String, value: Int)

    /**
     * float基本数据类型
     */
    fun putFloat(key: String, value: Float)

    /**
     * boolean基本数据类型
     */
    fun putBoolean(key: String, value: Boolean)

    /**
     * boolean基本数据类型
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean

    /**
     * float基本数据类型
     */
    fun getFloat(key: String, defValue: Float): Float

    /**
     * int基本数据类型
     */
    fun getInt(key: String, defValue: Int): Int

    /**
     * long基本数据类型
     */
    fun getLong(key: String, defValue: Long): Long

    /**
     * 删除SharedPreferences数据
     */
    fun remove(key: String)

    /**
     * 字符串类型
     */
    fun putString(key: String, value: String)

    /**
     * string set 字符串集合类型
     */
    fun putStringSet(key: String, value: MutableSet<String>)

    /**
     * 字符串类型
     */
    fun getString(key: String, defValue: String): String

    /**
     * string set 字符串集合类型
     */
    fun getStringSet(key: String, defValue: MutableSet<String>): MutableSet<String>

    /**
     * Every key here is the literal string written to storage, so changing a value leaves data
     * saved under the old string unreachable through the new constant.
     */
    companion object {
        const val DATA_DIR_PREFIX = "/data/data/"
        const val SHARED_PREFS_DIR = "/shared_prefs"
        const val SHARE_DATA = "SHARE_DATA" //默认文件名
        const val THEME = "Theme" //背景主题
        const val LANG = "Lang" //语言
        const val FONT_SIZE_SCALE = "font_size_scale" // 用户设置的字体缩放比例
        const val PRIVACY_READY = "PRIVACY_READY"  //隐私协议准备好
        const val FIRST_INSTALL = "FIRST_INSTALL"  //第一次安装
        const val BIRTHDAY_RECORD = "BIRTHDAY_RECORD"  //生日记录
        const val AD_RECORD = "AD_RECORD"  //广告记录
        const val VERSION_REMIND = "VERSION_REMIND"  //版本提醒
        const val USER_ID = "USER_ID"  //用户id
        const val USER_DATE = "USER_DATE"  //用户记录的日期
        const val QUESTION_GUIDE = "QUESTION_GUIDE"  //问答引导
        const val MINE_FIRST = "MINE_FIRST"  //我的页 首次
        const val INVITE_CODE = "INVITE_CODE"  //邀请码
        const val ORDER_SEARCH_HISTORY = "ORDER_SEARCH_HISTORY"  //订单搜索历史
        const val CHANNEL_KEY = "CHANNEL_KEY"  //渠道key
        const val SURE_POLICY = "SURE_POLICY"  //确定政策
        const val UPGRADE_RECORD = "upgrade_record" //升级更新记录
        const val SEARCH_HISTORY = "Search_History" //搜索历史
        const val RECOMMEND_SWITCH = "RECOMMEND_SWITCH" //推荐开关
        const val ASTROLABE_SKIN_CODE = "ASTROLABE_SKIN_CODE"  //星盘皮肤code
        const val ASTROLABE_IS_PROFESSION = "ASTROLABE_IS_PROFESSION"
        const val ASTROLABE_IS_SYMBOL = "ASTROLABE_IS_SYMBOL"
        const val ASTROLABE_CLASSICAL = "ASTROLABE_CLASSICAL"
        const val ALI_PAY_SHOW = "ALI_PAY_SHOW"
        const val WX_PAY_SHOW = "WX_PAY_SHOW"
        const val ASTROLABE_DOUBLE = "ASTROLABE_DOUBLE"
        const val ASTROLABE_SINGLE = "ASTROLABE_SINGLE"
        const val LOCAL_AD_DATA = "local_ad_data" //本地广告存储key
        const val TEEN_DIALOG_ENABLE = "TEEN_DIALOG_ENABLE" //是否允许弹窗
        const val TEEN_DIALOG_OPEN_TIME = "TEEN_DIALOG_OPEN_TIME" //防沉迷弹窗打开时间
        const val TEEN_LAST_DAY = "TEEN_LAST_DAY" //上次使用时间
        const val TEEN_CUMULATIVE_TIME = "TEEN_CUMULATIVE_TIME" //累计时间
        const val TEEN_CUMULATIVE_TIME_PLUS = "TEEN_CUMULATIVE_TIME_PLUS" //累计时间
        const val PROLOGUE_RECORD = "Prologue_Record" //序章显示记录
        const val CONNECTION_POINT_DATA = "CONNECTION_POINT_DATA"
        const val LAST_CONNECTION_INFO = "last_connection_info" // 最后一次聊天信息key
        const val CURRENT_NOTIFY_STATE = "current_notify_state" // 用于提醒当前公告
        const val CONNECTION_GUIDE_STATE = "connection_guide_state" // 联系前引导
        const val IS_AI_GUIDE_TOUCH = "is_ai_guide_touch" // ai 界面点击
        // Concatenates with no separator, so userId "42" gives "TEEN_DIALOG_OPEN_TIME42"; the
        // other per-user builders below follow the same pattern except the prologue one.
        fun getDialogOpenTimeKey(userId: String): String {
            return TEEN_DIALOG_OPEN_TIME + userId
        }

        fun getDialogEnableKey(userId: String): String {
            return TEEN_DIALOG_ENABLE + userId
        }

        fun getAstrolabeDoubleKey(userId: String): String {
            return ASTROLABE_DOUBLE + userId
        }

        fun getAstrolabeSingleKey(userId: String): String {
            return ASTROLABE_SINGLE + userId
        }

        // Builds a file path rather than a key: the absolute path of the app's private files
        // directory with "/mmkv_history" appended; nothing here creates the directory or checks
        // that it exists.
        fun getMmkvHistoryPath(context: Context): String {
            return context.filesDir.absolutePath + "/mmkv_history"
        }

        // Direct concatenation again, e.g. userId "42" gives "TEEN_CUMULATIVE_TIME42".
        fun getCumulativeTimeKey(userId: String): String {
            return TEEN_CUMULATIVE_TIME + userId
        }

        fun getCumulativeTimePlusKey(userId: String): String {
            return TEEN_CUMULATIVE_TIME_PLUS + userId
        }

        fun getLastDayKey(userId: String): String {
            return TEEN_LAST_DAY + userId
        }

        // Unlike the neighbouring builders this one inserts an underscore, so userId "42" gives
        // "Prologue_Record_42" rather than "Prologue_Record42"; callers must go through this
        // method, not raw concatenation, to find the stored record.
        fun getPrologueRecordKey(userId: String): String {
            return "${PROLOGUE_RECORD}_$userId"
        }

        // Key for the date saved per user; userId "42" gives "USER_DATE42".
        fun getUserDateKey(userId: String): String {
            return USER_DATE + userId
        }

        fun guideKeyOf(userId: String): String {
            return QUESTION_GUIDE + userId
        }

    }
}
