/*
 * Exposes a single color resource id through a companion object.
 */
package com.evdavo.commonres

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CommonRes {
    companion object {
        val colorRes = R.color.colorIdTwo
    }
}
