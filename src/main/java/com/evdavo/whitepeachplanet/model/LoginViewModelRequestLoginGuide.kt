/*
 * Uploads the guide avatar and creates the document concurrently, stores the avatar's first value
 * on the login guide, then updates user info and reports the combined success on the main thread.
 */
package com.evdavo.whitepeachplanet.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun LoginViewModel.loadLoginGuide(){
    coroutineScope {
        val avatarD = async { uploadGuideAvatar() }
        val documentD = async { createDocument() }
        val documentR = documentD.await()
        val avatarR = avatarD.await()
        // A null avatar result leaves an empty string on the guide.
        val requestInfo = avatarR?.first ?: ""
        getLoginGuide().avatar = requestInfo
        // User info updates only after the avatar is stored, since it is awaited at once.
        val userInfoD = async { updateUserInfo() }
        val userInfo = userInfoD.await()
        val result = avatarR != null && documentR != null && userInfo != null
        withContext(Dispatchers.Main) {
            loginViewModelRequestLoginGuideInner(this@loadLoginGuide, result)
        }
    }
}
