package com.evdavo.basePush

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Has no members or constructor parameters, so instances carry no state.
 */
@StabilityInferred(parameters = 1)
class PushManager
