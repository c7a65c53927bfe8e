/*
 * Declares a class with no members, state or behavior.
 */
package com.evdavo.whitepeachplanet.model.entity

class OrderEnum {

}
