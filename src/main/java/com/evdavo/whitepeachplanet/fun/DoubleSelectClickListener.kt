/*
 * Turns repeated reselection of the same bottom navigation item into a double-select event: two
 * reselections less than 800 ms apart call onDoubleSelect, which subclasses implement.
 */
package com.evdavo.whitepeachplanet.`fun`

import android.view.MenuItem

import com.google.android.material.navigation.NavigationBarView

import kotlin.math.abs

/**
 * 底部导航栏
 * 重复选择时的双击
 */
abstract class DoubleSelectClickListener : NavigationBarView.OnItemReselectedListener{
    companion object{
        const val doubleClickInterval = 800

    }
    var lastClickTime:Long=0
    override fun onNavigationItemReselected(item: MenuItem) {
        val currentTime = System.currentTimeMillis()
        val time = abs(lastClickTime - currentTime)
        if (lastClickTime==0L){
            lastClickTime=currentTime
            return
        }
        // For example, reselections at 1000 and 1500 ms fire (500 < 800) and reset the time to 0.
        // Reselections at 1000 and 1900 ms do not fire, and 1900 starts a new pair.
        if (time < doubleClickInterval){
            onDoubleSelect(item)
            lastClickTime=0
        }else{
            lastClickTime = currentTime
        }
    }
    abstract fun onDoubleSelect(item: MenuItem)
}
