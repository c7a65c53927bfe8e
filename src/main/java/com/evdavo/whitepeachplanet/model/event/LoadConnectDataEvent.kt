/*
 * Carries one QaToolTypeEnums value, fixed once the event is built.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.enums.QaToolTypeEnums

class LoadConnectDataEvent(val qaToolTypeEnums: QaToolTypeEnums)
