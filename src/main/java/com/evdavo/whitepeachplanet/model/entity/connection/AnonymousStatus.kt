package com.evdavo.whitepeachplanet.model.entity.connection

/** curAnonymousStatus 1: the user joined anonymously. */
fun Int.isAnonymous() = this == 1
