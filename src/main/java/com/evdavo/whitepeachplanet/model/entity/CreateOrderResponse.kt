/*
 * Models an order-creation response that adds a read-only id to Order.
 */
package com.evdavo.whitepeachplanet.model.entity

class CreateOrderResponse(val id: String) : Order()
