/*
 * Carries a class name that is set once by its constructor.
 */
package com.evdavo.whitepeachplanet.model.entity

class MainRefreshEvent {
    val className: String

    constructor(className: String) {
        this.className = className
    }
}
