/*
 * Callback that passes a ChildReply list together with an Int position.
 */
package com.evdavo.whitepeachplanet.`fun`

import com.evdavo.whitepeachplanet.model.entity.ChildReply

interface DeleteCommentPositionCallback {
    fun onCommentDeletedAt(commentsToDelete: List<ChildReply>, pos: Int)
}
