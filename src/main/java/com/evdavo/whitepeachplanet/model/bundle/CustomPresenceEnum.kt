package com.evdavo.whitepeachplanet.model.bundle

/**
 * Easemob presence ext a voice room publishes while it is open.
 */
enum class CustomPresenceEnum(val value: String) {
    VC_START("VC_START")
}
