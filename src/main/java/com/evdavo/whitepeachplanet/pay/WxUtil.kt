/*
 * Wraps the WeChat open SDK. Once init has stored the application context and registered an API
 * instance, sendAuthRequest can start a login authorization. sendPayRequest then hands the order
 * fields from a pay response to the WeChat app.
 */
package com.evdavo.whitepeachplanet.pay

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.evdavo.whitepeachplanet.model.entity.PayResponseBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxUtil {
    const val SCOPE = "snsapi_userinfo"
    const val STATE = "wechat_sdk_demo_test_neng"
    var api: IWXAPI? = null
    var context: Context? = null
    /**
     * This check only warns. A missing context is logged and a missing WeChat app shows a toast,
     * but neither stops the calling request.
     */
    fun checkWxEnvironment() {
        if (context == null) {
            Log.w("WxUtil", "未初始化")
            return
        }
        // Comparing with false skips the toast while api is still null.
        if (api?.isWXAppInstalled == false) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show()
        }
    }

    fun init(c: Application?) {
        context = c
        val defaultApi = WXAPIFactory.createWXAPI(c, null)
        defaultApi.registerApp("YOUR_WECHAT_APP_ID")
        api = WXAPIFactory.createWXAPI(c, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")
    }

    //微信授权
    fun sendAuthRequest() {
        checkWxEnvironment()
        val req: SendAuth.Req = SendAuth.Req().apply {
            scope = SCOPE
            state = STATE
        }
        api?.sendReq(req)
    }

    //微信支付
    fun sendPayRequest(wxPayBean: PayResponseBean.WxPayResult) {
        checkWxEnvironment()
        // Builds its own API instance from the stored context instead of reusing api.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        //将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID")
        // Each field is copied unchanged from the pay response.
        val req = PayReq().apply {
            appId = wxPayBean.appid
            partnerId = wxPayBean.partnerId
            prepayId = wxPayBean.prepayId
            packageValue = wxPayBean.packageVal
            nonceStr = wxPayBean.nonceStr
            timeStamp = wxPayBean.timestamp
            sign = wxPayBean.sign
        }
        api.sendReq(req)
    }

}
