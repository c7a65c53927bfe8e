/*
 * Binds each HomeOnLineRoom to a list card: a nested horizontal list of the room's skilled fields,
 * a viewer-mode badge with a member count, an avatar area that switches on voiceStatus, the
 * astrologer's avatar, name, rate and role tag, and a background picked by row position. All of
 * the work happens in convert, which the BaseQuickAdapter base calls on each bind. The two
 * companion helpers are reached only through View.post from convert, so they run after the bind
 * has returned.
 */
package com.evdavo.whitepeachplanet.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.databinding.ItemOnLineRoomBinding
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom
import com.evdavo.whitepeachplanet.utils.loadImage

/**
 * R.layout.d4 is inflated for every row and wrapped in a data-binding holder, so
 * holder.dataBinding is the ItemOnLineRoomBinding used in convert.
 */
class OnLineRoomAdapter : BaseQuickAdapter<HomeOnLineRoom, BaseDataBindingHolder<ItemOnLineRoomBinding>>(R.layout.d4) {

    companion object {
        private fun cancelLottieAnimation(binding: ItemOnLineRoomBinding) {
            binding.lottieAnimationView.playAnimation()
        }

        private fun restartLottieAnimation(binding: ItemOnLineRoomBinding) {
            binding.lottieAnimationView.playAnimation()
            binding.lottieAnimationView.cancelAnimation()
        }

    }

    /**
     * @param holder A fully created view holder containing the root view that was returned by [.onCreateDefViewHolder]
     * @param item   A data object representing the contents for the list item
     */
    override fun convert(holder: BaseDataBindingHolder<ItemOnLineRoomBinding>, item: HomeOnLineRoom) {
        // A holder whose binding is null is left as it is instead of failing.
        val dataBinding = holder.dataBinding ?: return
        // A new LinearLayoutManager and OnLineRoomFieldAdapter are created on every bind, so a
        // recycled card never shows the previous room's fields.
        dataBinding.rvField.layoutManager =
            LinearLayoutManager(dataBinding.rvField.context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, refilling the nested list runs no default change animations.
        dataBinding.rvField.itemAnimator = null
        val fieldAdapter = OnLineRoomFieldAdapter()
        dataBinding.rvField.adapter = fieldAdapter
        fieldAdapter.setNewInstance(item.skilledField)
        // A flag of 0 shows the fixed label "1v1" in place of a count; any other value shows
        // roomMembersNum, so 12 becomes "12".
        if (item.allowedViewerFlag == 0) {
            dataBinding.ivOnlineStatus.setImageResource(R.mipmap.B5)
            dataBinding.tvOnlineMembersNum.text = "1v1"
        } else {
            dataBinding.ivOnlineStatus.setImageResource(R.mipmap.A5)
            dataBinding.tvOnlineMembersNum.text = "${item.roomMembersNum}"
        }
        // voiceStatus 0 hides the border frame, shows ivLiveConnect, paints a flat single-color
        // ring and sets a fixed avatar image; any other value shows the frame with a two-color
        // gradient and loads the user's own avatar.
        if (item.voiceStatus == 0) {
            dataBinding.flUserBroder.visibility = View.GONE
            dataBinding.ivLiveConnect.visibility = View.VISIBLE
            dataBinding.userAvatarBroder.shapeDrawableBuilder
                .setSolidGradientColors(
                    Color.parseColor("#EDEEF2"),
                    Color.parseColor("#EDEEF2")
                ) // 颜色
                .intoBackground()
            dataBinding.ivUserAvatar.setImageResource(R.mipmap.v3)
            // post queues the call on the view's message queue, so it runs after convert returns;
            // the lambda holds this dataBinding, so it acts on whatever room the holder shows by
            // the time it runs.
            dataBinding.lottieAnimationView.post {
                restartLottieAnimation(dataBinding)
            }
        } else {
            dataBinding.flUserBroder.visibility = View.VISIBLE
            dataBinding.ivLiveConnect.visibility = View.GONE
            dataBinding.userAvatarBroder.shapeDrawableBuilder
                .setSolidGradientColors(
                    Color.parseColor("#80FB94"),
                    Color.parseColor("#41E6DB")
                ) // 颜色
                .intoBackground()
            loadImage(context, item.userAvatar, dataBinding.ivUserAvatar)
            dataBinding.lottieAnimationView.post {
                cancelLottieAnimation(dataBinding)
            }
        }
        loadImage(
            context, item.astrologerUserAvatar,
            dataBinding.ivAstrologerAvatar
        )
        dataBinding.tvRoomTitle.text = item.roomTitle
        // Names longer than 6 characters are cut to their first 6 plus "...": "Aquarius88" (10
        // characters) becomes "Aquari...", while a name of exactly 6 characters is shown whole.
        dataBinding.tvAstrologerName.text =
            if (item.astrologerUserNickName.length > 6) item.astrologerUserNickName.substring(
                0,
                6
            ) + "..." else item.astrologerUserNickName
        dataBinding.tvFavorable.text = "${item.favorableRate}%"
        // buildAstrolabeRole gets a fixed first argument of 1 together with astrologerType, and
        // its result drives tagView.
        val role = buildAstrolabeRole(1, item.astrologerType)
        dataBinding.tagView.bindRole(role, "")
        // Backgrounds cycle through three images by absolute position: 0 gives E4, 1 gives F4, 2
        // gives G4, 3 gives E4 again. If the position is NO_POSITION (-1), -1 % 3 is -1, so no
        // branch runs and the background stays unchanged.
        when (holder.absoluteAdapterPosition % 3) {
            0 -> {
                dataBinding.consRoot.setBackgroundResource(R.mipmap.E4)
            }

            1 -> {
                dataBinding.consRoot.setBackgroundResource(R.mipmap.F4)
            }

            2 -> {
                dataBinding.consRoot.setBackgroundResource(R.mipmap.G4)
            }
        }
    }
}
