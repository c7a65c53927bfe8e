/*
 * Shows a menu of photo, camera and voice-call actions as a four-column grid and forwards taps to
 * a MenuItemClickListener by each item's action. applyPhoneCallVisible and refreshMenu each store
 * one flag, rebuild the whole item list, drop hidden items and push the result to the adapter. The
 * adapter is null until initViews runs, so calls made before the view exists only record the flag.
 * initViews then creates the adapter and replays both flags.
 */
package com.evdavo.whitepeachplanet.view

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.util.Consumer
import androidx.recyclerview.widget.GridLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.AddMoreAdapter
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.FragmentMoreMenuBinding
import com.evdavo.whitepeachplanet.model.entity.IMMenuActionEnum
import com.evdavo.whitepeachplanet.model.entity.IMMenuBean

/**
 * 说明：更多菜单 Fragment
 */
@StabilityInferred(parameters = 0)
class MoreMenuFragment : BaseFragment<FragmentMoreMenuBinding>() {

    /**
     * When this is null, menu taps are ignored.
     */
    var menuItemClickListener: MenuItemClickListener? = null
    var adapter: AddMoreAdapter? = null

    /**
     * Becomes the voice-call item's isEnable on the next rebuild.
     */
    var phoneCallVisible = false
    /**
     * Becomes the voice-call item's isVisible, so while it is false the item is filtered out of
     * the grid.
     */
    var menuVisible = false

    /**
     * 只保留可见的菜单项
     */
    fun filterVisibleItems(list: List<IMMenuBean>): MutableList<IMMenuBean> {
        // Returns a new list. Empty input, or input where every item is hidden, gives an empty
        // list.
        return list.filter { it.isVisible }.toMutableList()
    }

    /**
     * 更新语音通话菜单项的状态，并刷新列表。
     */
    fun applyPhoneCallVisible(visible: Boolean) {
        phoneCallVisible = visible
        val filteredItems = filterVisibleItems(buildMenuItems())
        adapter?.updateItems(filteredItems)
    }

    fun refreshMenu(visible: Boolean) {
        menuVisible = visible
        val filteredItems = filterVisibleItems(buildMenuItems())
        adapter?.updateItems(filteredItems)
    }

    override fun getLayoutId2(): Int = R.layout.fragment_more_menu

    override fun initView() {
    }


    override fun initViews() {
        mBinding?.apply {
            menuRv.layoutManager = GridLayoutManager(this@MoreMenuFragment.getContext(), 4,GridLayoutManager.VERTICAL,false)
            menuRv.addItemDecoration(HorAndVerItemDecor(4, 0, 0))
            adapter = AddMoreAdapter().apply {
                // Taps are routed by action only, and with no menuItemClickListener set they do
                // nothing.
                itemClickListener = Consumer { item ->
                    when (item.action) {
                        IMMenuActionEnum.PHONE_CALL -> menuItemClickListener?.onPhoneCallClick()
                        IMMenuActionEnum.ALBUM -> menuItemClickListener?.onAlbumClick()
                        IMMenuActionEnum.CAMERA -> menuItemClickListener?.onCameraClick()
                    }
                }
            }
            menuRv.adapter = adapter
        }

        // Both calls rebuild from the same stored flags, so the adapter ends up with one list that
        // reflects both.
        applyPhoneCallVisible(phoneCallVisible)
        refreshMenu(menuVisible)
    }

    /**
     * Built fresh on each call. The phone-call item reads phoneCallVisible for isEnable and
     * menuVisible for isVisible, so it is filtered out while menuVisible is false.
     */
    private fun buildMenuItems(): MutableList<IMMenuBean> {
        // The album and camera items pass no isEnable or isVisible, so they take IMMenuBean's
        // defaults.
        return mutableListOf(
            IMMenuBean(
                iconRes = R.mipmap.icon_xxdj_more_tp,
                descText = "照片",
                action = IMMenuActionEnum.ALBUM
            ),
            IMMenuBean(
                iconRes = R.mipmap.icon_xxdj_more_tp,
                descText = "拍摄",
                action = IMMenuActionEnum.CAMERA
            ),
            IMMenuBean(
                iconRes = R.mipmap.icon_xxdj_more_yytx,
                descText = "语音通话",
                action = IMMenuActionEnum.PHONE_CALL,
                isEnable = phoneCallVisible,
                isVisible = menuVisible
            )
        )
    }

    interface MenuItemClickListener {
        fun onPhoneCallClick()
        fun onAlbumClick()
        fun onCameraClick()
    }

    companion object {
        @JvmStatic
        fun getInstance(): MoreMenuFragment {
            return MoreMenuFragment()
        }
    }
}
