package com.evdavo.whitepeachplanet.`fun`

/**
 * Receives loaded addresses. Both keys and values may be null.
 */
interface AddressCallback {
    fun onAddressesLoaded(addresses: HashMap<Int?, String?>)
}
