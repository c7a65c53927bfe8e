package com.evdavo.whitepeachplanet.model.enums

/**
 * Scope of a sensitive word list.
 */
enum class BlacklistedWordsEnums(val type: Int) {
    IM_TYPE(1),
    PROFILE_TYPE(2),
    NICKNAME_TYPE(3),
    TEAM_NAME_TYPE(4),
    CUSTOM_TAG_TYPE(5),
    ONLINE_WELCOME_TYPE(6);

    val value: Int get() = type
}
