/*
 * Bottom navigation view that installs the custom menu view and passes the interceptor, the
 * animation data and the dot lookups on to it. These pass-throughs use a safe cast, so each one
 * does nothing if the menu view is of another type. setItemIconSize hides an item's label and
 * resizes its icon with a bottom margin. It then turns off clipping up the parent chain so a
 * larger icon can draw past its bounds.
 */
package com.evdavo.whitepeachplanet.view.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.view.DotTextView
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.google.android.material.navigation.NavigationBarMenuView

@SuppressLint("RestrictedApi")
class CustomerNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(
    context, attrs, defStyleAttr
) {

    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView = CustomerNavigationMenuView(context)

    /**
     * Walks up from the given parent through each ViewGroup ancestor. It stops at the first parent
     * that is not a ViewGroup, such as the view root.
     */
    fun disableClipRecursively(parent: ViewParent?) {
        if (parent is ViewGroup) {
            parent.clipChildren = false
            parent.clipToPadding = false
            disableClipRecursively(parent.parent)
        }
    }

    fun getDotTextViewAt(position: Int): DotTextView? {
        return (menuView as? CustomerNavigationMenuView)?.getDotTextViewAt(position)
    }

    /**
     * 控制底部导航按钮的图标大小及避免被裁剪
     */
    @SuppressLint("RestrictedApi")
    fun setItemIconSize(position: Int, imageWidth: Int, imageHeight: Int) {
        // Any failed cast or missing view is caught and printed. The item keeps whatever changes
        // were made before the failing step.
        try {
            val menuView = menuView as CustomerNavigationMenuView
            val item = menuView.getChildAt(position) as CustomerNavigationItemView
            val image = item.findViewById<LottieAnimationView>(com.google.android.material.R.id.navigation_bar_item_icon_view)
            // 隐藏文本
            val tile = item.findViewById<BaselineLayout>(com.google.android.material.R.id.navigation_bar_item_labels_group)
            tile.visibility = View.GONE
            // 重新设置图标
            (image.layoutParams as FrameLayout.LayoutParams).setMargins(0, 0, 0, 12.dpToPixelsI(context))
            // Width and height are set on the layout params as given, with no conversion, unlike
            // the margin above.
            image.layoutParams.width = imageWidth
            image.layoutParams.height = imageHeight
            disableClipRecursively(image.parent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setInterceptSelect(onInterceptSelect: (Int) -> Boolean) {
        (menuView as? CustomerNavigationMenuView)?.onInterceptSelect = onInterceptSelect
    }

    fun setMenuData(tabIndicatorsProvider: () -> List<Pair<Int, String?>>) {
        (menuView as? CustomerNavigationMenuView)?.setMenuData(tabIndicatorsProvider)
    }
}
