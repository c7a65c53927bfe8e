/*
 * Wraps one TeenTypeEnum status, and equality and hashing follow that status value alone.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.enums.TeenTypeEnum

data class TeenEvent(val status: TeenTypeEnum)
