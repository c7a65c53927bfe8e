/*
 * One recharge log entry: trade type code and name, coin amount and creation time.
 */
package com.evdavo.whitepeachplanet.model.entity

class RechargeRecordBean(var logId: Long, var tradeType: Int, var tradeName: String, var virtualCoin: Double, var createTime: String)
