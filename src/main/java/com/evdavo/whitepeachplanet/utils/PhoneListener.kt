package com.evdavo.whitepeachplanet.utils

/**
 * 手机事件监听回调接口
 */
interface PhoneListener {
    /**
     * 手机状态变化
     *
     * @param isCallIn 0：挂断，1：来电
     * @param msg boolean
     */
    fun onStatusChanged(isCallIn: Int, msg: Boolean)

    /**
     * 电话接通，拨打电话时触发一次(电话进程通知)
     * 电话断开，拨打电话时触发一次(电话进程通知)
     *
     * @param isConnect boolean
     */
    fun onConnectionChanged(isConnect: Boolean)

    /**
     * 电话呼起页显示，拨打电话时触发一次
     * 电话呼起页结束，拨打电话时触发一次
     *
     * @param isShow boolean
     */
    fun onVisibilityChanged(isShow: Boolean)
}
