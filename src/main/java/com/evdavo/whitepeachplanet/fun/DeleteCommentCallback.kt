/*
 * Callback that hands its implementer a list of ChildReply items.
 */
package com.evdavo.whitepeachplanet.`fun`

import com.evdavo.whitepeachplanet.model.entity.ChildReply

interface DeleteCommentCallback {
    fun onCommentsDeleted(commentsToDelete: List<ChildReply>)
}
