/*
 * Sealed set of network-quality states: a single Resume object, plus Bad and Error carrying
 * isSelf.
 */
package com.evdavo.whitepeachplanet.model.event

sealed class NetworkQualityEvent {
    data object Resume : NetworkQualityEvent()
    data class Bad(val isSelf: Boolean) : NetworkQualityEvent()
    data class Error(val isSelf: Boolean) : NetworkQualityEvent()
}
