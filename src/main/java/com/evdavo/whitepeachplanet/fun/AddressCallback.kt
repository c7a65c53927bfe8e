package com.evdavo.whitepeachplanet.`fun`

/**
 * Receives loaded addresses: key 0 is the birth place, key 1 the residence.
 */
interface AddressCallback {
    fun onAddressesLoaded(addresses: HashMap<Int, String>)
}
