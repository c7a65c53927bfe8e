package com.evdavo.whitepeachplanet.view.cardrecycleview

import android.content.Context

/**
 * A horizontal card carousel; itemSpace is the distance between two card centres.
 */
class CarouselLayoutManager(context: Context, val itemSpace: Int) : ViewPagerLayoutManager(context, HORIZONTAL)
