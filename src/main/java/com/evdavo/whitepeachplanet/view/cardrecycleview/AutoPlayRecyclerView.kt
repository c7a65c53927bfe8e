package com.evdavo.whitepeachplanet.view.cardrecycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView that holds the chart cards (laid out by a ViewPagerLayoutManager).
 */
class AutoPlayRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
