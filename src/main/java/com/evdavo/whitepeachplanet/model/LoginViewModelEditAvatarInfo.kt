/*
 * Forwards the avatar URL to editAvatarUrl and returns its result.
 */
package com.evdavo.whitepeachplanet.model

internal suspend fun LoginViewModel.editAvatarInfo(avatarUrl: String) = editAvatarUrl(avatarUrl)
