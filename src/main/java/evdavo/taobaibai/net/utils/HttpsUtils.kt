/*
 * Builds an SSL socket factory and X509 trust manager pair for HTTPS clients from an optional BKS
 * client key store and a set of bundled X.509 certificates. createSslParams loads key managers and
 * trust managers through the two load helpers and picks the first X509 trust manager. It wraps
 * that in MyTrustManager, or uses UnSafeTrustManager when no trust managers came back, and
 * initialises a TLS SSLContext with them. Both trust manager classes build a platform default
 * trust manager in their constructor, and MyTrustManager asks it first before trying the bundled
 * certificates.
 */
package evdavo.taobaibai.net.utils

import android.annotation.SuppressLint

import androidx.compose.runtime.internal.StabilityInferred

import com.evdavo.whitepeachplanet.utils.LogUtils

import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@StabilityInferred(parameters = 1)
public object HttpsUtils {

    /**
     * @param certificates 证书
     * sslSocketFactory: https请求时用
     * trustManager单向认证用
     */
    @JvmStatic
    fun createSslParams(bksFile: InputStream?, password: String?, vararg certificates: InputStream): SSLParams {
        var trustManager: X509TrustManager
        try {
            // This is null when bksFile or password is missing or loading fails, and
            // SSLContext.init accepts a null key manager array.
            val keyManagers = loadKeyManagers(bksFile, password)
            val trustManagers = loadTrustManagers(*certificates)
            val sslContext = SSLContext.getInstance("TLS")
            // trustManagers is null both when no certificates were passed and when loading them
            // failed, so either case takes the UnSafeTrustManager branch.
            if (trustManagers != null) {
                // This may be null, and MyTrustManager only uses it when the platform check
                // rejects a chain.
                val systemTrustManager = selectX509TrustManager(trustManagers)
                trustManager = MyTrustManager(systemTrustManager)
            } else {
                trustManager = UnSafeTrustManager()
            }
            // A null SecureRandom lets the context use its default source of randomness.
            sslContext.init(keyManagers, arrayOf<TrustManager>(trustManager), null)
            // The same trustManager instance is returned with the factory so a client can be
            // configured with both.
            return SSLParams(sslContext.socketFactory, trustManager)
        } catch (e: NoSuchAlgorithmException) {
            // Checked failures from SSLContext and from TrustManagerFactory.init in the trust
            // manager constructors are rethrown unchecked, so callers never receive a partly built
            // SSLParams.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
    }

    /**
     * Returns the first element that implements X509TrustManager, skipping nulls and other types,
     * or null if there is none; for example, with a non-X509 manager followed by an X509 one, the
     * second is returned.
     */
    fun selectX509TrustManager(trustManagers: Array<TrustManager?>): X509TrustManager? {
        for (i in trustManagers.indices) {
            val trustManager = trustManagers[i]
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }
        return null
    }

    fun loadKeyManagers(bksFile: InputStream?, password: String?): Array<KeyManager?>? {
        try {
            // Missing input yields null rather than an exception, which makes the client key store
            // optional.
            if (bksFile == null || password == null) return null
            // getInstance throws KeyStoreException when no provider supports BKS, and that is
            // caught and logged below.
            val clientKeyStore = KeyStore.getInstance("BKS")
            val passwordByteArray = password.toCharArray()
            clientKeyStore.load(bksFile, passwordByteArray)
            val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            val passwordByteArray2 = password.toCharArray()
            // The same password opens the store and unlocks its private keys, so a key with a
            // different password makes init throw UnrecoverableKeyException.
            factory.init(clientKeyStore, passwordByteArray2)
            return factory.getKeyManagers()
        } catch (e: KeyStoreException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: UnrecoverableKeyException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: CertificateException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: IOException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: Exception) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        }
        return null
    }

    fun loadTrustManagers(vararg certificates: InputStream): Array<TrustManager?>? {
        // No certificates gives null, which createSslParams treats as the cue to use
        // UnSafeTrustManager.
        if (certificates.isEmpty()) return null
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty key store, so only the given certificates become
            // trust anchors.
            keyStore.load(null)
            for (i in certificates.indices) {
                val certificate = certificates[i]
                // Aliases are the argument index as text, such as "0" and "1", so each certificate
                // gets its own entry and none overwrites another.
                val certificateAlias = Integer.toString(i)
                // Each stream is parsed before it is closed, and a failed close is only logged, so
                // the loop continues.
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate))
                try {
                    certificate.close()
                } catch (e: IOException) {
                    PlantLogUtils.logException(HttpsUtils::class.java.getName(), e)
                }
            }
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(keyStore)
            return trustManagerFactory.getTrustManagers()
        } catch (e: NoSuchAlgorithmException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: CertificateException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: KeyStoreException) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        } catch (e: Exception) {
            LogUtils.logDebug(HttpsUtils::class.java.getName(), e)
        }
        return null
    }

    /**
     * Checks server chains against the platform trust store first, then against customTrustManager
     * built from the bundled certificates.
     */
    @SuppressLint("CustomX509TrustManager")
    class MyTrustManager(private val customTrustManager: X509TrustManager?) : X509TrustManager {
        private val systemTrustManager: X509TrustManager?

        init {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore initialises the factory with the platform's default trusted CA
            // certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            systemTrustManager = HttpsUtils.selectX509TrustManager(trustManagers)
        }

        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        /**
         * Only a CertificateException from the platform check triggers the fallback, and then the
         * custom manager's verdict, including its exception, is what the caller sees.
         */
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            try {
                systemTrustManager!!.checkServerTrusted(chain, authType)
            } catch (e: CertificateException) {
                customTrustManager!!.checkServerTrusted(chain, authType)
            }
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * Used when no bundled certificates are available, so server chains are checked only by the
     * platform default trust manager.
     */
    @SuppressLint("CustomX509TrustManager")
    class UnSafeTrustManager : X509TrustManager {
        private val systemTrustManager: X509TrustManager?

        init {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            systemTrustManager = HttpsUtils.selectX509TrustManager(trustManagerFactory.trustManagers)
        }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        }

        /**
         * If the platform yields no X509 trust manager, every server chain is rejected with a
         * CertificateException.
         */
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Without bundled certificates, fall back to the platform's default validation
            val trustManager = systemTrustManager ?: throw CertificateException("No system X509TrustManager")
            trustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return arrayOf()
        }
    }

    /**
     * Pairs the socket factory with the trust manager it was built from, and either field can be
     * replaced independently.
     */
    data class SSLParams(
        var sSLSocketFactory: SSLSocketFactory,
        var trustManager: X509TrustManager
    )
}
