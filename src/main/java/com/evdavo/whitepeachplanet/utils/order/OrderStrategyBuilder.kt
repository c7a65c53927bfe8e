/*
 * Collects the order state, type, user role and order detail, then picks the matching detail
 * strategy for the state. Strategies keep a reference to this builder and read its fields only
 * when bindView or bindActions runs. Later with* calls therefore change what an already built
 * strategy shows.
 */
package com.evdavo.whitepeachplanet.utils.order

import com.evdavo.whitepeachplanet.model.entity.OrderDetailResponse
import com.evdavo.whitepeachplanet.model.entity.OrderStateEnum
import com.evdavo.whitepeachplanet.model.entity.OrderTypeEnum
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum

class OrderStrategyBuilder(val stateEnum: OrderStateEnum) {

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before their with*
     * call. StrategyFinish reads both orderDetail and userRoleEnum, and StrategyCancel reads
     * orderDetail.
     */
    lateinit var orderDetail: OrderDetailResponse.OrderDetail
    lateinit var orderTypeEnum: OrderTypeEnum
    lateinit var userRoleEnum: UserRoleEnum

    fun withOrderType(orderTypeEnum: OrderTypeEnum): OrderStrategyBuilder {
        this.orderTypeEnum = orderTypeEnum
        return this
    }

    fun withUserRole(userRoleEnum: UserRoleEnum): OrderStrategyBuilder {
        this.userRoleEnum = userRoleEnum
        return this
    }

    fun withOrderDetail(orderDetail: OrderDetailResponse.OrderDetail): OrderStrategyBuilder {
        this.orderDetail = orderDetail
        return this
    }

    /**
     * The when expression must cover every OrderStateEnum constant. Adding a state therefore fails
     * to compile until it gets a branch here.
     */
    fun buildStrategy(): IOrderStrategy {
        return when (stateEnum) {
            OrderStateEnum.STATE_WAIT_PAY -> {
                StrategyWaitPay(builder = this)
            }
            OrderStateEnum.STATE_WAIT_SERVICE -> {
                StrategyWaitService(builder = this)
            }
            OrderStateEnum.STATE_ON_SERVICE -> {
                StrategyOnService(builder = this)
            }
            OrderStateEnum.STATE_WAIT_COMMENT -> {
                StrategyWaitComment(builder = this)
            }
            OrderStateEnum.STATE_FINISH -> {
                StrategyFinish(builder = this)
            }
            OrderStateEnum.STATE_CANCEL -> {
                StrategyCancel(builder = this)
            }
            OrderStateEnum.STATE_REFUND_PART -> {
                StrategyRefundPart(builder = this)
            }
            OrderStateEnum.STATE_REFUND_COMPLETE -> {
                StrategyRefundCompete(builder = this)
            }
        }
    }
}
