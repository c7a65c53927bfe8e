/*
 * Carries a single page position as a mutable Int, with no range check.
 */
package com.evdavo.whitepeachplanet.`fun`

class ViewPagerChangeEvent(var position: Int) {
}
