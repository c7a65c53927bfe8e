/*
 * Resolves a host name with the system resolver and reorders the result so that IPv4 addresses
 * come before IPv6.
 */
package evdavo.taobaibai.net.utils

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * 优先使用IPV4的DNS解析
 */
class ApiDns : Dns {
    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val result: MutableList<InetAddress> = ArrayList()
            for (addr in InetAddress.getAllByName(hostname)) {
                if (addr is Inet4Address) {
                    // Inserting at index 0 also reverses the IPv4 order: [v6a, v4a, v4b] becomes
                    // [v4b, v4a, v6a].
                    result.add(0, addr)
                } else {
                    result.add(addr)
                }
            }
            return result
        } catch (e: NullPointerException) {
            // 将解析时的空指针转换为 UnknownHostException
            val exception = UnknownHostException("Broken system behaviour")
            // Keeps the original exception as the cause.
            exception.initCause(e)
            throw exception
        }
    }
}
