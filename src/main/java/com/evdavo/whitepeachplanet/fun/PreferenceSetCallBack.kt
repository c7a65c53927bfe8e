/*
 * Callback with no arguments that signals a preference has been set.
 */
package com.evdavo.whitepeachplanet.`fun`

interface PreferenceSetCallBack {
    fun onPreferenceSet()
}
