/*
 * Picks the server environment and builds host URLs for it. The environment comes from a saved
 * preference, or from DebugConstant.environment when none is saved; it is read once and then
 * cached. The host getters use it to index precomputed per-environment lists. Properties
 * initialize in declaration order, so httpScheme must stay above the host lists that use it.
 */
package evdavo.taobaibai.net.utils

import android.content.Context
import evdavo.taobaibai.net.bean.ImageTokenEntity
import evdavo.taobaibai.net.network.config.DomainEnum
import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getHttpCacheDir
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import java.util.UUID

object DomainUtils {
    var imageToken: ImageTokenEntity? = null

    /**
     * Cached after first access, so saveDomainEnum only takes effect in a fresh process.
     */
    private val currentDomainLazy = lazy {
        loadDomainEnum()
    }
    var useHttps = DebugConstant.isProd()

    val httpScheme = if (useHttps) "https://" else "http://"

    private fun loadDomainEnum(): DomainEnum {
        val savedDomain = SharedPreferencesUtil.getInstance().getString("DomainEnum", "")
        val env = savedDomain.ifEmpty {
            DebugConstant.environment
        }
        return DomainEnum.fromName(env)
    }

    val tokenPath = "/api/social/file/getToken"

    val ossEndpoint = "https://oss-cn-shanghai.aliyuncs.com"

    val qaGuidePath = "/terms/qa_guide.html"

    var gatewayHosts: List<String> = DomainEnum.all().map { env ->
        "${httpScheme}gateway${env.suffix}.service.example"
    }

    var xingpanHosts: List<String> = DomainEnum.all().map { env ->
        "${httpScheme}xingpan${env.suffix}.service.example"
    }

    var baseHosts: List<String> = DomainEnum.all().map { env ->
        env.baseUrl
    }

    var cdnHosts: List<String> = DomainEnum.all().map { env ->
        env.cdnHost
    }

    val gatewayHost: String
            get() {
                // Falls back to the first entry when the current index is out of range, and to an
                // empty string when the list is empty.
                return gatewayHosts.getOrNull(getCurrentDomain().index) ?: gatewayHosts.firstOrNull() ?: ""
            }

    val xingpanHost: String
        get() {
            return xingpanHosts.getOrNull(getCurrentDomain().index) ?: xingpanHosts.firstOrNull() ?: ""
        }

    val baseHost: String
        get() {
            return baseHosts.getOrNull(getCurrentDomain().index) ?: baseHosts.firstOrNull() ?: ""
        }

    val cdnHost: String
        get() {
            return cdnHosts.getOrNull(getCurrentDomain().index) ?: cdnHosts.firstOrNull() ?: ""
        }

    val tokenUrl: String
        get() {
            return gatewayHost + tokenPath
        }

    fun getCurrentDomain(): DomainEnum = currentDomainLazy.value

    fun buildH5Url(name: String): String{
        // The time parameter makes each call return a different URL.
        return gatewayHost + qaGuidePath + "?tab=" + name + "&time=" + System.currentTimeMillis()
    }

    fun initPlantLog(context: Context){
        val config = PlantLogUtils.getConfig()
        config.setDir(context.getHttpCacheDir(DebugConstant.environment))
        // A random UUID gives a new log file name on each call.
        config.setFileName("taoPlant_${UUID.randomUUID()}")
        config.setDebugMode(true)
    }

    fun updateImageToken(imageToken: ImageTokenEntity?){
        this.imageToken = imageToken
    }

    fun saveDomainEnum(context: Context, enum: DomainEnum){
        SharedPreferencesUtil.getInstance().putString("DomainEnum", enum.name)
    }
}
