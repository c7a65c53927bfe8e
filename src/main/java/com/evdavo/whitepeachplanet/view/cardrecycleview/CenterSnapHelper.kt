package com.evdavo.whitepeachplanet.view.cardrecycleview

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the card nearest the centre to the centre when a fling or drag ends.
 */
class CenterSnapHelper : LinearSnapHelper() {
    /** Stops snapping: removes the listeners set on the attached recycler view. */
    fun detach() = attachToRecyclerView(null)

    fun destroyCallbacks() = detach()
}
