package com.evdavo.whitepeachplanet.view.cardrecycleview

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the card nearest the centre to the centre when a fling or drag ends.
 */
class CenterSnapHelper : LinearSnapHelper()
