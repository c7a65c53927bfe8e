/*
 * Carries a user id with a page number and page size for a paged request.
 */
package com.evdavo.whitepeachplanet.model.entity

class MainFellowRequest {
    var userId: Long = 0
    var current:Int = 0
    var size:Int = 0

    constructor(current: Int, size: Int, userId: Long) {
        this.current = current
        this.size = size
        this.userId = userId
    }
}
