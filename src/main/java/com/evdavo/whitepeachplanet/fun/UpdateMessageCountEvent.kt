/*
 * Holds no fields, so an instance conveys nothing beyond its type.
 */
package com.evdavo.whitepeachplanet.`fun`

class UpdateMessageCountEvent {

}
