package evdavo.taobaibai.net.network.config

import evdavo.taobaibai.net.utils.DomainUtils
import java.net.URL

/**
 * The backend environments. DomainUtils builds its host lists from every entry: [suffix] goes into
 * the gateway and chart host names, [baseUrl] is the avatar host prefix and [cdnHost] the IM app
 * key. [index] is the entry's position in those lists. Which entry is used comes from the stored
 * key "DomainEnum", else from DebugConstant.environment.
 */
enum class DomainEnum(val suffix: String, val baseUrl: String, val cdnHost: String) {
    PROD("", "static", "YOUR_EASEMOB_APP_KEY"),
    TEST("-test", "static-test", "YOUR_EASEMOB_TEST_APP_KEY");

    val index: Int get() = ordinal

    /** The H5 site, served from the current gateway host. */
    object WEB {
        fun url(path: String): String = DomainUtils.gatewayHost + path
    }

    companion object {
        fun fromName(name: String): DomainEnum = entries.firstOrNull { it.name == name } ?: PROD

        fun all(): List<DomainEnum> = entries

        /** True when [url] is on one of the app's own hosts: only pages there get the token. */
        fun isWhitelisted(url: String): Boolean {
            val host = hostOf(url) ?: return false
            return (DomainUtils.gatewayHosts + DomainUtils.xingpanHosts).any { hostOf(it) == host }
        }

        private fun hostOf(url: String): String? = runCatching { URL(url).host }.getOrNull()
    }
}
