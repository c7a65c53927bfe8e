package com.evdavo.whitepeachplanet.model.event

/**
 *支付成功回调
 *balance 余额
 *deductionType 计费类型
 *voiceType 音频类型
 *isShowConnectionWaitDialog 是否展示连接等待弹窗
 **/
class PaySuccessEvent(
    balance: Int = 0,
    deductionType: Int = 0,
    voiceType: Int = 0,
    isShowConnectionWaitDialog: Boolean = false,
) {

    /**
     * Only balance is var, so it can change after creation; the other fields default to 0 or
     * false.
     */
    var balance: Int = balance
    val deductionType: Int = deductionType
    val voiceType: Int = voiceType
    val isShowConnectionWaitDialog: Boolean = isShowConnectionWaitDialog
}
