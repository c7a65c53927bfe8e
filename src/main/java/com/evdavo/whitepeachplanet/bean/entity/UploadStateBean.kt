/*
 * Holds result-screen data (image, title, text and sub-text) as fixed success and failure presets,
 * plus a builder for payment results. The class implements Serializable.
 */
package com.evdavo.whitepeachplanet.bean.entity

import com.evdavo.whitepeachplanet.R
import java.io.Serializable

data class UploadStateBean(val imgRes: Int, val title: String, val text: String, val subText: String) :
    Serializable {
    companion object{
        val publishSuccess = UploadStateBean(R.mipmap.S9, "发布成功", "发布成功", "您可以返回订单详情中查询报告详情")
        val uploadSuccess = UploadStateBean(R.mipmap.S9, "上传成功", "上传成功", "您可以返回订单详情中查询报告详情")
        val uploadError = UploadStateBean(R.mipmap.hb, "内容违规", "当前内容涉及违规", "您可以浏览其他页面或发起用户申诉")
        val paySuccess = UploadStateBean(R.mipmap.S9, "支付成功", "支付成功", "文章已付费解锁\n您可以在购买项目中查看文章")
        /**
         * Uses the same success string as both title and text, and puts the caller's text at the
         * front of the fixed sub-text notice.
         */
        fun order(text: String) = "支付成功".let { UploadStateBean(R.mipmap.S9, it, it,text+"将以消息的形式发送给你，请注意查收。咨询师将会在您预约的时间准时与您联系，请提前打开APP进行准备") }
    }
}
