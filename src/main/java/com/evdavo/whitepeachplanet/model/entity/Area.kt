/*
 * Mutable name and integer id pair with no behavior of its own.
 */
package com.evdavo.whitepeachplanet.model.entity

class Area constructor(var name: String, var id: Int) {

}
