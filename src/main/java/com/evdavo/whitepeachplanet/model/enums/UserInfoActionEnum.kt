/*
 * Declares no constants, so entries is empty.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class UserInfoActionEnum
