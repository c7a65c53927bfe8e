package evdavo.taobaibai.net.utils

class DebugConstant{
    companion object {
        // 生产环境
        private const val PROD = "PROD"

        val environment = PROD

        fun isTestEnvironment(): Boolean{
            return isDebug() && (environment != PROD)
        }

        fun isProd(): Boolean{
            return environment == PROD
        }

        /**
         * Called after the settings load. Every value here is fixed, so there is nothing to reset.
         */
        fun reset() {}

        fun isDebug(): Boolean{
            return false
        }

        /**
         * 是否显示洛格
         */
        fun isLogEnabled(): Boolean{
            // isDebug always returns false, so this and isTestEnvironment always return
            // false.
            return !isProd() && isDebug()
        }

        // 用户名称匹配规则
        const val nameRegex = "^[\u4e00-\u9fa5a-zA-Z0-9_-]{0,}\$"

        // 缓存大小
        const val maxCacheSize: Long = 200 * 1024 * 1024
    }
}
