/*
 * Runs the given lambdas in order and returns the first result that does not throw an Exception,
 * or null if every lambda throws.
 */
package evdavo.taobaibai.net.utils

/**
 * 安全的重试执行器：
 * - 依次尝试 [blocks]
 * - 第一个执行成功（未抛出异常）的结果将被返回
 * - 所有尝试都失败时返回 null
 */
object TryUtils {
    inline fun <T> invokeFirstSuccessful(vararg blocks: () -> T): T? {
        for (candidate in blocks) {
            try {
                return candidate()
            } catch (e: Exception) {
            }
        }
        return null
    }
}
