/*
 * Single callback asking the host component to run its share action.
 */
package com.evdavo.whitepeachplanet.utils.listener

interface ISharedAction {
    fun onShare()
}
