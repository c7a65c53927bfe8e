/*
 * Renders team members with a role tag, a rounded avatar, a sex icon and a "more" button. Each
 * bind builds an action list whose first entry is the member's nickname, followed by action labels
 * from Constants chosen by manageMode, selectMode, the member's leader and admin flags, and
 * teamType. Tapping "more" opens an action sheet over that list and passes the row position and
 * the chosen label to callback. The mode flags and teamType are read only during binding, so rows
 * bound before a change keep their old actions until they are bound again.
 */
package com.evdavo.whitepeachplanet.adapter

import android.util.Log
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.AdapterGroupMemberBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.PositionStrCallback
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.model.entity.Member
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEnum

class GroupMemberAdapter(list: ArrayList<Member>) :
    BaseQuickAdapter<Member, BaseDataBindingHolder<AdapterGroupMemberBinding>>(
        R.layout.c1,
        list
    ) {
    /**
     * 是否管理模式
     */
    var manageMode: Boolean = false

    /**
     * 是否选择成员模式
     */
    var selectMode: Boolean = false

    /**
     * Receives the row position and the text of the tapped sheet entry.
     */
    var callback: PositionStrCallback? = null

    /**
     * 群或讨论组
     */
    var teamType: TeamTypeEnum = TeamTypeEnum.GROUP

    override fun convert(holder: BaseDataBindingHolder<AdapterGroupMemberBinding>, item: Member) {
        holder.dataBinding?.let {
            it.data = item
        }
        holder.dataBinding!!.executePendingBindings()

        // Rebuilt on every bind. For example, an admin who is not the leader, in manageMode with a
        // group team, gets [nickname] followed by adminMemberActions.
        val actions: ArrayList<String> = ArrayList()
        if (manageMode) {
            // In manage mode the leader gets no button, and actions stays empty.
            if (item.isLeader == 1) {
                holder.dataBinding?.ivMore?.visibility = View.GONE
            } else {
                holder.dataBinding?.ivMore?.visibility = View.VISIBLE
                if (item.isAdmin == 1) {
                    // The double bang throws if the member has no nickname; the same holds
                    // wherever nickname is added below.
                    actions.add(item.nickname!!)
                    actions.addAll(if (teamType.isGroup) Constants.adminMemberActions else Constants.removeMemberOnly)
                } else {
                    actions.add(item.nickname!!)
                    actions.addAll(if (teamType.isGroup) Constants.ownerMemberActions else Constants.removeMemberOnly)
                }
            }
        } else if (selectMode && (item.isLeader == 1 || item.isAdmin == 1)) {
            holder.dataBinding?.ivMore?.visibility = View.GONE
        } else if (selectMode) {
            holder.dataBinding?.ivMore?.visibility = View.VISIBLE
            actions.add(item.nickname!!)
            actions.addAll(Constants.removeMemberOnly)
        } else if (!manageMode && !selectMode) {
            holder.dataBinding?.ivMore?.visibility = View.VISIBLE
            actions.add(item.nickname!!)
            actions.addAll(if (teamType.isGroup) Constants.ownerMemberActions else Constants.removeMemberOnly)
        }

        // If both flags are 1, the leader tag takes precedence over the admin tag.
        if (item.isLeader == 1 || item.isAdmin == 1) {
            holder.dataBinding?.tvTag?.visibility = View.VISIBLE
            if (item.isLeader == 1) {
                holder.dataBinding?.tvTag?.background = getDrawableRes(R.drawable.l1)
                holder.dataBinding?.tvTag?.setTextColor(getColorRes(R.color.p))
                holder.dataBinding?.tvTag?.text = "组长"
            } else {
                holder.dataBinding?.tvTag?.background = getDrawableRes(R.drawable.s1)
                holder.dataBinding?.tvTag?.setTextColor(getColorRes(R.color.F0))
                holder.dataBinding?.tvTag?.text = "管理员"
            }
        } else {
            holder.dataBinding?.tvTag?.visibility = View.GONE
        }

        // Coil loads the avatar URL with corners rounded by 8 pixels.
        holder.dataBinding?.ivHead?.apply {
            load(item.avatar) {
                transformations(RoundedCornersTransformation(8f))
            }
        }

        // A sex value of "0" picks one icon, and any other value picks the other.
        holder.dataBinding?.ivSex?.setImageResource(
            if (item.sex == "0") {
                R.mipmap.t9
            } else {
                R.mipmap.s9
            }
        )
        // A null sex hides the icon, even though an image was set above.
        holder.dataBinding?.ivSex?.setVisible(item.sex != null)

        holder.dataBinding?.ivMore?.setDebouncedClick {
            Log.i("GroupMemberAdapter", "inside ${holder.layoutPosition}")
            // The position is read at click time rather than at bind, so it follows the row if it
            // has moved.
            val position = holder.layoutPosition
            DialogUtils.instance.createStringActionSheet(
                context,
                actions.toTypedArray(),
                listOf("#ff999ca1", "#FF0A1220", "#FF0A1220", "#FFFF4F50"),
                object : DialogUtils.onActionSheetClick {
                    override fun onItemClick(position1: Int) {
                        // position1 indexes the actions list captured when this row was bound.
                        callback?.onPositionStrSelected(position, actions[position1])
                    }
                }
            ).show()

        }
    }
}
