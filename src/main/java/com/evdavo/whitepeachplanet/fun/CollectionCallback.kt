/*
 * Declares a callback that hands over a loaded, mutable list of collections.
 */
package com.evdavo.whitepeachplanet.`fun`

import com.evdavo.whitepeachplanet.model.entity.CollectionResponse

interface CollectionCallback {
    fun onCollectionsLoaded(collections: MutableList<CollectionResponse.Collection>)
}
