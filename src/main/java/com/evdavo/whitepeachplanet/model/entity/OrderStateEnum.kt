/*
 * Pairs each numeric order state with a display label and groups the states that callers test for.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class OrderStateEnum(val state: Int, val desc: String) {

    STATE_WAIT_PAY(0, "待支付"),
    STATE_WAIT_SERVICE(1, "待服务"),
    STATE_ON_SERVICE(2, "服务中"),
    STATE_WAIT_COMMENT(3, "待评价"),
    STATE_FINISH(4, "已完成"),
    STATE_CANCEL(5, "已取消"),
    STATE_REFUND_PART(6, "已部分退款"),
    STATE_REFUND_COMPLETE(7, "已全额退款")
    ;

    /**
     * True for both awaiting service (1) and in service (2).
     */
    fun isDealService() = this == STATE_WAIT_SERVICE || this == STATE_ON_SERVICE

    fun isRefund() = this == STATE_REFUND_PART || this == STATE_REFUND_COMPLETE

}
