/*
 * Mutable balance record for a user, with creation and update times kept as strings.
 */
package com.evdavo.whitepeachplanet.model.entity

class RechargeBean(
    var id: Long, var userId: Long, var balance: Double, var createTime: String, var updateTime: String
)
