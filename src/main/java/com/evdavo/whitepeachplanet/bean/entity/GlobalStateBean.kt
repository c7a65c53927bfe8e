/*
 * Defines preset page states, each an image resource and a message, with an optional button label
 * and button background. Each preset is a shared instance built once in the companion object.
 * Because the class extends ContentState, any preset can be passed wherever a ContentState is
 * expected.
 */
package com.evdavo.whitepeachplanet.bean.entity

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.ContentState

/**
 * The image and text go to ContentState. buttonText defaults to an empty string and buttonBgRes to
 * null. Among the presets, only errorNoOrderData sets either one.
 */
data class GlobalStateBean(val imgRes: Int, val text: String, val buttonText: String? = "", val buttonBgRes: Int? = null) : ContentState(imgRes, text) {

    companion object{
        val ErrorNoNetWork = GlobalStateBean(R.mipmap.Cd, "暂时还没有数据")
        val emptyNoData = GlobalStateBean(R.mipmap.Cd, "暂时还没有数据~")
        val emptyNoOrderData = GlobalStateBean(R.mipmap.Cd, "暂无订单信息")
        val emptyNoSessionData = GlobalStateBean(R.mipmap.ud, "暂时没有报告")
        val emptyNoContentsData = GlobalStateBean(R.mipmap.Cd, "暂无信息")
        /**
         * This image comes from the base module's R rather than this app's R.
         */
        val emptyNoConnect = GlobalStateBean(evdavo.taobaibai.base.R.mipmap.d, "暂无连线推荐")
        val errorNoOrderData = GlobalStateBean(R.mipmap.ud, "当前网络不可用，请检查网络", "点击刷新", R.drawable.J2)
        val publishSuccess = GlobalStateBean(R.mipmap.S9, "上传成功")
        val uploadSuccess = GlobalStateBean(R.mipmap.S9, "上传成功")
        val uploadError = GlobalStateBean(R.mipmap.hb, "上传失败")
    }
}
