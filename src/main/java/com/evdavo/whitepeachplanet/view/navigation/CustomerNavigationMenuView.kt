/*
 * Menu view for the bottom bar that builds the Lottie item type and sends every item click through
 * an optional interceptor before selecting. Selection goes through the menu's performItemAction,
 * and the item is checked directly if the menu does not handle it. setMenuData gives each item its
 * animation in menu order.
 */
package com.evdavo.whitepeachplanet.view.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.evdavo.whitepeachplanet.view.DotTextView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarItemView

@SuppressLint("RestrictedApi")
class CustomerNavigationMenuView(context: Context) : BottomNavigationMenuView(context) {

    var onInterceptSelect: ((Int) -> Boolean)? = null

    /**
     * Runs after super.buildMenuView() so these listeners replace the ones on the children it leaves. With an
     * interceptor set, a click selects only when it returns true for the view id. Without one,
     * every click selects.
     */
    override fun buildMenuView() {
        super.buildMenuView()
        // 替换每个 item 的点击监听器为自定义版本
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.setOnClickListener { view ->
                if (onInterceptSelect != null) {
                    if (onInterceptSelect!!(view.id)) selectItem(view)
                } else {
                    selectItem(view)
                }
            }
        }
    }

    override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
        return CustomerNavigationItemView(context)
    }

    fun setMenuData(tabIndicatorsProvider: () -> List<Pair<Int, String?>>) {
        menu?.let { menu ->
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                val itemView = findItemView(item.itemId)
                if (itemView is CustomerNavigationItemView) {
                    // The provider is called once per item. An index past the list's end or a null
                    // string leaves that item's animation unchanged; for example, with three items
                    // and a two-entry list, the third item keeps its animation.
                    tabIndicatorsProvider().getOrNull(i)?.second?.let(itemView::setLottieAnimation)

                    // Checks the selected item again so its newly set animation plays at once.
                    if (i == selectedItemPosition) itemView.setChecked(true)
                }
            }
        }
    }

    fun setSelectPosition(position: Int) {
        // Goes through the click listener set in buildMenuView, so the interceptor applies here
        // too. The position must be a valid child index.
        getChildAt(position).callOnClick()
    }

    fun selectItem(view: View) {
        val item = (view as NavigationBarItemView).itemData
        val menu = menu!!
        // A false result means the menu did not handle the item, so the item is marked checked
        // here instead.
        if (!menu.performItemAction(item, 0)) {
            item!!.setChecked(true)
        }
    }

    fun getDotTextViewAt(position: Int): DotTextView? {
        return findItemView(position)?.let {
            if (it is CustomerNavigationItemView) it.dotTextView else null
        }
    }
}
