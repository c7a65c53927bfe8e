/*
 * Binds a contact list in which each ContactsList row is drawn either as a group entry or as a
 * person entry, chosen in convert by conType. Group rows cannot be swiped and open the AI chat
 * screen. Person rows show a zodiac sign derived from the birthday, a best-friend fire badge, a
 * role badge and a swipe-revealed delete button. Delete goes through a bottom popup:
 * showDeletePopup dims the host window, confirming removes the row locally and then hands userId
 * and hxUsername to deleteCallback, and any dismissal resets the window alpha. The adapter's
 * context must be an Activity, since the dim and restore steps cast it.
 */
package com.evdavo.whitepeachplanet.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.activity.FragmentWithActivity
import com.evdavo.whitepeachplanet.databinding.ItemContractListBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole
import com.evdavo.whitepeachplanet.`fun`.logDebugToast
import com.evdavo.whitepeachplanet.model.entity.AstrolabeRole
import com.evdavo.whitepeachplanet.model.entity.ContactsList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

//通讯录列表
class SlideAdapterBooks(
    private val deleteCallback: (String, String) -> Unit
) : BaseQuickAdapter<ContactsList, BaseDataBindingHolder<ItemContractListBinding>>(
    R.layout.N3
) {

    /**
     * Only conType 1 selects the group binding; every other value, including null, is bound as a
     * person contact.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(holder: BaseDataBindingHolder<ItemContractListBinding>, item: ContactsList) {
        if (item.conType == 1) {
            bindGroupItem(holder, item)
        } else {
            bindContactItem(holder, item)
        }
    }

    /**
     * Because holders are recycled between both row kinds, this clears the describe text, hides
     * the astrologer badge and disables swipe, so a holder last used by a person row does not keep
     * those.
     */
    fun bindGroupItem(holder: BaseDataBindingHolder<ItemContractListBinding>, item: ContactsList) {
        holder.dataBinding?.run {
            tvNames.text = item.nickname
            ivTitle.load(item.avatar ?: "") {
                error(R.mipmap.Z8)
                transformations(RoundedCornersTransformation(8f))
            }
            // A later load on the same ImageView replaces the avatar request, so group rows end up
            // showing this fixed resource.
            ivTitle.load(R.mipmap.g7)
            swipeMenuLayout.setSwipeEnable(false)
            clLayout.setDebouncedClickWithDefaults { openFragmentWithActivity(it) }
            tvDescribe.text = ""
            llAstrologer.isGone = true
            ivFire.isGone = true; tvFireNums.isGone = true
        }
    }

    /**
     * Each pass sets swipe, the describe text, the fire badge, both click handlers and the role
     * badge, so nothing is carried over from a recycled holder's previous row.
     */
    fun bindContactItem(holder: BaseDataBindingHolder<ItemContractListBinding>, item: ContactsList) {
        holder.dataBinding?.run {
            tvNames.text = item.nickname
            ivTitle.load(item.avatar ?: "") {
                error(R.mipmap.Z8)
                transformations(RoundedCornersTransformation(8f))
            }
            swipeMenuLayout.setSwipeEnable(true)
            val birthday = item.birthday
            // With a birthday, tvDescribe gets the sign for its month and day; for example
            // "2000-07-23 00:00:00" parses to (7, 23), past July's cutoff of 22.
            if (birthday != null) {
                parseBirthday(birthday)?.let { date ->
                    tvDescribe.text = getZodiacSign(date.first, date.second)
                }
            } else {
                tvDescribe.text = ""
            }

            when {
                // The fire badge is hidden unless bestFriendFlag is 1; levels 1 and 2 pick
                // different icons and text colours and show mutualMsgDays. With flag 1 and any
                // other level, no branch runs and the badge views are left as they are.
                item.bestFriendFlag != 1 -> {
                    ivFire.isGone = true; tvFireNums.isGone = true
                }

                item.bestFriendLevel == 1 -> {
                    ivFire.isVisible = true; tvFireNums.isVisible = true
                    ivFire.setImageResource(R.mipmap.W1)
                    tvFireNums.text = item.mutualMsgDays.toString()
                    tvFireNums.setTextColor(ContextCompat.getColor(context, R.color.b0))
                }

                item.bestFriendLevel == 2 -> {
                    ivFire.isVisible = true; tvFireNums.isVisible = true
                    ivFire.setImageResource(R.mipmap.Bd)
                    tvFireNums.text = item.mutualMsgDays.toString()
                    tvFireNums.setTextColor(ContextCompat.getColor(context, R.color.B0))
                }
            }

            clLayout.setDebouncedClickWithDefaults { openAstrologerProfile(item, it) }
            tvDelete.setDebouncedClickWithDefaults {
                onDeleteClicked(item, holder, it)
            }
            // The role is built only when astrologerFlag and astrologerType are both present;
            // otherwise bindRole receives null along with badgeUrl.
            var role: AstrolabeRole? = null
            if (item.astrologerFlag != null && item.astrologerType != null) {
                role = buildAstrolabeRole(item.astrologerFlag!!, item.astrologerType!!)
            }
            llAstrologer.bindRole(role, item.badgeUrl)
        }
    }

    private fun openFragmentWithActivity(view: View) {
        FragmentWithActivity.start(
            view.context, FragmentWithActivity.aiChatType
        )
    }

    /**
     * Requires hxUsername, userId and nickname all to be non-null, although only userId is passed
     * on; otherwise a debug toast reports that the user info could not be fetched.
     */
    private fun openAstrologerProfile(item: ContactsList, view: View) {
        if (item.hxUsername != null && item.userId != null && item.nickname != null) {
            AstrologerActivity.start(context, item.userId ?: "")
        } else {
            logDebugToast("获取用户信息失败")
        }
    }

    /**
     * layoutPosition is read at click time and captured in the popup, so the delete removes the
     * index the row had when the popup opened. Null ids are passed as empty strings.
     */
    private fun onDeleteClicked(item: ContactsList, holder: BaseDataBindingHolder<*>, view: View) {
        showDeletePopup(item.userId ?: "", item.hxUsername ?: "", holder.layoutPosition)
    }

    /**
     * Compares day with the last day of the earlier sign in that month; for example (1, 20) gives
     * 水瓶座 because 20 > 19. Month 12 and any value outside 1 to 11 fall to the else branch, and day
     * is not range-checked.
     */
    fun getZodiacSign(month: Int, day: Int): String {
        return when (month) {
            1 -> if (day <= 19) "摩羯座" else "水瓶座"
            2 -> if (day <= 18) "水瓶座" else "双鱼座"
            3 -> if (day <= 20) "双鱼座" else "白羊座"
            4 -> if (day <= 19) "白羊座" else "金牛座"
            5 -> if (day <= 20) "金牛座" else "双子座"
            6 -> if (day <= 21) "双子座" else "巨蟹座"
            7 -> if (day <= 22) "巨蟹座" else "狮子座"
            8 -> if (day <= 22) "狮子座" else "处女座"
            9 -> if (day <= 22) "处女座" else "天秤座"
            10 -> if (day <= 23) "天秤座" else "天蝎座"
            11 -> if (day <= 22) "天蝎座" else "射手座"
            else -> if (day <= 21) "射手座" else "摩羯座"
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1: "1995-03-21 08:00:00" gives MONTH 2 and returns
     * (3, 21). The default lenient parser rolls over out-of-range fields, so "1995-02-30 00:00:00"
     * becomes (3, 2). An unparsable start makes parse throw ParseException.
     */
    fun parseBirthday(dateTimeString: String): Pair<Int, Int>? {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = format.parse(dateTimeString)
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.MONTH) + 1 to calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Shows a focusable, full-width confirmation sheet at the bottom of the screen. One button
     * deletes and the other only dismisses; both end in the dismiss listener, which restores the
     * window alpha.
     */
    fun showDeletePopup(userId: String, hxUsername: String, position: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.N1, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        dimBackground()

        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.a))
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)

        view.findViewById<View>(R.id.go).setDebouncedClickWithDefaults {
            deleteContact(position, userId, hxUsername, popupWindow)
        }
        view.findViewById<View>(R.id.pl).setDebouncedClickWithDefaults {
            dismissPopup(popupWindow)
        }
        popupWindow.setOnDismissListener { restoreWindowAlpha(popupWindow) }
    }

    /**
     * Sets the window alpha to 0.4 and reassigns the attributes so the change takes effect; a
     * non-Activity context makes the cast throw ClassCastException.
     */
    private fun dimBackground() {
        val params = (context as Activity).window.attributes
        params.alpha = 0.4f
        (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (context as Activity).window.attributes = params
    }

    /**
     * Removes the row from the adapter data and redraws the whole list, then reports the ids
     * through deleteCallback, and finally dismisses the popup, which triggers the alpha restore.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun deleteContact(
        position: Int,
        userId: String,
        hxUsername: String,
        popupWindow: PopupWindow
    ) {
        data.removeAt(position)
        notifyDataSetChanged()
        deleteCallback(userId, hxUsername)
        popupWindow.dismiss()
    }

    private fun dismissPopup(popupWindow: PopupWindow) {
        popupWindow.dismiss()
    }

    /**
     * Runs from the dismiss listener and sets the window alpha back to 1 so the screen is no
     * longer dimmed.
     */
    private fun restoreWindowAlpha(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        val params = (context as Activity).window.attributes
        params.alpha = 1f
        (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (context as Activity).window.attributes = params
    }
}
