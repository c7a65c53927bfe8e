/*
 * Fetches temporary Alibaba Cloud OSS credentials from the given token URL, sending the app's
 * Authorization and CLIENT_ID headers. The JSON reply must carry a code equal to CODE.CODE_OK. Its
 * data object is parsed into ImageTokenEntity, passed to AliUploadUtil.initAliOssConfig, and
 * turned into an OSSFederationToken.
 */
package com.evdavo.whitepeachplanet.utils

import evdavo.taobaibai.net.utils.PlantLogUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.utils.IOUtils

import evdavo.taobaibai.net.bean.ImageTokenEntity
import evdavo.taobaibai.net.network.config.ConfigUtils
import evdavo.taobaibai.net.utils.GsonUtils

import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject
import com.evdavo.whitepeachplanet.app.CODE

class ChatOSSAuthTokenProvider(private var ossTokenServer: String) :
    OSSAuthCredentialsProvider(ossTokenServer) {

    override fun getFederationToken(): OSSFederationToken {
        try {
            val url = URL(ossTokenServer)
            val conn = url.openConnection() as HttpURLConnection
            val properties = ConfigUtils.getHeadParams()
            conn.setRequestProperty("Authorization", properties["Authorization"])
            conn.setRequestProperty("CLIENT_ID", properties["CLIENT_ID"])
            conn.connectTimeout = 10 * 1000

            val respBytes = IOUtils.readStreamAsString(conn.inputStream, "utf-8")
            val jsonObjs = JSONObject(respBytes)

            val code = jsonObjs.getInt("code")

            // data is kept as raw JSON text so Gson can map it, and a missing data key throws
            // here, before the code check.
            val result = jsonObjs["data"].toString()

            PlantLogUtils.log("OSSAuthCredentialsProvider", "OSSAuthCredentialsProvider result code $code ")

            // A non-OK code raises ClientException with the server's code and msg, and the catch
            // below wraps it again.
            if (code!=CODE.CODE_OK) {
                throw ClientException("ErrorCode: ${jsonObjs["code"]}| ErrorMessage: ${jsonObjs["msg"]}")
            }

            val data= GsonUtils.fromJsonBean(result, ImageTokenEntity::class.java)
            PlantLogUtils.log("OSSAuthCredentialsProvider", "jsonData result received ")
            // Each successful fetch also refreshes the upload config with the new token data as a
            // side effect.
            AliUploadUtil.initAliOssConfig(data)
            return OSSFederationToken(
                data.accessKeyId,
                data.accessKeySecret,
                data.securityToken,
                data.expiration
            )
        } catch (e: Exception) {
            throw ClientException(e)
        }
    }
}
