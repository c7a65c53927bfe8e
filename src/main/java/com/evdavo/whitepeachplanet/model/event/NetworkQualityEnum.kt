/*
 * Three plain constants: Good, Bad and Error.
 */
package com.evdavo.whitepeachplanet.model.event

enum class NetworkQualityEnum {
    Good,
    Bad,
    Error
}
