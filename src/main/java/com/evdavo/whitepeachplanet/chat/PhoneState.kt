/*
 * Three named states, FREE, WAITING and WORKING, with no attached data.
 */
package com.evdavo.whitepeachplanet.chat

enum class PhoneState {
    FREE,
    WAITING,
    WORKING
}
