package evdavo.taobaibai.net.utils.sp

import java.util.Date

/**
 * desc: SharedPreferences 工具封装
 * 该类是对[SharedPreferences]的封装
 */
interface IShare : ISharePreference {

    /**
     * Moves key to the front of the history and drops any earlier equal entry, so each key appears
     * once.
     */
    fun addSearchHistory(key: String)

    fun removeSearchHistory(key: String)

    /**
     * 获取用户的搜索历史
     */
    val searchHistory: List<String>

    fun clearSearchHistory()

    /**
     * 设置用户字体缩放比例
     */
    fun setFontSizeScale(fontSizeScale: Int)

    /**
     * Returns 0 when no scale has ever been set.
     */
    fun getFontSizeScale(): Int

    /**
     * 根据日期判断用户本地当天是否记录过该日期
     */
    fun isSystemDateSame(userId: String, systemDate: String): Boolean

    /**
     * 设置用户本地的系统日期
     */
    fun saveUserDate(userId: String, systemDate: String)

    /**
     * Stored as a JSON string under key; getObject with the same key reads it back.
     */
    fun putObject(key: String, t: Any?)

    /**
     * 将某个类的对象转换成特定类型 这个方法有一个坑 就是 class 后面 不要跟?
     * Plus().javaClass 返回的是 Class<out Plus> 你强制转Class<Plus> 它还不会报错
     */
    fun <T> getObject(key: String, cls: Class<T>): T?

    /**
     * 获取升级更新记录
     */
    fun getUpgradeRecord(): Set<String>

    /**
     * 清除更新记录
     */
    fun clearUpgradeRecord()

    /**
     * 记录升级更新日期
     */
    fun addUpgradeRecord(date: Date)

}
