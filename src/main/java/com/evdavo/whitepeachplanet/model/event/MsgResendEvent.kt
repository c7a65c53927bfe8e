/*
 * Holds one WrapMsg, and its msg property can be reassigned after construction.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.WrapMsg

class MsgResendEvent(var msg: WrapMsg)
