/*
 * Wraps a queried status; isSuccess is true only when status is exactly 0.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PayStatusResponse(var status: Int? = null) {

    fun isSuccess(): Boolean {
        return status != null && status == 0
    }

}
